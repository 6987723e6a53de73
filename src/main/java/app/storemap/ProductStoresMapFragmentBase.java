/*
 * Base for a Compose fragment that wraps its host context once, builds a fragment component
 * manager lazily, and on first attach fills the subclass's analytics and appLocationManager
 * fields. onAttach(Activity) first checks that any existing wrapper belongs to the same activity,
 * then wraps and injects. onAttach(Context) wraps and injects directly. getContext hands out the
 * wrapper, or null when the host context is gone and the context fix is not disabled. Inflaters
 * and default view model factories both go through the component-aware helpers.
 */
package app.storemap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.product.card.stores.map.ProductStoresMapFragment;

public abstract class ProductStoresMapFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager component;
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls keep it even if super.getContext()
        // has changed, and the activity check in onAttach(Activity) guards that case.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Marked done before the lookup, so a lookup that throws is not attempted again on a
            // later attach.
            this.injected = true;
            // The component must be a ProductStoresMapInjector and a FragmentComponent, and this
            // must be a ProductStoresMapFragment, or a ClassCastException is thrown.
            ProductStoresMapInjector generated = (ProductStoresMapInjector) generatedComponent();
            ProductStoresMapFragment fragment = (ProductStoresMapFragment) this;
            fragment.analytics = (Analytics) ((FragmentComponent) generated).applicationComponent.getAnalyticsManagerProvider().get();
            fragment.appLocationManager = ((FragmentComponent) generated).provider.get();
        }
    }

    @Override
    public final Context getContext() {
        // disableGetContext is false until the first wrap, so a missing host context yields null
        // rather than a wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentContext;
        // Passes when no wrapper exists yet or the wrapper's activity is this same activity; a
        // second attach to a different activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                // Checked again inside the lock so that concurrent first calls create only one
                // manager; the volatile field lets the unlocked check see it.
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
