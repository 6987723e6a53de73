/*
 * Shows a confirm dialog for adding to cart from the wish list, giving its add-to-cart, close and
 * cancel buttons one listener class with distinct integers 0, 1 and 2. Both onAttach overloads
 * build the wrapped context once and call inject. inject does its work only on the first call,
 * pulling the analytics object from the application component reached through the lazily created
 * component manager. The wrapped context backs the cloned inflater and getContext, and Hilt's
 * fragment factory wraps the default view model factory.
 */
package com.renneno.ecommerce.ui.modules.wishlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.base.BaseDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import databinding.DialogWishListAddToCartConfirmBinding;

import app.navigation7.AppModule;
import app.navigation7.FragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import pl.com.renneno.ecommerce.R;

import app.cart5.AppPreferences;

import wishlistui.WishListClickListener;
import wishlistui.WishListEntryPoint;

public final class WishListAddToCartConfirmDialog extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach, then is kept; its presence is what lets
     * onAttach(Activity) compare a repeat attach with the original activity.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean getContextFixDisabled;
    /**
     * Created at most once under componentManagerLock; volatile ensures a non-null value seen
     * without the lock is fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public WishListAddToCartConfirmDialog() {
        super(R.layout.dialog_wish_list_add_to_cart_confirm);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper context = this.componentContext;
        // A repeat attach must come from the activity already wrapped; otherwise the state check
        // fails and throws.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        DialogWishListAddToCartConfirmBinding binding = (DialogWishListAddToCartConfirmBinding) getBinding();
        // Each button gets its own listener instance; the integer is what tells them apart inside
        // WishListClickListener.
        WishListClickListener addToCartListener = new WishListClickListener(this, 0);
        binding.addToCartButton.setOnClickListener(addToCartListener);
        WishListClickListener closeListener = new WishListClickListener(this, 1);
        binding.closeButton.setOnClickListener(closeListener);
        WishListClickListener cancelListener = new WishListClickListener(this, 2);
        binding.cancelButton.setOnClickListener(cancelListener);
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
        // Later calls leave the first wrapper in place, even if the base context has changed
        // since.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The flag is set before the lookups, so a second attach skips them entirely.
        if (!injected) {
            injected = true;
            AppModule component = ((FragmentComponent) (WishListEntryPoint) generatedComponent()).applicationComponent;
            analyticsProvider = (Analytics) component.getAnalyticsManagerProvider().get();
            AppPreferences preferencesRepository = (AppPreferences) component.getPreferencesRepositoryProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        ViewComponentManager.FragmentContextWrapper context;
        // Example: detached with the flag false gives null; with the flag true the kept wrapper is
        // returned.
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
        // Hilt's fragment factory is layered over the inherited one, so Hilt view models can be
        // created for this dialog.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
