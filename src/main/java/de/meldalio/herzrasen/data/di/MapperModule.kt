/*
 * Hilt module that binds each mapper interface to its Impl class in the singleton component, so
 * code asking for the interface gets the Impl that Dagger constructs.
 */
package de.meldalio.herzrasen.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.meldalio.herzrasen.data.mapper.competition_matches.CompetitionsMatchesMapper
import de.meldalio.herzrasen.data.mapper.competition_matches.CompetitionsMatchesMapperImpl
import de.meldalio.herzrasen.data.mapper.news.NewsMapper
import de.meldalio.herzrasen.data.mapper.news.NewsMapperImpl
import de.meldalio.herzrasen.data.mapper.notifications.NotificationsMapper
import de.meldalio.herzrasen.data.mapper.notifications.NotificationsMapperImpl
import de.meldalio.herzrasen.data.mapper.standings.StandingsMapper
import de.meldalio.herzrasen.data.mapper.standings.StandingsMapperImpl
import de.meldalio.herzrasen.data.mapper.team_details.TeamDetailsMapper
import de.meldalio.herzrasen.data.mapper.team_details.TeamDetailsMapperImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class MapperModule {

    @Binds
    @Singleton
    abstract fun provideNewsMapper(newsMapperImpl: NewsMapperImpl): NewsMapper

    @Binds
    @Singleton
    abstract fun provideStandingsMapper(standingsMapperImpl: StandingsMapperImpl): StandingsMapper

    @Binds
    @Singleton
    abstract fun provideTeamDetailsMapper(teamDetailsMapperImpl: TeamDetailsMapperImpl): TeamDetailsMapper

    @Binds
    abstract fun provideCompetitionMatchesMapper(competitionsMatchesMapperImpl: CompetitionsMatchesMapperImpl): CompetitionsMatchesMapper

    @Binds
    abstract fun provideNotificationsMapper(notificationsMapperImpl: NotificationsMapperImpl): NotificationsMapper
}
