package app.navigation7;

import app.core.LocationTracker;

import dagger.internal.Provider;

/**
 * The fragment component's scoped provider: the screen's LocationTracker, built for its fragment on first use (after
 * attach: the tracker reads the fragment's context); FragmentComponent keeps one per fragment.
 */
public final class FragmentScopedProvider implements Provider<LocationTracker> {

    public final FragmentComponent component;

    public FragmentScopedProvider(FragmentComponent component) {
        this.component = component;
    }

    @Override
    public LocationTracker get() {
        return new LocationTracker(component.fragment);
    }
}
