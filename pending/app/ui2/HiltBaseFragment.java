package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.AnalyticsTracker;
import com.renneno.ecommerce.ui.modules.account.loyalty.ad.LoyaltyAdFragment;

import app.json.FragmentComponentImpl;

import k50.g_2;
import k50.k_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Fragment base that builds its component lazily and injects fields once on attach.
 */
public abstract class HiltBaseFragment extends ComposeFragment
        implements m50.c_2 {
    public k_2 componentManager;
    @Override
    public final Context l() {
        // Returns null only while no host context exists and context access is not disabled;
        // otherwise the component-wrapped context is built and returned.
        if (super.l() == null && !disableGetContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }
    public boolean disableGetContext;
    public HiltBaseFragment() {
        disableGetContext = false;
    }
    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }
    /**
     * Volatile so the double-checked creation in c() publishes a fully built component to other
     * threads.
     */
    public volatile g_2 generatedComponent;
    public final Object componentLock = new Object();
    @Override
    public final Object c() {
        // Double-checked locking: the lock is taken only on first use, and the second null check
        // stops two threads building two components.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new g_2(this);
                }
            }
        }
        return generatedComponent.c();
    }
    public final void initComponentManager() {
        // Built once; later attaches reuse the same wrapper, which is why the check in y()
        // compares against the first activity.
        if (componentManager == null) {
            componentManager = new k_2(super.l(), this);
            disableGetContext = g0_2.b(super.l());
        }
    }
    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.F(savedInstanceState);
        // Inflater is cloned over a component-aware wrapper so inflated views can resolve
        // injection from this fragment.
        return baseLayoutInflater.cloneInContext(new k_2(baseLayoutInflater, this));
    }
    @Override
    public final void y(Activity activity) {
        Y0 = true;
        k_2 contextWrapper = componentManager;
        // A second attach to a different activity fails here, since the existing wrapper is bound
        // to the first one.
        w9.a(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }
    @Override
    public final void z(Context context) {
        super.z(context);
        initComponentManager();
        injectIfNeeded();
    }
    public boolean injected = false;
    /**
     * The flag is set before injecting, so repeated attach calls (y and z both call this) inject
     * only once.
     */
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // Field injection straight from the generated fragment component.
            LoyaltyAdFragmentInjector injector = (LoyaltyAdFragmentInjector) c();
            ((LoyaltyAdFragment) this).analytics = (AnalyticsTracker) ((FragmentComponentImpl) injector).singletonComponent.analyticsProvider.get();
        }
    }
}
