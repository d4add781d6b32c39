/*
 * Supplies NotificationsMapperImpl objects to Dagger. The mapper needs no dependencies, so get()
 * calls its no-argument constructor each time.
 */
package de.meldalio.herzrasen.data.mapper.notifications;

import dagger.internal.Factory;

public final class NotificationsMapperImpl_Factory implements Factory<NotificationsMapperImpl> {
  @Override
  public NotificationsMapperImpl get() {
    return newInstance();
  }

  public static NotificationsMapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsMapperImpl newInstance() {
    return new NotificationsMapperImpl();
  }

  /**
   * The holder is loaded lazily on first access to INSTANCE, so exactly one factory exists,
   * created under the JVM's class-initialization lock.
   */
  private static final class InstanceHolder {
    static final NotificationsMapperImpl_Factory INSTANCE = new NotificationsMapperImpl_Factory();
  }
}
