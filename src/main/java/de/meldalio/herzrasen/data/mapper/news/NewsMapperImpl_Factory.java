/*
 * Supplies NewsMapperImpl objects to Dagger, and each get() builds a fresh mapper that takes no
 * dependencies.
 */
package de.meldalio.herzrasen.data.mapper.news;

import dagger.internal.Factory;

public final class NewsMapperImpl_Factory implements Factory<NewsMapperImpl> {
  @Override
  public NewsMapperImpl get() {
    return newInstance();
  }

  public static NewsMapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsMapperImpl newInstance() {
    return new NewsMapperImpl();
  }

  /**
   * The JVM initializes this holder only on the first create() call, so all callers share one
   * factory object.
   */
  private static final class InstanceHolder {
    static final NewsMapperImpl_Factory INSTANCE = new NewsMapperImpl_Factory();
  }
}
