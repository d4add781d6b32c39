/*
 * Marks one binding among several of the same type so injection can pick it.
 */
package de.meldalio.herzrasen.data.di.qualifiers

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ResourceApi
