/*
 * A dialog fragment that tells the user a product is unavailable. It offers confirm and cancel
 * buttons, and cancelling the dialog sends the user to the cart. Attaching builds one
 * fragment-scoped context wrapper and then injects analytics through a component manager created
 * lazily under a lock. The wrapper serves getContext and the layout inflater. onCancel navigates
 * with the fragment's nav controller, so it needs the dialog to be inside a navigation host.
 */
package com.renneno.ecommerce.ui.modules.product.dialogs;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import unavailable.AnalyticsEventSink;
import unavailable.ProductUnavailableListener;

import app.navigation7.FragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.R;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.base.BaseDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.navigation.fragment.NavHostFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import bindings.ProductUnavailableBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProductUnavailableDialog extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    public static final int $stable;
    public FragmentContextWrapper componentContext;
    /**
     * Set together with the wrapper; it decides whether getContext may return the wrapper once the
     * host context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so generatedComponent's lock-free null check is reliable across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so analytics is resolved a single time per instance.
     */
    public boolean injected = false;

    static {
        $stable = 0;
    }

    public ProductUnavailableDialog() {
        super(R.layout.product_unavailable);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // Attaching to a second activity throws here, because the wrapper stays bound to the
        // activity of the first attach.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is prepared first so inject's component lookup sees the wrapped context.
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload has no reuse check; it relies on initializeComponentContext ignoring later
        // calls.
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the fragment wrapper into every view this dialog inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The binding is cast once and reused for both buttons.
        ProductUnavailableBinding binding = (ProductUnavailableBinding) getBinding();
        // Both buttons share one listener class, which tells them apart by its second argument: 0
        // for confirm, 1 for cancel.
        binding.confirmButton.setOnClickListener(new ProductUnavailableListener(this, 0));
        binding.cancelButton.setOnClickListener(new ProductUnavailableListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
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
        // Hilt's factory sits in front of the inherited one, which handles anything Hilt does not.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call creates the wrapper; later hosts reuse it unchanged.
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
            // This resolves analytics through the application component's provider after casting
            // the generated component, and assigns it to analyticsProvider.
            analyticsProvider = (Analytics) ((FragmentComponent) (AnalyticsEventSink) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // For example, when detached with the flag false, this returns null; with the flag true,
        // it returns the previously built wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // A cancel, such as a back press or a touch outside the dialog, always leads to the cart
        // through action_to_cart.
        NavHostFragment.findNavController(this).navigate(R.id.action_to_cart);
    }
}
