/*
 * Builds CompetitionsMatchesMapperImpl objects for Dagger's object graph and supplies the
 * NotificationSubscriptionsRepository that the constructor needs. The component keeps one factory
 * made by create() and calls get() whenever it needs a mapper. At that moment get() resolves the
 * repository through the stored provider, not when the factory is built, and hands it to
 * newInstance, which calls the constructor.
 */
package de.meldalio.herzrasen.data.mapper.competition_matches;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.domain.repository.NotificationSubscriptionsRepository;

public final class CompetitionsMatchesMapperImpl_Factory implements Factory<CompetitionsMatchesMapperImpl> {
  private final Provider<NotificationSubscriptionsRepository> notificationSubscriptionsRepositoryProvider;

  public CompetitionsMatchesMapperImpl_Factory(
      Provider<NotificationSubscriptionsRepository> notificationSubscriptionsRepositoryProvider) {
    this.notificationSubscriptionsRepositoryProvider = notificationSubscriptionsRepositoryProvider;
  }

  @Override
  public CompetitionsMatchesMapperImpl get() {
    // Each call constructs a new mapper object, because the factory keeps nothing it has built.
    return newInstance(notificationSubscriptionsRepositoryProvider.get());
  }

  public static CompetitionsMatchesMapperImpl_Factory create(
      Provider<NotificationSubscriptionsRepository> notificationSubscriptionsRepositoryProvider) {
    return new CompetitionsMatchesMapperImpl_Factory(notificationSubscriptionsRepositoryProvider);
  }

  public static CompetitionsMatchesMapperImpl newInstance(
      NotificationSubscriptionsRepository notificationSubscriptionsRepository) {
    return new CompetitionsMatchesMapperImpl(notificationSubscriptionsRepository);
  }
}
