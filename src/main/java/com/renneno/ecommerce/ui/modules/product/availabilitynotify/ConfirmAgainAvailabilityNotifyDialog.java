/*
 * A dialog fragment that shows the confirm-again layout and wires its confirm and cancel buttons
 * to one shared listener class. It also gets its analytics tracker from Hilt. On attach it builds
 * a context wrapper once and then calls inject, which asks generatedComponent for the fragment
 * component. That component is created lazily, only once, under a lock. The same wrapper backs
 * getContext and the cloned layout inflater, so views and callers see one fragment-scoped context.
 * The wrapper must exist before injection, which is why both onAttach overloads call the two steps
 * in that order.
 */
package com.renneno.ecommerce.ui.modules.product.availabilitynotify;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import availability.ConfirmAgainAvailabilityNotifyComponent;
import availability.ConfirmAgainClickListener;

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

import bindings.ConfirmAgainAvailabilityNotifyBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmAgainAvailabilityNotifyDialog extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    public static final int $stable;
    /**
     * Stays null until the first attach or getContext with a host, then is reused for the rest of
     * the fragment's life.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Captured once alongside the wrapper; it decides whether getContext may hand back the wrapper
     * after the host context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps inject to one fetch, even when both onAttach overloads run or the fragment attaches
     * again.
     */
    public boolean injected = false;

    static {
        $stable = 0;
    }

    public ConfirmAgainAvailabilityNotifyDialog() {
        super(R.layout.confirm_again_availability_notify);
    }

    @Override
    public final void onAttach(Activity activity) {
        // The deprecated super overload marks the lifecycle call as handled.
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // A second attach to a different activity fails here, because the wrapper kept from the
        // first attach would still point at the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is set up first so that any getContext call made while inject builds the
        // component returns it.
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // This overload does no reuse check; it relies on the wrapper being built only once.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this dialog get a context tied to the fragment rather than the bare
        // activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((ConfirmAgainAvailabilityNotifyBinding) getBinding()).confirmButton.setOnClickListener(new ConfirmAgainClickListener(this, 0));
        ((ConfirmAgainAvailabilityNotifyBinding) getBinding()).cancelButton.setOnClickListener(new ConfirmAgainClickListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the fast path skips the lock once the manager exists, and the
        // inner check stops two threads from each building one.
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
        // Hilt's factory wraps the inherited one, which remains the fallback for view models Hilt
        // does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only the first call builds anything, so later calls keep the original wrapper even if the
     * host changes.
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
            // Casts the generated component through its interfaces to reach the application
            // component's analytics provider, and stores the result in analyticsProvider.
            analyticsProvider = (Analytics) ((FragmentComponent) (ConfirmAgainAvailabilityNotifyComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // When detached, super.getContext() is null. With the flag false this returns null; with
        // the flag true the stale wrapper is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
