/*
 * Builds NewsRepositoryImpl objects for Dagger. Unlike the other repository factories here, it
 * takes only a NewsMapper and no API service. It resolves the mapper from its provider on each
 * get() call and passes it to the constructor.
 */
package de.meldalio.herzrasen.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.mapper.news.NewsMapper;

public final class NewsRepositoryImpl_Factory implements Factory<NewsRepositoryImpl> {
  private final Provider<NewsMapper> newsMapperProvider;

  public NewsRepositoryImpl_Factory(Provider<NewsMapper> newsMapperProvider) {
    this.newsMapperProvider = newsMapperProvider;
  }

  @Override
  public NewsRepositoryImpl get() {
    return newInstance(newsMapperProvider.get());
  }

  public static NewsRepositoryImpl_Factory create(Provider<NewsMapper> newsMapperProvider) {
    return new NewsRepositoryImpl_Factory(newsMapperProvider);
  }

  public static NewsRepositoryImpl newInstance(NewsMapper newsMapper) {
    return new NewsRepositoryImpl(newsMapper);
  }
}
