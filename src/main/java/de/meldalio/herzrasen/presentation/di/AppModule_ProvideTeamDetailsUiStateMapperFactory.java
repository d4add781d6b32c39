/*
 * Supplies a TeamDetailsUiStateMapper from the AppModule singleton. With no inputs, one factory
 * instance serves every caller of create(), and get() delegates to the static provide method each
 * time.
 */
package de.meldalio.herzrasen.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meldalio.herzrasen.presentation.mapper.TeamDetailsUiStateMapper;

public final class AppModule_ProvideTeamDetailsUiStateMapperFactory implements Factory<TeamDetailsUiStateMapper> {
  @Override
  public TeamDetailsUiStateMapper get() {
    return provideTeamDetailsUiStateMapper();
  }

  public static AppModule_ProvideTeamDetailsUiStateMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeamDetailsUiStateMapper provideTeamDetailsUiStateMapper() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTeamDetailsUiStateMapper());
  }

  /**
   * Created lazily, the first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideTeamDetailsUiStateMapperFactory INSTANCE = new AppModule_ProvideTeamDetailsUiStateMapperFactory();
  }
}
