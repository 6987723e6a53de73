/*
 * Shows the empty order review screen from a fixed layout and wires this fragment into Hilt
 * dependency injection by hand. On attach, a context wrapper is created, the component manager is
 * built lazily, and the analytics provider is injected once from the application component.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory then route the context,
 * the inflated views and the view models through Hilt.
 */
package com.renneno.ecommerce.ui.modules.order.emptyreview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

import pl.com.renneno.ecommerce.R;

public final class OrderEmptyReviewFragment extends BaseFragment implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Volatile, so the double-checked locking in generatedComponent never hands another thread a
     * partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Limits injection to a single run, whichever onAttach overload is called and however often it
     * runs.
     */
    public boolean injected = false;

    public OrderEmptyReviewFragment() {
        super(R.layout.fragment_order_empty_review);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // On the first attach the wrapper is null and the check passes; a later attach must
        // resolve to the same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Fills the analyticsProvider field inherited from BaseFragment, using the application
            // component's provider.
            analyticsProvider = (Analytics) ((FragmentComponent) (GeneratedComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity check and only makes sure the wrapper exists before
        // injection.
        initContextWrapper();
        if (!injected) {
            injected = true;
            analyticsProvider = (Analytics) ((FragmentComponent) (GeneratedComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context wrapped for this fragment, not the plain
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; later calls keep it, even if the base context
        // changes.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        FragmentContextWrapper context;
        // When detached with the fix enabled (base context null, contextFixDisabled false), this
        // returns null; with the fix disabled, the stored wrapper is returned even after
        // detaching.
        if (super.getContext() == null && !contextFixDisabled) {
            context = null;
        } else {
            initContextWrapper();
            context = contextWrapper;
        }
        return context;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
