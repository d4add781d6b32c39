/*
 * Builds TeamDetailsRepositoryImpl objects for Dagger from the resource API service and a
 * TeamDetailsMapper. get() resolves both providers, the API service first, and newInstance passes
 * them to the constructor. The factory stores no built object, so each get() returns a new
 * repository.
 */
package de.meldalio.herzrasen.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.mapper.team_details.TeamDetailsMapper;
import de.meldalio.herzrasen.data.remote.api.ResourceApiService;

public final class TeamDetailsRepositoryImpl_Factory implements Factory<TeamDetailsRepositoryImpl> {
  private final Provider<ResourceApiService> resourceApiServiceProvider;

  private final Provider<TeamDetailsMapper> teamDetailsMapperProvider;

  public TeamDetailsRepositoryImpl_Factory(
      Provider<ResourceApiService> resourceApiServiceProvider,
      Provider<TeamDetailsMapper> teamDetailsMapperProvider) {
    this.resourceApiServiceProvider = resourceApiServiceProvider;
    this.teamDetailsMapperProvider = teamDetailsMapperProvider;
  }

  @Override
  public TeamDetailsRepositoryImpl get() {
    return newInstance(resourceApiServiceProvider.get(), teamDetailsMapperProvider.get());
  }

  public static TeamDetailsRepositoryImpl_Factory create(
      Provider<ResourceApiService> resourceApiServiceProvider,
      Provider<TeamDetailsMapper> teamDetailsMapperProvider) {
    return new TeamDetailsRepositoryImpl_Factory(resourceApiServiceProvider, teamDetailsMapperProvider);
  }

  /**
   * Takes dependencies that are already resolved and applies no checks, so the arguments pass
   * unchanged to the constructor.
   */
  public static TeamDetailsRepositoryImpl newInstance(ResourceApiService resourceApiService,
      TeamDetailsMapper teamDetailsMapper) {
    return new TeamDetailsRepositoryImpl(resourceApiService, teamDetailsMapper);
  }
}
