package de.meldalio.herzrasen.presentation.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.meldalio.herzrasen.presentation.navigation.Navigator
import de.meldalio.herzrasen.presentation.navigation.NavigatorImpl
import de.meldalio.herzrasen.presentation.tracking.TrackingService

@Module
@InstallIn(SingletonComponent::class)
object PresentationModule {

    /**
     * Unscoped: each injection creates a new NavigatorImpl, though the TrackingService handed to
     * it is the shared singleton.
     */
    @Provides
    fun provideNavigator(
        context: Context,
        trackingService: TrackingService
    ): Navigator {
        return NavigatorImpl(context, trackingService)
    }
}
