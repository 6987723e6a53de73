package app.orders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.orders.OrdersMenuFragment;

import app.ui.base2.ComposeFragment;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

import app.navigation7.FragmentComponent;

import k50.g_2;
import k50.k_2;

public abstract class OrdersMenuFragmentBase extends ComposeFragment implements m50.c_2 {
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
        // The volatile read plus the second check under componentLock allow only one g_2, even
        // when threads race here.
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

    public final void initContextIfNeeded() {
        if (componentContext == null) {
            componentContext = new k_2(super.l(), this);
            // This is decided only when the wrapper is first built; it is not re-evaluated on
            // later attaches.
            disableContextInjection = g0_2.b(super.l());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Marked before the injection work, so any later attach skips injection entirely.
            injected = true;
            ProductRepository injector = (ProductRepository) c();
            ((OrdersMenuFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Context l() {
        // Before a base context exists this yields null, unless disableContextInjection is set, in
        // which case componentContext is returned.
        if (super.l() == null && !disableContextInjection) {
            return null;
        }
        initContextIfNeeded();
        return componentContext;
    }

    @Override
    public final void y(Activity activity) {
        // Marks the attach as handled without calling the base implementation
        Y0 = true;
        // Only a first attach, or an attach to the activity already tied to componentContext,
        // passes this check.
        w9.a(componentContext == null || g_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public final void z(Context context) {
        // Base attach completes first, then the wrapper is built from super.l().
        super.z(context);
        initContextIfNeeded();
        injectIfNeeded();
    }
}
