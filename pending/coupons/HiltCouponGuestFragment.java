package coupons;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.coupons.guest.CouponGuestDialogFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.ui.fragment.ComposeFragment;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

import app.navigation7.FragmentComponent;

/**
 * Hilt base that supplies the injected analytics and a wrapped context to the dialog fragment.
 */
public abstract class HiltCouponGuestFragment extends ComposeFragment implements c_2 {

    public volatile g_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;
    public k_2 componentContext;

    public boolean disableGetContextFix = false;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // Inflater is cloned with the wrapper so inflated views resolve the component context.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking; componentManager is volatile so the published instance is seen
        // fully built.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory d() {
        return y8.a(this, super.d());
    }

    @Override
    public final Context l() {
        // With no host context and the fix not disabled, null is returned instead of a wrapper
        // over null.
        if (super.l() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    /**
     * Wrapper is created once; later calls keep the first context.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new k_2(super.l(), this);
            this.disableGetContextFix = g0_2.b(super.l());
        }
    }

    /**
     * The flag guards against injecting twice when both attach callbacks run.
     */
    public final void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((CouponGuestDialogFragment) this).analytics = (Analytics) ((FragmentComponent) ((CouponGuestFragmentComponent) c())).singletonComponent.analyticsProvider.get();
        }
    }

    @Override
    public final void y(Activity activity) {
        this.Y0 = true;
        k_2 fragmentContextWrapper = this.componentContext;
        // A retained fragment reattached to another activity would keep a stale wrapper, so this
        // fails fast.
        w9.a(fragmentContextWrapper == null || g_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectMembers();
    }

    @Override
    public final void z(Context context) {
        // The superclass runs first so super.l() is available for the wrapper.
        super.z(context);
        initializeComponentContext();
        injectMembers();
    }
}
