/*
 * Connects the RMA products fragment to Hilt's fragment component. The first attach creates a
 * context wrapper and then sets analytics on the RmaProductsFragment subclass from a component
 * built on first request. The wrapper is what getContext and the cloned layout inflater expose.
 * The ViewModel factory is the default one passed through Hilt's DefaultViewModelFactories, and
 * both the wrapper and the injection happen once per instance.
 */
package app.ui.rma;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;

import app.ui.base2.ComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;

import com.renneno.ecommerce.ui.modules.account.rma.history.products.RmaProductsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RmaProductsFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean disableGetContextFix = false;
    /**
     * Read without the lock in generatedComponent, so it is volatile to make a manager built on
     * another thread fully visible.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceBundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceBundle);
        // Views inflated by this fragment receive the wrapped context, so they can resolve the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second check under the lock stops a thread that lost the race from replacing a
        // manager that another thread has just created.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            // Guarded by the null check, so reattaching never replaces the wrapper, and the
            // get-context flag is fixed by the context seen at that first call.
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Marked injected before resolving, so a later attach skips injection. The cast to
            // RmaProductsFragment throws for any other subclass.
            this.injected = true;
            RmaProductsFragmentInjector component = (RmaProductsFragmentInjector) generatedComponent();
            ((RmaProductsFragment) this).analytics =
                    (Analytics) ((FragmentComponent) component).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment is not attached and the fix is active. If the fix was
        // disabled at the first attach, the stored wrapper is still returned after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // Rejects a reattach to a different activity: the check passes only when no wrapper exists
        // yet or the wrapper's activity is the one given here.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one performs no activity check before wrapping and
        // injecting.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
