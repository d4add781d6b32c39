/*
 * Supplies a CompetitionsViewModelMapper from the AppModule singleton. It needs no inputs, so
 * create() always returns one shared factory, and each get() asks the module again and fails on a
 * null result.
 */
package de.meldalio.herzrasen.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meldalio.herzrasen.presentation.mapper.CompetitionsViewModelMapper;

public final class AppModule_ProvideCompetitionsViewModelMapperFactory implements Factory<CompetitionsViewModelMapper> {
  @Override
  public CompetitionsViewModelMapper get() {
    return provideCompetitionsViewModelMapper();
  }

  public static AppModule_ProvideCompetitionsViewModelMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompetitionsViewModelMapper provideCompetitionsViewModelMapper() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCompetitionsViewModelMapper());
  }

  /**
   * Built the first time create() reads INSTANCE; JVM class initialization makes that one-time
   * setup thread safe.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideCompetitionsViewModelMapperFactory INSTANCE = new AppModule_ProvideCompetitionsViewModelMapperFactory();
  }
}
