package account.rma.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.error.NewAddressErrorDialogFragment;

import app.navigation7.FragmentComponent;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import ui.base.ComposeBaseFragment;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Base for the new-address error dialog: builds its dependency component lazily and injects
 * analytics exactly once when it attaches.
 */
public abstract class BaseNewAddressErrorFragment extends ComposeBaseFragment implements c_2 {
    public k_2 contextWrapper;
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public volatile g_2 componentManager;
    public boolean injected = false;

    public final void ensureContext() {
        // The wrapper is made only once, so later calls keep the first context even after the host
        // changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = new k_2(super.l(), this);
            this.contextAvailable = g0_2.b(super.l());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The injected flag is set before the cast chain, so a cast failure here is not
            // retried on the next attach.
            NewAddressErrorComponent component = (NewAddressErrorComponent) c();
            NewAddressErrorDialogFragment fragment = (NewAddressErrorDialogFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) component;
            fragment.analytics = (Analytics) fragmentComponent.applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Object c() {
        // Double-checked locking: the volatile field lets readers skip the lock once the manager
        // exists, and only one manager is ever built.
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
        // Before attach with no context recorded, null is returned rather than building a wrapper
        // around a null context.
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
        // A second attach must come from the same activity that the existing wrapper holds;
        // otherwise the check fails with the message shown.
        w9.a(this.contextWrapper == null || g_2.b(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final void z(Context context) {
        // The superclass runs first so that super.l() is set before the wrapper is built from it.
        super.z(context);
        ensureContext();
        inject();
    }
}
