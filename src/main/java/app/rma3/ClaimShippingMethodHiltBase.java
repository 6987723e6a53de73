/*
 * Supplies a Compose-based fragment with a lazily created dependency component, a wrapped context,
 * and one-time field injection of Analytics. Attach is the entry point: each onAttach overload
 * builds the context wrapper and then injects, and injection pulls the component through
 * generatedComponent. After that, getContext returns the wrapper and onGetLayoutInflater clones
 * the inflater onto a fresh wrapper, so inflated views also reach the component.
 */
package app.rma3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.ClaimShippingMethodFragment;


public abstract class ClaimShippingMethodHiltBase extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Read outside the lock in generatedComponent; being volatile keeps that unlocked read from
     * seeing a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    /**
     * Copied from FragmentGetContextFix when the wrapper is created; it decides whether getContext
     * still returns the wrapper once the base context is gone.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call clones onto a new wrapper built from the inflater, not onto the cached
        // contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check under componentLock stops a thread that lost the race from
                // replacing the manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory goes in, and DefaultViewModelFactories returns the
        // factory that this fragment's view models use.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Only the first call builds the wrapper; it reads super.getContext() so that it does
            // not recurse through the overridden getContext.
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragmentOnce() {
        if (!this.injected) {
            // The flag is set first, so a second attach, or a throw further down, never repeats
            // the injection.
            this.injected = true;
            // Field injection from the generated component, done only once.
            ClaimShippingMethodInjector injector = (ClaimShippingMethodInjector) generatedComponent();
            ClaimShippingMethodFragment fragment = (ClaimShippingMethodFragment) this;
            fragment.analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // On first attach the wrapper is still null and the check passes; after that, the
        // wrapper's activity must be the same as the new activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectFragmentOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectFragmentOnce();
    }
}
