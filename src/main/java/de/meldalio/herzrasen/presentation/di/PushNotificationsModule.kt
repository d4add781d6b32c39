/*
 * Supplies the push-notification helpers as app-wide singletons, each built on the application
 * context so they hold no activity reference. Hilt creates NotificationChannels and
 * NotificationDispatcherImpl once and reuses them for every injection. The two providers do not
 * depend on each other, so either can be built first.
 */
package de.meldalio.herzrasen.presentation.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.meldalio.herzrasen.presentation.notifications.fcm.NotificationChannels
import de.meldalio.herzrasen.presentation.notifications.fcm.NotificationDispatcher
import de.meldalio.herzrasen.presentation.notifications.fcm.NotificationDispatcherImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PushNotificationsModule {

    @Provides
    @Singleton
    fun provideNotificationChannels(@ApplicationContext context: Context): NotificationChannels {
        return NotificationChannels(context)
    }

    @Provides
    @Singleton
    fun provideNotificationDispatcher(@ApplicationContext context: Context): NotificationDispatcher {
        return NotificationDispatcherImpl(context)
    }
}
