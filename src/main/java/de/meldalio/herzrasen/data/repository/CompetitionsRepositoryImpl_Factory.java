/*
 * Builds CompetitionsRepositoryImpl objects for Dagger from the resource API service and a
 * CompetitionsMatchesMapper. Both dependencies are held as providers and are resolved only when
 * get() runs, after which newInstance passes them to the constructor.
 */
package de.meldalio.herzrasen.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.mapper.competition_matches.CompetitionsMatchesMapper;
import de.meldalio.herzrasen.data.remote.api.ResourceApiService;

public final class CompetitionsRepositoryImpl_Factory implements Factory<CompetitionsRepositoryImpl> {
  private final Provider<ResourceApiService> resourceApiServiceProvider;

  /**
   * Holds a CompetitionsMatchesMapper provider under the name competitionMapper.
   * CompetitionMatchesRepositoryImpl_Factory and TeamDetailsMapperImpl_Factory also request this
   * mapper type.
   */
  private final Provider<CompetitionsMatchesMapper> competitionMapperProvider;

  public CompetitionsRepositoryImpl_Factory(
      Provider<ResourceApiService> resourceApiServiceProvider,
      Provider<CompetitionsMatchesMapper> competitionMapperProvider) {
    this.resourceApiServiceProvider = resourceApiServiceProvider;
    this.competitionMapperProvider = competitionMapperProvider;
  }

  @Override
  public CompetitionsRepositoryImpl get() {
    // Resolves the API service first and then the mapper, and builds a new repository on each
    // call.
    return newInstance(resourceApiServiceProvider.get(), competitionMapperProvider.get());
  }

  public static CompetitionsRepositoryImpl_Factory create(
      Provider<ResourceApiService> resourceApiServiceProvider,
      Provider<CompetitionsMatchesMapper> competitionMapperProvider) {
    return new CompetitionsRepositoryImpl_Factory(resourceApiServiceProvider, competitionMapperProvider);
  }

  public static CompetitionsRepositoryImpl newInstance(ResourceApiService resourceApiService,
      CompetitionsMatchesMapper competitionMapper) {
    return new CompetitionsRepositoryImpl(resourceApiService, competitionMapper);
  }
}
