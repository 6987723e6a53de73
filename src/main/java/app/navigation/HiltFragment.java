/*
 * Base fragment that wires Hilt injection into a compose fragment: it wraps the host context in a
 * Hilt context wrapper, builds the fragment component lazily and injects fields on attach. Both
 * onAttach overloads first make sure the wrapper exists and then inject, so getContext, layout
 * inflation and the view model factory all see the Hilt-aware context. Injection casts the
 * instance to ProductCardFragment.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManager;
import app.core.PlayerFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.navigation7.AppModule;
import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.product.card.ProductCardFragment;

public abstract class HiltFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentManager;
    /**
     * Volatile so the double-checked lazy creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Holds the FragmentGetContextFix flag read when the wrapper was created; getContext consults
     * it.
     */
    public boolean hasHiltContext = false;
    public final Object componentLock = new Object();
    /**
     * Guards injectFragment so fields are set at most once, even if both attach overloads run.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapper makes views inflated by this fragment receive the
        // Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids synchronizing on every call; the second check inside the lock
        // stops two threads from each creating a manager.
        if(this.generatedComponent == null) {
            synchronized(this.componentLock) {
                if(this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created through Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if(this.componentManager == null) {
            // Created only once; later calls keep the first wrapper even if the base context
            // changes.
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if(!this.injected) {
            this.injected = true;
            // The generated component must implement both ProductAction and FragmentComponent, and
            // this must be a ProductCardFragment, or the casts throw ClassCastException.
            ProductAction productAction = (ProductAction)this.generatedComponent();
            ProductCardFragment productCardFragment = (ProductCardFragment)this;
            FragmentComponent fragmentComponent = (FragmentComponent)productAction;
            AppModule appModule = fragmentComponent.applicationComponent;
            productCardFragment.analytics = (Analytics)appModule.getAnalyticsManagerProvider().get();
            // A new player factory is created for every injection instead of being fetched from a
            // provider.
            productCardFragment.exoPlayerHelper = new PlayerFactory();
            productCardFragment.appLocationManager = fragmentComponent.provider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no base context, unless the flag is true; otherwise
        // it returns the wrapper, never the raw base context.
        if(super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        // Throws IllegalStateException if a wrapper already exists for a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection, since getContext and the component rely on it.
        this.ensureComponentManager();
        this.injectFragment();
    }
}
