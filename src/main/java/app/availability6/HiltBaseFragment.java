/*
 * Adds Hilt injection to ProductAvailabilitySuccessFragment. Attaching builds a context wrapper
 * bound to this fragment, then injects analytics once from a lazily created component. getContext
 * and the layout inflater hand out that wrapper instead of the host context. Only the creation of
 * the component manager is guarded by a lock.
 */
package app.availability6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.availabilityV2.success.ProductAvailabilitySuccessFragment;

import app.ui.fragment.ComposeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import app.navigation7.FragmentComponent;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends ComposeFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has published.
     */
    public volatile FragmentComponentManager generatedComponent;
    public boolean hasComponentContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The second null check, made under componentLock, ensures that
        // only one manager is built when two threads pass the first check together.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded together with the wrapper. When true, getContext keeps returning the
            // wrapper even after the base context becomes null.
            this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // Set before injecting, so a later attach never injects again, even if this attempt
        // throws.
        this.injected = true;
        // Assumes this instance is a ProductAvailabilitySuccessFragment. Its analytics field is
        // filled from the application component's provider.
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        ((ProductAvailabilitySuccessFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is off. Otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // Holds when no wrapper exists yet or the existing wrapper resolves to this same activity.
        // Reattaching to another activity fails the state check.
        boolean fragmentContextWrapperViewComponentManager = fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity;
        Preconditions.checkState(fragmentContextWrapperViewComponentManager, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }
}
