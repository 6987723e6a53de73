/*
 * Hilt base for the product availability Compose fragment. onAttach wraps the host context,
 * creates the FragmentComponentManager on demand, and injects two fields of the concrete fragment
 * once: analytics from the application component and appLocationManager from the fragment
 * component's provider. getContext, the layout inflater and the view-model factory are all routed
 * through Hilt wrappers bound to this fragment.
 */
package app.availability4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.availabilityV2.ProductAvailabilityFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.ui.base2.ComposeFragment;
import app.navigation7.FragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ProductAvailabilityComposeFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Built once by initContextWrapper and compared with the host activity on later Activity
     * attaches.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Volatile so a reader that skips the lock never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Flips to true before any field is set, keeping injection to one pass across both attach
     * overloads and repeated attaches.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean wrapperRequired = false;

    /**
     * Only the first call does work; it both builds the wrapper and records the get-context flag
     * from the same base context.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.wrapperRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            // Calling generatedComponent here forces the manager into existence if no earlier call
            // created it.
            ProductAvailabilityFragmentInjector injector = (ProductAvailabilityFragmentInjector) generatedComponent();
            ProductAvailabilityFragment productAvailabilityFragment = (ProductAvailabilityFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            productAvailabilityFragment.analytics = (Analytics) fragmentComponent.applicationComponent.getAnalyticsManagerProvider().get();
            // The location manager comes from the fragment-level provider, unlike analytics, which
            // is read from the application component.
            productAvailabilityFragment.appLocationManager = fragmentComponent.provider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must come from the activity the existing wrapper was built for; a
        // different one makes checkState fail with the retained-fragment message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        // Returns null while unattached unless wrapperRequired was recorded true, in which case
        // the earlier wrapper is still handed out.
        if (super.getContext() == null && !this.wrapperRequired) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context carrying this fragment, so Hilt can find the fragment
        // component from them.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lock-free check first; the inner check under componentLock ensures only one manager is
        // ever built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's factory sits in front of the base factory, which still serves view models the
        // component does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same idempotent setup as the Activity overload, without the host check.
        initContextWrapper();
        injectIfNeeded();
    }
}
