package app.ui.errors;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.errors.couponduplicate.CouponDuplicateErrorFragment;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Base for the coupon-duplicate error screen, with the same lazy component and one-time analytics
 * injection as the other bases.
 */
public abstract class BaseCouponDuplicateErrorFragment extends ComposeFragment implements c_2 {
    public k_2 contextWrapper;
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public volatile g_2 componentManager;
    public boolean injected = false;

    public final void ensureContext() {
        // Created once; later calls reuse the first wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = new k_2(super.l(), this);
            this.contextAvailable = g0_2.b(super.l());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Marked done before the casts, so a cast failure is not repeated.
            this.injected = true;
            CouponDuplicateErrorComponent component = (CouponDuplicateErrorComponent) c();
            CouponDuplicateErrorFragment fragment = (CouponDuplicateErrorFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) component;
            fragment.analytics = (Analytics) fragmentComponent.applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Object c() {
        // The volatile field plus a re-check inside the lock ensures one g_2 even under concurrent
        // calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.F(savedInstanceState);
        // Views inflated by this fragment see the wrapped context.
        return cloneInContext.cloneInContext(new k_2(cloneInContext, this));
    }

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    @Override
    public final Context l() {
        // Null is returned only until a context has first been seen.
        if (super.l() == null && !this.contextAvailable) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final void y(Activity activity) {
        // Marks the attach call as handled instead of delegating to the superclass.
        Y0 = true;
        // A second attach to a different activity fails this check.
        w9.a(this.contextWrapper == null || g_2.b(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final void z(Context context) {
        // The superclass attach must precede building the wrapper.
        super.z(context);
        ensureContext();
        inject();
    }
}
