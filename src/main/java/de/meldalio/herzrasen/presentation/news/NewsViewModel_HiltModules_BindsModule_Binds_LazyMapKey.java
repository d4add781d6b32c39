/*
 * Records NewsViewModel's class name as a lazy map key, keeping the type referenced.
 */
package de.meldalio.herzrasen.presentation.news;

public final class NewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.meldalio.herzrasen.presentation.news.NewsViewModel";
}
