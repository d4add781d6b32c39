package de.meldalio.herzrasen.presentation.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped
import de.meldalio.herzrasen.presentation.navigation.Navigator
import de.meldalio.herzrasen.presentation.navigation.NavigatorImpl
import de.meldalio.herzrasen.presentation.tracking.TrackingService

@Module
@InstallIn(ActivityComponent::class)
object PresentationModule {

    /**
     * Activity-scoped: the activity and its fragments share one NavigatorImpl, built on the
     * activity's context; the TrackingService handed to it is the shared singleton.
     */
    @Provides
    @ActivityScoped
    fun provideNavigator(
        @ActivityContext context: Context,
        trackingService: TrackingService
    ): Navigator {
        return NavigatorImpl(context, trackingService)
    }
}
