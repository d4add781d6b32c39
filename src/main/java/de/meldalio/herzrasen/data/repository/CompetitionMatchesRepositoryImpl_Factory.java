/*
 * Builds CompetitionMatchesRepositoryImpl objects for Dagger from four collaborators: the resource
 * API service, the competition and match mapper, the standings mapper and the notification
 * subscriptions repository. create() stores one provider for each of them. get() resolves all four
 * and forwards them to newInstance, which calls the constructor in the same positional order. The
 * factory never caches its result, so each get() yields a distinct repository.
 */
package de.meldalio.herzrasen.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.mapper.competition_matches.CompetitionsMatchesMapper;
import de.meldalio.herzrasen.data.mapper.standings.StandingsMapper;
import de.meldalio.herzrasen.data.remote.api.ResourceApiService;
import de.meldalio.herzrasen.domain.repository.NotificationSubscriptionsRepository;

public final class CompetitionMatchesRepositoryImpl_Factory implements Factory<CompetitionMatchesRepositoryImpl> {
  private final Provider<ResourceApiService> resourceApiServiceProvider;

  private final Provider<CompetitionsMatchesMapper> competitionsMatchesMapperProvider;

  private final Provider<StandingsMapper> standingsMapperProvider;

  private final Provider<NotificationSubscriptionsRepository> notificationSubscriptionsRepositoryProvider;

  public CompetitionMatchesRepositoryImpl_Factory(
      Provider<ResourceApiService> resourceApiServiceProvider,
      Provider<CompetitionsMatchesMapper> competitionsMatchesMapperProvider,
      Provider<StandingsMapper> standingsMapperProvider,
      Provider<NotificationSubscriptionsRepository> notificationSubscriptionsRepositoryProvider) {
    this.resourceApiServiceProvider = resourceApiServiceProvider;
    this.competitionsMatchesMapperProvider = competitionsMatchesMapperProvider;
    this.standingsMapperProvider = standingsMapperProvider;
    this.notificationSubscriptionsRepositoryProvider = notificationSubscriptionsRepositoryProvider;
  }

  @Override
  public CompetitionMatchesRepositoryImpl get() {
    // Java evaluates these four provider calls from left to right, so one get() makes four lookups
    // in constructor order: API service, match mapper, standings mapper, subscriptions repository.
    // If one provider throws partway through, the exception surfaces before any repository is
    // constructed.
    return newInstance(resourceApiServiceProvider.get(), competitionsMatchesMapperProvider.get(), standingsMapperProvider.get(), notificationSubscriptionsRepositoryProvider.get());
  }

  public static CompetitionMatchesRepositoryImpl_Factory create(
      Provider<ResourceApiService> resourceApiServiceProvider,
      Provider<CompetitionsMatchesMapper> competitionsMatchesMapperProvider,
      Provider<StandingsMapper> standingsMapperProvider,
      Provider<NotificationSubscriptionsRepository> notificationSubscriptionsRepositoryProvider) {
    return new CompetitionMatchesRepositoryImpl_Factory(resourceApiServiceProvider, competitionsMatchesMapperProvider, standingsMapperProvider, notificationSubscriptionsRepositoryProvider);
  }

  /**
   * Builds the repository directly from objects that are already resolved, without any providers.
   * It performs no checks, so null arguments reach the constructor unchanged.
   */
  public static CompetitionMatchesRepositoryImpl newInstance(
      ResourceApiService resourceApiService, CompetitionsMatchesMapper competitionsMatchesMapper,
      StandingsMapper standingsMapper,
      NotificationSubscriptionsRepository notificationSubscriptionsRepository) {
    return new CompetitionMatchesRepositoryImpl(resourceApiService, competitionsMatchesMapper, standingsMapper, notificationSubscriptionsRepository);
  }
}
