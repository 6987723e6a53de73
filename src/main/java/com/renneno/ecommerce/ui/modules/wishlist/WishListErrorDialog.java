/*
 * Shows the wish list error dialog with a transparent window background and a close button wired
 * to a shared click listener with the integer 27. Attaching builds the Hilt context wrapper once
 * and rejects a repeat attach from a different activity in onAttach(Activity). The analytics
 * object is set on the first attach only, via the component manager created on demand. That
 * wrapper is also what the cloned inflater and getContext use, and view models come from Hilt's
 * fragment factory over the default one.
 */
package com.renneno.ecommerce.ui.modules.wishlist;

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

import databinding.DialogWishListErrorBinding;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import listeners.DialogClickListener;

import pl.com.renneno.ecommerce.R;

import wishlistui.WishListErrorEntryPoint;

public final class WishListErrorDialog extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Taken from the flag helper when the wrapper is built; it decides whether getContext returns
     * null once the fragment has no base context.
     */
    public boolean getContextFixDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the analytics lookup so it runs once however many times, and through whichever
     * overload, the dialog attaches.
     */
    public boolean injected = false;

    public WishListErrorDialog() {
        super(R.layout.dialog_wish_list_error);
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
            analyticsProvider = (Analytics) ((FragmentComponent) (WishListErrorEntryPoint) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            analyticsProvider = (Analytics) ((FragmentComponent) (WishListErrorEntryPoint) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapper around this fragment, so views inflated from the layout get
        // a context tied to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Window window = requireDialog().getWindow();
        // getWindow can return null, in which case the background is left as it is.
        if (window != null) {
            // transparent background so only the dialog layout is visible
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        DialogWishListErrorBinding binding = (DialogWishListErrorBinding) getBinding();
        // Shares DialogClickListener with ProductErrorDialog, which passes 6 instead of 27.
        DialogClickListener listener = new DialogClickListener(this, 27);
        binding.closeButton.setOnClickListener(listener);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the locked test keeps two threads from both creating one.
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
        // Builds the wrapper only once; both the wrapper and the flag come from the base context
        // as it is on that first call.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        ViewComponentManager.FragmentContextWrapper context;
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
