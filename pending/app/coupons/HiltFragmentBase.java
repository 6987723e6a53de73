package app.coupons;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cart.overview.coupons.CartOverviewCouponsFragment;

import app.json.FragmentComponentImpl;
import k50.g_2;
import k50.k_2;
import m50.c_2;

import app.ui.base2.ComposeFragment;
import app.ui5.ContextUtils;
import app.ui5.ViewModelFactories;
import app.util.Preconditions2;

/**
 * Hilt base for the cart coupons fragment: builds its component lazily and injects fields once on
 * attach.
 */
public abstract class HiltFragmentBase extends ComposeFragment implements c_2 {
    public k_2 hiltContext;
    public volatile g_2 componentManager = null;
    public boolean isHiltContextValid = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        // Double-checked locking; componentManager is volatile so a second thread never sees a
        // half-built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new g_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final j1_2 d() {
        return ViewModelFactories.create(this, super.d());
    }

    @Override
    public final Context l() {
        // Returns null before attach, when there is no base context and none was wrapped.
        if (super.l() == null && !isHiltContextValid) {
            return null;
        }
        ensureHiltContext();
        return hiltContext;
    }

    public final void ensureHiltContext() {
        if (hiltContext == null) {
            hiltContext = new k_2(super.l(), this);
            isHiltContextValid = ContextUtils.isValid(super.l());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // Casts this to the concrete fragment, so only CartOverviewCouponsFragment may extend
            // this base.
            CartOverviewCouponsFragmentInjector injector = (CartOverviewCouponsFragmentInjector) c();
            ((CartOverviewCouponsFragment) this).analytics = (Analytics) ((FragmentComponentImpl) injector).singletonComponent.analyticsProvider.get();
        }
    }

    @Override
    public final void y(Activity activity) {
        this.Y0 = true;
        k_2 fragmentContextWrapper = this.hiltContext;
        // A retained fragment reattached to a different activity would keep a stale context, so
        // this fails instead.
        Preconditions2.checkArgument(fragmentContextWrapper == null || g_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        injectFragment();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        ensureHiltContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.F(bundle);
        // Inflated views get the Hilt wrapped context so view injection sees this fragment.
        return onGetLayoutInflater.cloneInContext(new k_2(onGetLayoutInflater, this));
    }
}
