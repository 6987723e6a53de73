package app.navigation7;

import components.HiltActivityComponent;

import components.SingletonMarker;

import markers.GeneratedMarker;

import providers.Provider;

import providers.ProviderUtils;

/**
 * Activity-scoped component tied to the application component it was created from.
 */
public final class ActivityComponent implements HiltActivityComponent, SingletonMarker, GeneratedMarker {

    public final AppModule applicationComponent;

    public final Provider factoryProvider;

    public final ActivityComponent selfRef;

    public ActivityComponent(AppModule applicationComponent) {
        // selfRef always refers to this same instance.
        this.selfRef = this;

        this.applicationComponent = applicationComponent;

        // The factory is wrapped by ProviderUtils.create rather than used bare, so callers go
        // through that wrapper.
        this.factoryProvider = ProviderUtils.create(new ProviderFactory());
    }
}
