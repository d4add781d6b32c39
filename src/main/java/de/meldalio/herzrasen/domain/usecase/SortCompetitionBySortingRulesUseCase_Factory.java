/*
 * Supplies SortCompetitionBySortingRulesUseCase instances through Dagger's Factory interface; the
 * use case takes no dependencies, so a single shared factory object is enough.
 */
package de.meldalio.herzrasen.domain.usecase;

import dagger.internal.Factory;

public final class SortCompetitionBySortingRulesUseCase_Factory implements Factory<SortCompetitionBySortingRulesUseCase> {
  @Override
  public SortCompetitionBySortingRulesUseCase get() {
    return newInstance();
  }

  public static SortCompetitionBySortingRulesUseCase_Factory create() {
    // Returns the holder's single instance, which the JVM creates only when InstanceHolder is
    // first touched.
    return InstanceHolder.INSTANCE;
  }

  public static SortCompetitionBySortingRulesUseCase newInstance() {
    return new SortCompetitionBySortingRulesUseCase();
  }

  private static final class InstanceHolder {
    private static final SortCompetitionBySortingRulesUseCase_Factory INSTANCE = new SortCompetitionBySortingRulesUseCase_Factory();
  }
}
