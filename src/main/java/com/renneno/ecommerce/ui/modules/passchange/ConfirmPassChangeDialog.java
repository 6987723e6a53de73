/*
 * Shows a dialog with one confirm button, laid out from a fixed layout, and wires itself into Hilt
 * injection by hand. Each onAttach overload builds the context wrapper first and then, once per
 * instance, fetches the analytics provider from the application component, reached through the
 * lazily created component manager. onViewCreated gives the confirm button a DialogClickListener,
 * and the context, the layout inflater and the ViewModel factory are all routed through Hilt.
 */
package com.renneno.ecommerce.ui.modules.passchange;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.base.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import listeners.DialogClickListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;


import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

import pl.com.renneno.ecommerce.R;

import app.databinding.ConfirmPassChangeBinding;

public final class ConfirmPassChangeDialog extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    public static final int DEFAULT_FLAGS;
    public FragmentContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Volatile because generatedComponent reads it outside the lock in its first null check.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the analytics lookup, so a second onAttach call skips injection.
     */
    public boolean injected = false;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ConfirmPassChangeDialog() {
        super(R.layout.dialog_confirm_pass_change);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Only a reattach whose wrapper resolves to a different activity fails; on the first
        // attach there is no wrapper yet.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            analyticsProvider = (Analytics) ((FragmentComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one checks no activity match.
        initContextWrapper();
        if (!injected) {
            injected = true;
            analyticsProvider = (Analytics) ((FragmentComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapper bound to this dialog instead of the inflater's
        // own context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ConfirmPassChangeBinding binding = (ConfirmPassChangeBinding) getBinding();
        // The listener receives this dialog and the int 3.
        DialogClickListener dialogClickListener = new DialogClickListener(this, 3);
        binding.confirmButton.setOnClickListener(dialogClickListener);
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
        // Reached with a manager that is created at most once, however many threads call in.
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Created on first use only; the fix flag is read from the same base context at that
        // moment.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        FragmentContextWrapper context;
        // For example, detached with contextFixDisabled false gives null, detached with it true
        // still gives the wrapper, and attached gives the wrapper.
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
        // Hilt's fragment factory wraps the factory from the superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
