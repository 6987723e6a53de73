package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.ui.base2.BaseFragment;
import app.ui.base2.ComposeFragment;
import app.navigation7.AppModule;
import app.navigation7.FragmentComponent;
import app.cart5.AppPreferences;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressFragment;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Same lazy component and single-injection pattern as the other base fragments, but this one also
 * injects preferences.
 */
public abstract class CartNewAddressFragmentBase extends ComposeFragment implements m50.c_2 {

    public boolean hasParentContext = false;

    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile k50.g_2 componentManager;
    public k50.k_2 componentContext;

    public CartNewAddressFragmentBase() {
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        return inflater.cloneInContext(new k50.k_2(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking under componentLock makes sure only one component manager is
        // created, even across threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new k50.g_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    public final void initContext() {
        // The wrapper is created only once; after that the original base context is kept for good.
        if (this.componentContext == null) {
            this.componentContext = new k50.k_2(super.l(), this);
            this.hasParentContext = g0_2.b(super.l());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // The flag is set before resolving, so injection is never tried twice, even when the
            // provider lookup throws.
            this.injected = true;
            CartNewAddressFragment_GeneratedInjector injector = (CartNewAddressFragment_GeneratedInjector) c();
            BaseFragment fragment = (CartNewAddressFragment) this;
            AppModule appModule = ((FragmentComponent) injector).applicationComponent;
            fragment.analytics = (Analytics) appModule.analyticsProvider.get();
            // The preferences are fetched from the provider but not kept; only analytics is stored
            // on the fragment.
            AppPreferences appPreferences = (AppPreferences) appModule.appPreferencesProvider.get();
        }
    }

    @Override
    public final Context l() {
        // Before attach, with no recorded parent context, this returns null instead of a wrapper.
        if (super.l() == null && !this.hasParentContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final void y(Activity activity) {
        Y0 = true;
        k50.k_2 fragmentContextWrapper = this.componentContext;
        // Attaching again to another activity fails this check, since the first wrapper is always
        // kept.
        w9.a(fragmentContextWrapper == null || k50.g_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initContext();
        inject();
    }
}
