package app.delivery.rma;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.history.info.RmaInfoFragment;

import app.navigation7.FragmentComponent;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import screen.ComposeFragment;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Component holder for the return info screen: context wrapping plus once-only analytics
 * injection.
 */
public abstract class RmaInfoFragmentBase extends ComposeFragment implements c_2 {
    public boolean disableGetContext = false;
    public volatile g_2 generatedComponent;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public k_2 componentManager;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.F(bundle);
        // Inflation goes through a fragment-aware wrapper so views can reach its component.
        return onGetLayoutInflater.cloneInContext(new k_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object c() {
        // Locked recheck keeps exactly one component per fragment.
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
    public final Context l() {
        // Null while detached unless the flag set at init lets the wrapper through.
        if (super.l() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void y(Activity activity) {
        // Marks the callback as handled without calling the superclass
        this.Y0 = true;
        k_2 fragmentContextWrapper = this.componentManager;
        // Fails if reattached to another activity, since the existing wrapper would be stale.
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

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Built only once; a later context change is caught by the attach check instead.
            this.componentManager = new k_2(super.l(), this);
            this.disableGetContext = g0_2.b(super.l());
        }
    }

    public final void injectFragment() {
        // Prevents a second injection when both attach callbacks run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RmaInfoFragment) this).analytics = (Analytics) ((FragmentComponent) ((RmaInfoFragmentComponent) c())).applicationComponent.analyticsProvider.get();
    }
}
