package app.ordercancel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.orders.cancel.OrderCancelFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.ui.base2.ComposeFragment;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

import app.navigation7.FragmentComponent;

/**
 * Hilt base that supplies the injected analytics and a wrapped context to the order cancel
 * fragment.
 */
public abstract class HiltOrderCancelFragment extends ComposeFragment implements c_2 {

    public volatile g_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public k_2 componentContext;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // Cloned inflater carries the wrapper so views inflate against the component context.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking on componentManagerLock; volatile field ensures safe publication.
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
        // Without a host context and with the fix enabled, no wrapper is built and null is
        // returned.
        if (super.l() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    /**
     * Only the first call builds the wrapper and records whether the context fix is disabled.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new k_2(super.l(), this);
            this.disableGetContextFix = g0_2.b(super.l());
        }
    }

    /**
     * injected stops a second attach callback from assigning analytics again.
     */
    public final void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((OrderCancelFragment) this).analytics = (Analytics) ((FragmentComponent) ((OrderCancelComponent) c())).singletonComponent.analyticsProvider.get();
        }
    }

    public boolean disableGetContextFix = false;

    @Override
    public final void y(Activity activity) {
        this.Y0 = true;
        k_2 fragmentContextWrapper = this.componentContext;
        // Asserts reattachment uses the same activity, since the wrapper is kept from the first
        // attach.
        w9.a(fragmentContextWrapper == null || g_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectMembers();
    }

    @Override
    public final void z(Context context) {
        // The superclass call comes first so the base context exists before wrapping.
        super.z(context);
        initializeComponentContext();
        injectMembers();
    }
}
