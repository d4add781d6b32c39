package de.meldalio.herzrasen.testing;

/**
 * Starts the backend stand-in (stubs/backend, standin.Server) for the tests; safe to call from every
 * test. Robolectric loads test classes in one sandbox class loader per SDK and configuration, so the
 * server class is taken from the system class loader: one server for the whole JVM, bound once to
 * 443 at -Dstandin.ip.
 */
public final class StandIn {

    private StandIn() {
    }

    public static void start() {
        try {
            Class.forName("standin.Server", true, ClassLoader.getSystemClassLoader()).getMethod("start").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the backend stand-in did not start", e);
        }
    }

    /** Stops the stand-in (nothing listens) until the next {@link #start}. */
    public static void stop() {
        try {
            Class.forName("standin.Server", true, ClassLoader.getSystemClassLoader()).getMethod("stop").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the backend stand-in did not stop", e);
        }
    }
}
