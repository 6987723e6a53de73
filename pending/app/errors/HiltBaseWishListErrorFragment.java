package app.errors;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import ui.base.ComposeBaseFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.errors.wishlist.NoAvailableWishListError;

import k50.g_2;
import k50.k_2;

import app.navigation7.FragmentComponent;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Same lazy Hilt wiring as the other bases, here injecting analytics into the wish-list error
 * fragment.
 */
public abstract class HiltBaseWishListErrorFragment extends ComposeBaseFragment implements m50.c_2 {
    public k_2 componentManager;
    public volatile g_2 generatedComponent;
    public boolean hasComponentContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.F(savedInstanceState);
        return superInflater.cloneInContext(new k_2(superInflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking on a volatile field, so the generated component is created at
        // most once.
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
        // With no base context and no component context flag, null is returned instead of a
        // wrapper.
        if (super.l() == null && !this.hasComponentContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    /**
     * Built only on first use; later calls keep the wrapper around the first context.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new k_2(super.l(), this);
            this.hasComponentContext = g0_2.b(super.l());
        }
    }

    /**
     * Runs injection once even though both attach paths call it; the flag is set first, so a
     * failure is not retried.
     */
    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) c();
        ((NoAvailableWishListError) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.analyticsProvider.get();
    }

    @Override
    public final void y(Activity activity) {
        this.Y0 = true;
        k_2 fragmentContextWrapper = this.componentManager;
        // Fails when re-attached to a different activity, since the wrapper is bound to the first
        // one.
        boolean fragmentContextWrapperViewComponentManager = fragmentContextWrapper == null || g_2.b(fragmentContextWrapper) == activity;
        w9.a(fragmentContextWrapperViewComponentManager, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initComponentManager();
        injectOnce();
    }
}
