/*
 * Hands out the ConnectionSpec built by NetworkModule.INSTANCE.provideConnectionSpec, through one
 * shared factory object since it needs no inputs.
 */
package de.meldalio.herzrasen.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.ConnectionSpec;

public final class NetworkModule_ProvideConnectionSpecFactory implements Factory<ConnectionSpec> {
  @Override
  public ConnectionSpec get() {
    return provideConnectionSpec();
  }

  public static NetworkModule_ProvideConnectionSpecFactory create() {
    // Returns the single InstanceHolder object instead of allocating a new factory for each
    // caller.
    return InstanceHolder.INSTANCE;
  }

  public static ConnectionSpec provideConnectionSpec() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideConnectionSpec());
  }

  /**
   * The JVM initializes this holder class, and with it INSTANCE, once, on first use, so creation
   * waits until create is first called.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideConnectionSpecFactory INSTANCE = new NetworkModule_ProvideConnectionSpecFactory();
  }
}
