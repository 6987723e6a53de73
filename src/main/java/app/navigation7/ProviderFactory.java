package app.navigation7;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import dagger.internal.Provider;

/**
 * Each get call returns a new retained lifecycle (the activity's retained component's); any caching is left to the wrapper that
 * receives this factory.
 */
public final class ProviderFactory implements Provider {

    @Override
    public Object get() {
        return new RetainedLifecycleImpl();
    }
}
