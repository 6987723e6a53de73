package app.navigation7;

import app.di2.FragmentComponentBuilder;

import providers.Provider;

/**
 * Each get call returns a new FragmentComponentBuilder; any caching is left to the wrapper that
 * receives this factory.
 */
public final class ProviderFactory implements Provider {

    @Override
    public Object get() {
        return new FragmentComponentBuilder();
    }
}
