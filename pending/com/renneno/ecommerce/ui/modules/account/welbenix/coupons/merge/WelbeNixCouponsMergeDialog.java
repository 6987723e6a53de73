package com.renneno.ecommerce.ui.modules.account.welbenix.coupons.merge;

import Ae.g_2;
import Ae.k_2;

import Ce.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.m0_2;

import clothesmachinemerge.WelbeNixCouponsMergeDialogEntryPoint;
import clothesmachinemerge.DialogClickListener;

import com.renneno.ecommerce.analytics.AnalyticsTracker;
import com.renneno.ecommerce.ui.base.BaseFragment;

import databinding.FragmentClothesMachineCouponsMergeBinding;

import di.AppComponentEntryPoint;

import eb.S3_2;
import eb.y_2;

/**
 * Dialog screen with confirm and cancel buttons. The context and injection fields are set up
 * lazily, at most once.
 */
public final class WelbeNixCouponsMergeDialog extends BaseFragment implements b_2 {

    public static final int $stable = 0;
    public k_2 componentContext;
    public boolean contextFixDisabled;
    public volatile g_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public WelbeNixCouponsMergeDialog() {
        super(2131558441);
    }

    @Override
    public final void B(Activity activity) {
        // Set before the check so the flag holds even if the check throws.
        Q0 = true;
        k_2 context = componentContext;
        // The dialog may only ever be attached to one activity. A second call with a different one
        // fails here.
        y_2.a(context == null || g_2.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context must exist before inject(), because inject() reaches the component through
        // d().
        initComponentContext();
        inject();
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater I(Bundle savedInstanceState) {
        LayoutInflater inflater = super.I(savedInstanceState);
        // Views inflated here see the wrapped context, not the plain one.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final void P(View view, Bundle savedInstanceState) {
        wf.g_2.f(view, "view");
        super.P(view, savedInstanceState);

        FragmentClothesMachineCouponsMergeBinding binding = (FragmentClothesMachineCouponsMergeBinding) getBinding();

        // The index tells the shared listener which button fired: 0 for confirm, 1 for cancel.
        binding.confirmButton.setOnClickListener(new DialogClickListener(this, 0));
        binding.cancelButton.setOnClickListener(new DialogClickListener(this, 1));
    }

    // Lazily creates the component manager, guarded by a double-checked lock.
    @Override
    public final Object d() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new g_2(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public final m0_2 e() {
        return Ne.a_2.b(this, super.e());
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // Runs once. Later calls keep the first wrapped context.
            Context context = super.o();
            componentContext = new k_2(context, this);
            contextFixDisabled = S3_2.b(super.o());
        }
    }

    public final void inject() {
        if (!injected) {
            // Set before the lookup, so a failing lookup is not retried.
            injected = true;
            analyticsTracker = (AnalyticsTracker) ((AppComponentEntryPoint) (WelbeNixCouponsMergeDialogEntryPoint) d()).singletonComponent.analyticsProvider.get();
        }
    }

    // Returns the wrapped context so dependency lookups go through the fragment's component.
    @Override
    public final Context o() {
        // Returns null while there is no base context, unless the flag is set. Otherwise the
        // wrapper is created on demand.
        if (super.o() == null && !contextFixDisabled) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }
}
