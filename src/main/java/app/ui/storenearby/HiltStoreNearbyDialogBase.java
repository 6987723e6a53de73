/*
 * Hilt base for StoreNearbyDialogFragment that injects its Analytics and supplies a Hilt-wrapped
 * context. onAttach creates the wrapper and then calls inject, and each does its work only on the
 * first call. generatedComponent builds the shared FragmentComponentManager lazily under
 * componentLock. getContext returns the stored wrapper, and onGetLayoutInflater wraps its inflater
 * the same way.
 */
package app.ui.storenearby;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import ui.base.ComposeBaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.dashboard.store.nearby.StoreNearbyDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class HiltStoreNearbyDialogBase extends ComposeBaseFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until initializeComponentContext first runs, and kept for the fragment's lifetime after
     * that.
     */
    public FragmentContextWrapper hiltContext;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    /**
     * Guards inject so that fields are filled on the first attach only.
     */
    public boolean injected = false;

    public HiltStoreNearbyDialogBase() {
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The result is cast to the entry point and then to FragmentComponent to reach the
            // application component. The fragment cast fails unless this is a
            // StoreNearbyDialogFragment.
            StoreNearbyEntryPoint entryPoint = (StoreNearbyEntryPoint)this.generatedComponent();
            ((StoreNearbyDialogFragment)this).analytics = (Analytics)((FragmentComponent)entryPoint).applicationComponent.getAnalyticsManagerProvider().get();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager exists. The second, under the lock, stops
        // two threads from both creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null is returned only when detached and contextInjected is false.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.hiltContext;
        }
    }

    public final void initializeComponentContext() {
        if (this.hiltContext == null) {
            this.hiltContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        // The superclass records the call.
        super.onAttach(activity);
        // Throws IllegalStateException if an existing wrapper's activity differs from the newly
        // attached one.
        Preconditions.checkState(this.hiltContext == null || FragmentComponentManager.findActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Calling super first ensures super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }
}
