package app.donation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.donation.rules.DonationRulesFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

// Sets up the fragment's component context and injects its analytics dependency
public abstract class DonationRulesBaseFragment extends ComposeFragment implements c_2 {

    /**
     * Volatile so the lazily created component built in c() is seen fully constructed across
     * threads.
     */
    public volatile g_2 generatedComponent;

    public final Object componentLock;

    public DonationRulesBaseFragment() {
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
     * Creates the component once under the lock; the second null check stops two threads both
     * creating it.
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
     * Creates the wrapper only on first call and records the flag from the base context at that
     * moment.
     */
    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = new k_2(super.l(), this);
            disableGetContext = g0_2.b(super.l());
        }
    }

    /**
     * Guarded by injected so a second attach callback does not inject again.
     */
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            DonationRulesFragment fragment = (DonationRulesFragment) this;
            AccountViewModel component = (AccountViewModel) c();
            FragmentComponent fragmentComponent = (FragmentComponent) component;
            fragment.analytics = (Analytics) fragmentComponent.applicationComponent.analyticsProvider.get();
        }
    }

    /**
     * Null before attachment unless disableGetContext is set; otherwise returns the
     * component-aware wrapper.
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
        // Rejects a re-attach to a different activity, since the wrapper from the first attach
        // would be kept.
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
