/*
 * A dialog fragment that shows the availability-notify confirmation layout, with one button. It
 * uses the same Hilt plumbing as its sibling dialog. Each attach builds a fragment-scoped context
 * wrapper once and then injects the analytics tracker through a lazily created component. The
 * component manager is built at most once under a lock. The wrapper is shared by getContext and
 * the cloned inflater.
 */
package com.renneno.ecommerce.ui.modules.product.availabilitynotify;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import availability.ConfirmAvailabilityNotifyComponent;

import app.navigation7.FragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.R;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.base.BaseDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import listeners.ConfirmAvailabilityListener;

import bindings.ConfirmAvailabilityNotifyBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmAvailabilityNotifyDialog extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    public static final int $stable;
    public FragmentContextWrapper componentContext;
    /**
     * Read when the wrapper is built; when false, a detached fragment reports a null context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile to make the unlocked read in generatedComponent see only a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the fetch, so an attach that repeats never asks the component a second time.
     */
    public boolean injected = false;

    static {
        $stable = 0;
    }

    public ConfirmAvailabilityNotifyDialog() {
        super(R.layout.confirm_availability_notify);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // This rejects reattaching to another activity, since the single wrapper is bound to
        // whichever activity came first.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper comes before inject, so the component sees the fragment's wrapped context.
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity check and only builds the wrapper and injects.
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes views inflated here resolve their context through the fragment wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((ConfirmAvailabilityNotifyBinding) getBinding()).button.setOnClickListener(new ConfirmAvailabilityListener(6, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking on every call; the inner one runs under the lock so only
        // one manager is ever assigned.
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed in as the fallback behind Hilt's view model factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * This is a no-op once componentContext is set, which is why the first attach decides the
     * wrapper for good.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the analytics tracker once from the fragment component.
    public final void inject() {
        if (!injected) {
            injected = true;
            // The analytics instance comes from the application component's provider, reached
            // through the fragment component casts.
            analyticsProvider = (Analytics) ((FragmentComponent) (ConfirmAvailabilityNotifyComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // This returns null only when there is no host context and the fix flag is false.
        // Otherwise it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
