package app.cart.addresses;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

// Sets up the fragment's component context and injects its analytics dependency
public abstract class CartOverviewAddressesBaseFragment extends ComposeFragment implements c_2 {

    /**
     * Volatile so the double-checked creation in c() publishes a fully built component to other
     * threads.
     */
    public volatile g_2 generatedComponent;

    public final Object componentLock;

    public CartOverviewAddressesBaseFragment() {
        this.disableGetContext = false;
        this.componentLock = new Object();
        injected = false;
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater layoutInflater = super.F(bundle);
        return layoutInflater.cloneInContext(new k_2(layoutInflater, this));
    }

    /**
     * Double-checked locking creates the component at most once; the unlocked first read keeps
     * later calls lock-free.
     */
    @Override
    public final Object c() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new g_2(this);
                }
            }
        }
        return this.generatedComponent.c();
    }

    public boolean disableGetContext;
    public boolean injected;
    public k_2 componentManager;

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    /**
     * Runs only once: later calls keep the first wrapper even if the base context changes.
     */
    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = new k_2(super.l(), this);
            disableGetContext = g0_2.b(super.l());
        }
    }

    /**
     * The injected flag makes this idempotent, since both attach callbacks call it.
     */
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            CartOverviewAddressesFragment fragment = (CartOverviewAddressesFragment) this;
            ConfigManager component = (ConfigManager) c();
            FragmentComponent fragmentComponent = (FragmentComponent) component;
            fragment.analytics = (Analytics) fragmentComponent.applicationComponent.analyticsProvider.get();
        }
    }

    /**
     * Returns null before attachment unless disableGetContext is set; otherwise it always hands
     * out the wrapping context.
     */
    @Override
    public final Context l() {
        if (super.l() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final void y(Activity activity) {
        Y0 = true;
        k_2 contextWrapper = componentManager;
        // A second attach with a different activity fails this check instead of silently keeping
        // the old wrapper.
        w9.a(
                contextWrapper == null || g_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initializeComponentContext();
        injectFragment();
    }
}
