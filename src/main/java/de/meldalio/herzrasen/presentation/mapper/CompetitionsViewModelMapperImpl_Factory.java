/*
 * Produces CompetitionsViewModelMapperImpl objects, which need no dependencies, so one shared
 * factory object serves every caller.
 */
package de.meldalio.herzrasen.presentation.mapper;

import dagger.internal.Factory;

public final class CompetitionsViewModelMapperImpl_Factory implements Factory<CompetitionsViewModelMapperImpl> {
  @Override
  public CompetitionsViewModelMapperImpl get() {
    // Each get() still builds a fresh mapper, even though the factory itself is shared.
    return newInstance();
  }

  public static CompetitionsViewModelMapperImpl_Factory create() {
    // Returns the same factory on every call. The holder class is only initialized the first time
    // create runs.
    return InstanceHolder.INSTANCE;
  }

  public static CompetitionsViewModelMapperImpl newInstance() {
    return new CompetitionsViewModelMapperImpl();
  }

  private static final class InstanceHolder {
    static final CompetitionsViewModelMapperImpl_Factory INSTANCE = new CompetitionsViewModelMapperImpl_Factory();
  }
}
