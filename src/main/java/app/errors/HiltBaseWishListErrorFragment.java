/*
 * Adds Hilt injection to NoAvailableWishListError. On attach it creates a context wrapper tied to
 * this fragment and injects analytics once, using a component manager created lazily under a lock.
 * getContext and inflated layouts receive the wrapper rather than the host's context.
 */
package app.errors;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.base.ComposeBaseFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.errors.wishlist.NoAvailableWishListError;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import app.navigation7.FragmentComponent;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseWishListErrorFragment extends ComposeBaseFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentManager;
    /**
     * Volatile, so a manager created under the lock on one thread is visible to the unlocked check
     * on another.
     */
    public volatile FragmentComponentManager generatedComponent;
    public boolean hasComponentContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inherited inflater with a wrapper context bound to this fragment, so views it
        // inflates see that wrapper.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The check is repeated inside componentLock so that two threads racing past the outer
        // check still create just one manager.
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

    @Override
    public final Context getContext() {
        // Null is returned only when the base context is gone and the flag is off. Every other
        // case returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured once with the wrapper. When true, getContext still returns the wrapper
            // after the base context becomes null.
            this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // Marked before injection runs, so a failed injection is not retried by a later attach.
        this.injected = true;
        // Requires this instance to be a NoAvailableWishListError, whose analytics field receives
        // the provider's value.
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        ((NoAvailableWishListError) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // True when no wrapper has been made yet or the wrapper's activity is this activity.
        // Attaching again to a different activity fails the check.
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
