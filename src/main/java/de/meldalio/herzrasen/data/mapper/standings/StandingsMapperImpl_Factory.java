/*
 * Supplies StandingsMapperImpl objects to Dagger, and every get() call builds a new mapper that
 * has no dependencies.
 */
package de.meldalio.herzrasen.data.mapper.standings;

import dagger.internal.Factory;

public final class StandingsMapperImpl_Factory implements Factory<StandingsMapperImpl> {
  @Override
  public StandingsMapperImpl get() {
    return newInstance();
  }

  public static StandingsMapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StandingsMapperImpl newInstance() {
    return new StandingsMapperImpl();
  }

  /**
   * This nested holder delays creating the shared factory until create() first touches INSTANCE,
   * and create() then returns that same object.
   */
  private static final class InstanceHolder {
    static final StandingsMapperImpl_Factory INSTANCE = new StandingsMapperImpl_Factory();
  }
}
