/*
 * Shows the product error dialog, whose OK button gets a shared click listener, and joins the
 * fragment to Hilt by hand. Each attach builds the wrapped context at most once and requires a
 * repeat attach to come from the same activity. Only the first attach injects the analytics
 * object, through a component manager created lazily under a lock. The wrapped context also backs
 * the cloned layout inflater and what getContext returns. View models are made by Hilt's fragment
 * factory around the default one.
 */
package com.renneno.ecommerce.ui.modules.product.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.base.BaseDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import databinding.DialogProductErrorBinding;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


import listeners.DialogClickListener;

import pl.com.renneno.ecommerce.R;

public final class ProductErrorDialog extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built on first attach and then kept, so a later attach to another activity is caught by the
     * check in onAttach(Activity).
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean getContextFixDisabled;
    /**
     * volatile lets the unlocked null check in generatedComponent see a manager only after it is
     * fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the first injection so that either onAttach overload, or both, fetch the
     * analytics object once.
     */
    public boolean injected = false;

    public ProductErrorDialog() {
        super(R.layout.dialog_product_error);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper context = this.componentContext;
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            analyticsProvider = (Analytics) ((FragmentComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            analyticsProvider = (Analytics) ((FragmentComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper around this fragment, so views inflated from the
        // layout see the fragment-scoped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Window window = requireDialog().getWindow();
        if (window != null) {
            // transparent background so only the dialog layout is visible
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        DialogProductErrorBinding binding = (DialogProductErrorBinding) getBinding();
        // The same listener class serves other dialogs with other integers, such as 27 in
        // WishListErrorDialog.
        DialogClickListener listener = new DialogClickListener(this, 6);
        binding.okButton.setOnClickListener(listener);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        ViewComponentManager.FragmentContextWrapper context;
        // When detached with the flag false, super.getContext() is null and null is returned; with
        // the flag true, the kept wrapper is returned even while detached.
        if (super.getContext() == null && !getContextFixDisabled) {
            context = null;
        } else {
            initComponentContext();
            context = componentContext;
        }
        return context;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
