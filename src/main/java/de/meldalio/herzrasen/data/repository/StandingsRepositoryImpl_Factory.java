/*
 * Builds StandingsRepositoryImpl objects for Dagger from the resource API service and a
 * StandingsMapper. Each dependency is held as a provider and resolved on every get() call, then
 * passed to the constructor through newInstance. newInstance can also build the repository from
 * ready objects without Dagger.
 */
package de.meldalio.herzrasen.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.mapper.standings.StandingsMapper;
import de.meldalio.herzrasen.data.remote.api.ResourceApiService;

public final class StandingsRepositoryImpl_Factory implements Factory<StandingsRepositoryImpl> {
  /**
   * Called resourceApiProvider here, while the sibling factories use resourceApiServiceProvider
   * for the same ResourceApiService type.
   */
  private final Provider<ResourceApiService> resourceApiProvider;

  private final Provider<StandingsMapper> standingsMapperProvider;

  public StandingsRepositoryImpl_Factory(Provider<ResourceApiService> resourceApiProvider,
      Provider<StandingsMapper> standingsMapperProvider) {
    this.resourceApiProvider = resourceApiProvider;
    this.standingsMapperProvider = standingsMapperProvider;
  }

  @Override
  public StandingsRepositoryImpl get() {
    return newInstance(resourceApiProvider.get(), standingsMapperProvider.get());
  }

  public static StandingsRepositoryImpl_Factory create(
      Provider<ResourceApiService> resourceApiProvider,
      Provider<StandingsMapper> standingsMapperProvider) {
    return new StandingsRepositoryImpl_Factory(resourceApiProvider, standingsMapperProvider);
  }

  public static StandingsRepositoryImpl newInstance(ResourceApiService resourceApi,
      StandingsMapper standingsMapper) {
    return new StandingsRepositoryImpl(resourceApi, standingsMapper);
  }
}
