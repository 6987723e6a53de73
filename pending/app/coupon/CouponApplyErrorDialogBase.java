package app.coupon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.coupons.details.error.CouponApplyErrorDialogFragment;

import ui.base.ComposeBaseFragment;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

import app.navigation7.FragmentComponent;

import k50.g_2;
import k50.k_2;

public abstract class CouponApplyErrorDialogBase extends ComposeBaseFragment implements m50.c_2 {
    public k_2 componentContext;
    public volatile g_2 generatedComponentManager;
    public boolean disableContextInjection = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.F(savedInstanceState);
        return layoutInflater.cloneInContext(new k_2(layoutInflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking: the volatile field plus componentLock ensure only one g_2 is
        // ever built, even with concurrent callers.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new g_2(this);
                }
            }
        }
        return generatedComponentManager.c();
    }

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    @Override
    public final Context l() {
        // With no base context this returns null, unless disableContextInjection is set; in that
        // case an existing componentContext is returned.
        if (super.l() == null && !disableContextInjection) {
            return null;
        }
        initContextIfNeeded();
        return componentContext;
    }

    public final void initContextIfNeeded() {
        if (componentContext == null) {
            componentContext = new k_2(super.l(), this);
            // Computed only together with the first wrapper; later calls keep both values.
            disableContextInjection = g0_2.b(super.l());
        }
    }

    public final void injectIfNeeded() {
        // The flag is set before injecting, so repeated attach calls inject exactly once.
        if (!injected) {
            injected = true;
            AddReviewViewModel injector = (AddReviewViewModel) c();
            ((CouponApplyErrorDialogFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final void y(Activity activity) {
        // Marks the attach as handled without calling the base implementation
        Y0 = true;
        // Passes on the first attach, or when the existing componentContext maps to this same
        // activity.
        w9.a(componentContext == null || g_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public final void z(Context context) {
        // The base attach runs before componentContext is built from super.l().
        super.z(context);
        initContextIfNeeded();
        injectIfNeeded();
    }
}
