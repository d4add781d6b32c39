/*
 * Supplies a NotificationsViewModelMapper with no dependencies: create() hands out the one shared
 * factory held in InstanceHolder, and each get() asks the AppModule singleton for a mapper.
 */
package de.meldalio.herzrasen.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meldalio.herzrasen.presentation.mapper.NotificationsViewModelMapper;

public final class AppModule_ProvideNotificationsViewModelMapperFactory implements Factory<NotificationsViewModelMapper> {
  @Override
  public NotificationsViewModelMapper get() {
    return provideNotificationsViewModelMapper();
  }

  public static AppModule_ProvideNotificationsViewModelMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsViewModelMapper provideNotificationsViewModelMapper() {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationsViewModelMapper());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideNotificationsViewModelMapperFactory INSTANCE = new AppModule_ProvideNotificationsViewModelMapperFactory();
  }
}
