/*
 * Shows a three-button confirmation dialog from a fixed layout and wires itself into Hilt
 * injection by hand. Attaching builds a context wrapper and then calls injectDependencies, which
 * gets the component lazily through generatedComponent and pulls the analytics provider and the
 * preferences repository once. onViewCreated attaches a WishListClickListener to each button,
 * while getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory route the context,
 * the views and the view models through Hilt.
 */
package com.renneno.ecommerce.ui.modules.orderdetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.base.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import wishlistui.WishListClickListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;
import app.navigation7.AppModule;

import pl.com.renneno.ecommerce.R;

import app.cart5.AppPreferences;

import app.databinding.OrderDetailsAddToCartConfirmBinding;

public final class OrderDetailsAddToCartConfirmDialog extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    public static final int DEFAULT_FLAGS;
    public FragmentContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Volatile, so the unsynchronized first null check in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        DEFAULT_FLAGS = 0;
    }

    public OrderDetailsAddToCartConfirmDialog() {
        super(R.layout.dialog_order_details_add_to_cart_confirm);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because the wrapper is still null; a later attach must resolve
        // to the same activity as before.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads end here, and the injected flag makes any second call a no-op.
        injectDependencies();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectDependencies();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // getBinding comes from BaseDialogFragment, and this cast requires the binding for this
        // dialog's layout, which holds the three buttons.
        OrderDetailsAddToCartConfirmBinding binding = (OrderDetailsAddToCartConfirmBinding) getBinding();
        // Each button gets its own listener, built with this dialog and a distinct int: 0 for the
        // first button, 1 for the second, 2 for the third.
        WishListClickListener dialogClickListener = new WishListClickListener(this, 0);
        binding.firstButton.setOnClickListener(dialogClickListener);
        WishListClickListener dialogClickListener2 = new WishListClickListener(this, 1);
        binding.secondButton.setOnClickListener(dialogClickListener2);
        WishListClickListener dialogClickListener3 = new WishListClickListener(this, 2);
        binding.thirdButton.setOnClickListener(dialogClickListener3);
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
        // Every caller reaches this line with a non-null manager, which is created at most once,
        // under the lock.
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Built only on the first call; later calls keep the wrapper and the fix flag captured at
        // that time.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            // The cast requires the component produced for this fragment to be a
            // FragmentComponent.
            AppModule appComponent = ((FragmentComponent) generatedComponent()).applicationComponent;
            analyticsProvider = (Analytics) appComponent.getAnalyticsManagerProvider().get();
            // The repository is resolved but not kept by this dialog.
            AppPreferences preferencesRepository = (AppPreferences) appComponent.getPreferencesRepositoryProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        FragmentContextWrapper context;
        // While detached (base context null), this returns null unless contextFixDisabled is true,
        // in which case the wrapper built earlier is still returned.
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
        // Hilt's fragment factory wraps the default one, so Hilt view models can be created here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
