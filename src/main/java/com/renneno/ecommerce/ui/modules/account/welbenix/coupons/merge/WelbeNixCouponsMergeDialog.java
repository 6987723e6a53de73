/*
 * A fragment that, once attached, gets Analytics injected from the Hilt component and gives its
 * confirm and cancel buttons one shared click-listener class. Each onAttach overload builds the
 * wrapped context before calling inject, and each step is guarded so that a second call changes
 * nothing. inject asks generatedComponent for the component, and generatedComponent creates the
 * component manager lazily. The same wrapper is what getContext returns and what the layout
 * inflater is cloned into, while view model creation defaults to Hilt's fragment factory.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix.coupons.merge;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import clothesmachinemerge.WelbeNixCouponsMergeDialogEntryPoint;
import clothesmachinemerge.DialogClickListener;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.base.BaseFragment;

import databinding.FragmentClothesMachineCouponsMergeBinding;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class WelbeNixCouponsMergeDialog extends BaseFragment implements GeneratedComponentManager<Object> {

    public static final int $stable = 0;
    /**
     * Wrapper around the base context, made on first need and then reused by getContext.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Taken from the flag at wrapper creation; while false, getContext yields null if the fragment
     * has no base context.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so the double-checked lock in generatedComponent publishes a fully built manager to
     * every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before the lookup, so repeated onAttach calls cannot inject twice.
     */
    public boolean injected = false;
    /** The app's analytics, injected once (declared nowhere: its base has none). */
    public Analytics analyticsTracker;

    public WelbeNixCouponsMergeDialog() {
        super(2131558441);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = componentContext;
        // If a wrapper already exists, its activity must be the one now attaching; otherwise the
        // check fails with this message.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper comes first, then injection, the same order as the Context overload.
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped around this fragment, so their
        // lookups use its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Works only when the base class produced a FragmentClothesMachineCouponsMergeBinding;
        // another binding type makes this cast throw.
        FragmentClothesMachineCouponsMergeBinding binding = (FragmentClothesMachineCouponsMergeBinding) getBinding();

        // Both buttons share the DialogClickListener class and this fragment, told apart by the
        // second argument: 0 for confirm and 1 for cancel.
        binding.confirmButton.setOnClickListener(new DialogClickListener(this, 0));
        binding.cancelButton.setOnClickListener(new DialogClickListener(this, 1));
    }

    // Lazily creates the component manager, guarded by a double-checked lock.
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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is wrapped, so view models requested through the default factory can be
        // built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // The wrapper is built only once; later base contexts do not replace it.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // Requires the component to cast through the entry point to FragmentComponent;
            // Analytics is then fetched from the application component's provider.
            analyticsTracker = (Analytics) ((FragmentComponent) (WelbeNixCouponsMergeDialogEntryPoint) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    // Returns the wrapped context so dependency lookups go through the fragment's component.
    @Override
    public final Context getContext() {
        // A missing base context with the flag not disabled gives null even when a wrapper remains
        // from before; with the flag disabled, that wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }
}
