/*
 * Gives a Compose fragment Hilt injection. On attach it wraps the host context in a
 * FragmentContextWrapper tied to a lazily built FragmentComponentManager, then injects analytics
 * and appLocationManager once. getContext and onGetLayoutInflater hand out the wrapped context.
 * Subclasses must be ProductStoresFragment, because injection casts this to it. The view model
 * factory is routed through Hilt's default fragment factory.
 */
package app.ecommerce.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import app.navigation7.FragmentComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.product.card.stores.ProductStoresFragment;

public abstract class BaseHiltFragment extends ComposeFragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        // componentManager is volatile, so once it is set the first check skips the lock; the
        // second check under lock stops two threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // The wrapper is built only once, and later calls keep it. contextInitialized takes
        // FragmentGetContextFix's result for the base context, and getContext reads it later.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies once, from the generated component.
    public final void injectFragment() {
        if (!this.injected) {
            // injected is set before the work, so a second onAttach does not inject again.
            this.injected = true;
            ProductStoresFragmentInjector injector = (ProductStoresFragmentInjector) this.generatedComponent();
            ProductStoresFragment fragment = (ProductStoresFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            // Analytics comes from the application component's provider, and appLocationManager
            // from the fragment component's own provider.
            fragment.analytics =
                    (Analytics) fragmentComponent.applicationComponent.getAnalyticsManagerProvider().get();
            fragment.appLocationManager = fragmentComponent.provider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and null is returned unless contextInitialized
        // is set. Otherwise the wrapper is built if needed and returned in place of the raw
        // context.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        } else {
            this.initContextWrapper();
            return this.componentContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a wrapper built from it, so views it inflates see the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentContext;

        // Fails when the fragment was already wrapped for a different activity, for example a
        // retained fragment reattached after its activity was recreated.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        this.initContextWrapper();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        // Both onAttach overloads wrap and then inject; the injected guard keeps repeated calls
        // from injecting twice.
        super.onAttach(context);
        this.initContextWrapper();
        this.injectFragment();
    }

    /**
     * Created lazily in generatedComponent under lock; until then it is null.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean contextInitialized = false;

    /**
     * Guards creation of componentManager only.
     */
    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the super factory so Hilt can supply view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
