/*
 * Creates TableViewModel instances, which take no constructor arguments. create() returns one
 * shared factory, while get() and newInstance() build a new view model on each call.
 */
package de.meldalio.herzrasen.presentation.competition_details.standings;

import dagger.internal.Factory;

public final class TableViewModel_Factory implements Factory<TableViewModel> {
  @Override
  public TableViewModel get() {
    return newInstance();
  }

  public static TableViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TableViewModel newInstance() {
    return new TableViewModel();
  }

  /**
   * The holder class delays building the shared factory until create() first reads it, following
   * Java's rule of initializing a class on first use.
   */
  private static final class InstanceHolder {
    static final TableViewModel_Factory INSTANCE = new TableViewModel_Factory();
  }
}
