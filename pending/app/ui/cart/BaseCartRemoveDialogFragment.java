package app.ui.cart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cart.remove.CartRemoveDialogFragment;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Base for the cart-remove dialog: it injects analytics once when it attaches and resolves its
 * component lazily.
 */
public abstract class BaseCartRemoveDialogFragment extends ComposeFragment implements c_2 {
    public k_2 contextWrapper;
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public volatile g_2 componentManager;
    public boolean injected = false;

    public final void ensureContext() {
        // The wrapper is built only on the first call and is never replaced afterwards.
        if (this.contextWrapper == null) {
            this.contextWrapper = new k_2(super.l(), this);
            this.contextAvailable = g0_2.b(super.l());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // The flag is raised before the lookup, so injection never runs twice, even after a
            // failure.
            this.injected = true;
            CartRemoveDialogComponent component = (CartRemoveDialogComponent) c();
            CartRemoveDialogFragment fragment = (CartRemoveDialogFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) component;
            fragment.analytics = (Analytics) fragmentComponent.applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Object c() {
        // Double-checked locking on a volatile field yields a single g_2 per fragment.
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
        // Returns null before the first attach instead of wrapping an absent context.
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
        // The fragment must not be retained across activities, and a mismatch against the wrapped
        // activity fails here.
        w9.a(this.contextWrapper == null || g_2.b(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final void z(Context context) {
        // Superclass attach first, so the wrapper sees the new context.
        super.z(context);
        ensureContext();
        inject();
    }
}
