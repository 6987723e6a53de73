package app.di4;

/**
 * Caches the value of a scoped binding the first time it is requested.
 */
public final class ScopedProvider implements t60.a_2 {
    /**
     * Holds the uninitialized sentinel until the first get, so a null result can also be cached.
     */
    public volatile Object instance;
    public volatile ScopedFactory factory;

    public static t60.a_2 of(ScopedFactory delegate) {
        if ((Object) delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.instance = uninitialized;
        provider.factory = delegate;
        return provider;
    }

    // double checked locking
    @Override public final Object get() {
        Object registryValue = instance;
        if (registryValue == uninitialized) {
            synchronized (this) {
                // re-read the instance variable to see if it changed while waiting on the lock
                registryValue = instance;
                if (registryValue == uninitialized) {
                    // The factory may call get again on this thread, because the lock is
                    // reentrant, and store a value before returning.
                    registryValue = factory.get();
                    Object currentInstance = instance;
                    // A nested call that cached a different object means there is a cycle, so get
                    // refuses to pick one of the two.
                    if (currentInstance != uninitialized
                            && currentInstance != registryValue) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                + "different results: "
                                + currentInstance
                                + " & "
                                + registryValue
                                + ". This is likely due to a circular dependency.");
                    }
                    // The value is published before the factory is cleared, so any reader that
                    // still sees the sentinel re-checks under the lock.
                    instance = registryValue;
                    // the factory is no longer needed once the value is cached
                    factory = null;
                }
            }
        }
        return registryValue;
    }

    /**
     * Sentinel compared by identity. It must never be handed out as a value.
     */
    public static final Object uninitialized = new Object();
}
