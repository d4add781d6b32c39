/*
 * Tells Hilt how to build app-wide objects in the singleton component: a Gson instance, the
 * presentation mappers and the tracking chain. Providers marked @Singleton hand out one shared
 * instance, while the unscoped mapper providers run again for each injection. Mappers that need
 * resources get the application context, so they hold no activity reference. TrackingService wraps
 * the singleton FirebaseTracker, so every consumer of tracking goes through that one tracker.
 */
package de.meldalio.herzrasen.presentation.di

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapper
import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapperImpl
import de.meldalio.herzrasen.presentation.mapper.CompetitionsViewModelMapper
import de.meldalio.herzrasen.presentation.mapper.CompetitionsViewModelMapperImpl
import de.meldalio.herzrasen.presentation.mapper.LiveCenterViewModelMapper
import de.meldalio.herzrasen.presentation.mapper.LiveCenterViewModelMapperImpl
import de.meldalio.herzrasen.presentation.mapper.NotificationsViewModelMapper
import de.meldalio.herzrasen.presentation.mapper.NotificationsViewModelMapperImpl
import de.meldalio.herzrasen.presentation.mapper.TeamDetailsUiStateMapper
import de.meldalio.herzrasen.presentation.mapper.TeamDetailsUiStateMapperImpl
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.tracking.firebase.FirebaseTracker
import de.meldalio.herzrasen.presentation.tracking.firebase.FirebaseTrackerImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return Gson()
    }

    /**
     * Unscoped, so every injection point receives its own new mapper and no mapper state is shared
     * between screens.
     */
    @Provides
    fun provideCompetitionMatchesViewDataMapper(
        @ApplicationContext context: Context
    ): CompetitionMatchesViewDataMapper {
        return CompetitionMatchesViewDataMapperImpl(context)
    }

    @Provides
    fun provideCompetitionsViewModelMapper(): CompetitionsViewModelMapper {
        return CompetitionsViewModelMapperImpl()
    }

    @Provides
    fun provideNotificationsViewModelMapper(): NotificationsViewModelMapper {
        return NotificationsViewModelMapperImpl()
    }

    @Provides
    fun provideLiveCenterViewModelMapper(
        @ApplicationContext context: Context
    ): LiveCenterViewModelMapper {
        return LiveCenterViewModelMapperImpl(context)
    }

    @Provides
    fun provideTeamDetailsUiStateMapper(): TeamDetailsUiStateMapper {
        return TeamDetailsUiStateMapperImpl()
    }
        
    /**
     * Scoped as singleton so that the one tracker built here is the same instance TrackingService
     * wraps below.
     */
    @Provides
    @Singleton
    fun provideFirebaseTracker(
        @ApplicationContext context: Context
    ): FirebaseTracker {
        return FirebaseTrackerImpl(context)
    }

    /**
     * Dagger fills the parameter from provideFirebaseTracker, and the resulting singleton service
     * is also what the activity-scoped Navigator receives.
     */
    @Provides
    @Singleton
    fun provideTrackingService(
        firebaseTracker: FirebaseTracker
    ): TrackingService {
        return TrackingService(firebaseTracker)
    }
}
