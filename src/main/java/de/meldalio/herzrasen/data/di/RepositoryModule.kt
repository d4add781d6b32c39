/*
 * Hilt module that maps each domain repository interface, and the PrefsStorage interface, to its
 * data-layer Impl in the singleton component. Domain and presentation code ask for the interface
 * and receive the Impl that Dagger constructs and injects. Every binding except the team-details
 * one is @Singleton, so each of those repositories is built once and shared for the app's
 * lifetime.
 */
package de.meldalio.herzrasen.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.meldalio.herzrasen.data.preference.AppPrefsStorage
import de.meldalio.herzrasen.data.preference.PrefsStorage
import de.meldalio.herzrasen.data.repository.AppSettingsRepositoryImpl
import de.meldalio.herzrasen.data.repository.CompetitionMatchesRepositoryImpl
import de.meldalio.herzrasen.data.repository.CompetitionsRepositoryImpl
import de.meldalio.herzrasen.data.repository.NewsRepositoryImpl
import de.meldalio.herzrasen.data.repository.NotificationRepositoryImpl
import de.meldalio.herzrasen.data.repository.NotificationSubscriptionsRepositoryImpl
import de.meldalio.herzrasen.data.repository.StandingsRepositoryImpl
import de.meldalio.herzrasen.data.repository.TeamDetailsRepositoryImpl
import de.meldalio.herzrasen.domain.repository.AppSettingsRepository
import de.meldalio.herzrasen.domain.repository.CompetitionMatchesRepository
import de.meldalio.herzrasen.domain.repository.CompetitionsRepository
import de.meldalio.herzrasen.domain.repository.NewsRepository
import de.meldalio.herzrasen.domain.repository.NotificationRepository
import de.meldalio.herzrasen.domain.repository.NotificationSubscriptionsRepository
import de.meldalio.herzrasen.domain.repository.StandingsRepository
import de.meldalio.herzrasen.domain.repository.TeamDetailsRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RepositoryModule {

    @Singleton
    @Binds
    abstract fun bindsCompetitionsRepository(competitionsRepositoryImpl: CompetitionsRepositoryImpl): CompetitionsRepository

    @Singleton
    @Binds
    abstract fun bindsNewsRepository(newsRepositoryImpl: NewsRepositoryImpl): NewsRepository

    @Singleton
    @Binds
    abstract fun bindsStandingsRepository(standingsRepositoryImpl: StandingsRepositoryImpl): StandingsRepository

    @Singleton
    @Binds
    abstract fun bindsAppSettingsRepository(appSettingsRepositoryImpl: AppSettingsRepositoryImpl): AppSettingsRepository

    @Singleton
    @Binds
    abstract fun bindsNotificationsRepository(notificationRepositoryImpl: NotificationRepositoryImpl): NotificationRepository

    /**
     * Unscoped, so each injection of TeamDetailsRepository gets a new Impl unless that class
     * declares its own scope, and any state it holds is not shared between injection points.
     */
    @Binds
    abstract fun bindsTeamDetailsRepository(teamDetailsRepositoryImpl: TeamDetailsRepositoryImpl): TeamDetailsRepository

    @Singleton
    @Binds
    abstract fun bindsMatchesRepository(competitionMatchesRepositoryImpl: CompetitionMatchesRepositoryImpl): CompetitionMatchesRepository

    @Singleton
    @Binds
    abstract fun bindsNotificationTeamsSubscriptionRepository(notificationSubscriptionsRepositoryImpl: NotificationSubscriptionsRepositoryImpl): NotificationSubscriptionsRepository

    /**
     * One shared AppPrefsStorage means the run count that HerzrasenApplication updates at startup
     * is written to the same instance every other PrefsStorage user reads.
     */
    @Singleton
    @Binds
    abstract fun bindsPrefsStroage(appPrefsStorage: AppPrefsStorage): PrefsStorage
}
