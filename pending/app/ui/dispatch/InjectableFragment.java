package app.ui.dispatch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponent;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cart.outofstock.CartOutOfStockDialog;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import ui.base.ComposeBaseFragment;

import app.ui5.g0_2;
import app.ui5.y8;

public abstract class InjectableFragment extends ComposeBaseFragment implements c_2 {
    public k_2 componentManager;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater layoutInflater = super.F(bundle);
        // The inflater is cloned over the component context so views inflated by this fragment can
        // reach its injected dependencies.
        return layoutInflater.cloneInContext(new k_2(layoutInflater, this));
    }

    public volatile g_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        // Double-checked creation: the volatile field plus componentLock ensure only one g_2 is
        // built even when threads race.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new g_2(this);
                }
            }
        }
        return generatedComponent.c();
    }

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    public boolean disableContextFix = false;

    @Override
    public final Context l() {
        // With no host context the fragment is not attached, so null is returned unless the
        // context fix is turned off.
        if (super.l() == null && !disableContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return componentManager;
        }
    }

    /**
     * Runs once per instance; later attaches reuse the same wrapper built around the first host
     * context.
     */
    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = new k_2(super.l(), this);
            disableContextFix = g0_2.b(super.l());
        }
    }

    public final void inject() {
        // The flag keeps injection to one time even though both attach paths call inject().
        if (!injected) {
            injected = true;
            CartOutOfStockDialogInjector injector = (CartOutOfStockDialogInjector) c();
            ((CartOutOfStockDialog) this).analytics = (Analytics) ((FragmentComponent) injector).singletonComponent.analyticsProvider.get();
        }
    }

    @Override
    public final void y(Activity activity) {
        // Sets the called-through flag directly instead of calling the superclass version.
        this.Y0 = true;
        // A second attach must come from the same activity as the first; a different one fails
        // this check.
        w9.a(componentManager == null || g_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initializeComponentContext();
        inject();
    }
}
