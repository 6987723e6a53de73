package app.loyalty.qr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import ui.base.ComposeBaseFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.qr.LoyaltyCardQrFragment;

import app.navigation7.FragmentComponent;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Same once-only injection and context wrapping as the other fragment bases, for the loyalty QR
 * screen.
 */
public abstract class LoyaltyCardQrFragmentBase extends ComposeBaseFragment implements c_2 {
    public boolean disableGetContext = false;
    public volatile g_2 generatedComponent;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public k_2 componentManager;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.F(bundle);
        // Views inflated here see a wrapper that knows this fragment, not the raw activity
        // context.
        return onGetLayoutInflater.cloneInContext(new k_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object c() {
        // Volatile read plus a locked second check keeps a single component instance.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new g_2(this);
                }
            }
        }
        return this.generatedComponent.c();
    }

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    @Override
    public final void y(Activity activity) {
        // Marks the callback as handled without calling the superclass
        this.Y0 = true;
        k_2 fragmentContextWrapper = this.componentManager;
        // Reattaching to a different activity fails fast because the wrapper would point at the
        // old one.
        w9.a(fragmentContextWrapper == null || g_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initComponentManager();
        injectFragment();
    }

    @Override
    public final Context l() {
        // Null while detached unless the disable flag allowed the wrapper to be returned
        // regardless.
        if (super.l() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    public final void initComponentManager() {
        // Only the first call builds the wrapper and reads the flag; both attach paths depend on
        // this.
        if (this.componentManager == null) {
            this.componentManager = new k_2(super.l(), this);
            this.disableGetContext = g0_2.b(super.l());
        }
    }

    public final void injectFragment() {
        // Injection runs once even though both attach callbacks call this.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((LoyaltyCardQrFragment) this).analytics = (Analytics) ((FragmentComponent) ((LoyaltyCardQrFragmentComponent) c())).applicationComponent.analyticsProvider.get();
    }
}
