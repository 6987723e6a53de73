package app.cart2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.ui.base2.ComposeFragment;
import app.navigation7.FragmentComponent;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewFragment;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Hilt-style base for the cart overview. It creates its component lazily, wraps its context and
 * injects analytics once.
 */
public abstract class CartOverviewHiltFragment extends ComposeFragment implements m50.c_2 {

    public k50.k_2 componentManager;
    public volatile k50.g_2 generatedComponent;

    public boolean contextReady = false;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater layoutInflater = super.F(bundle);
        return layoutInflater.cloneInContext(new k50.k_2(layoutInflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking. The volatile field makes the published component visible to
        // other threads.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new k50.g_2(this);
                }
            }
        }
        return generatedComponent.c();
    }

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // The wrapper is created once. contextReady records state from the first attach.
            componentManager = new k50.k_2(super.l(), this);
            contextReady = g0_2.b(super.l());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so the two attach callbacks inject only once.
            injected = true;
            CartOverviewEntryPoint entryPoint = (CartOverviewEntryPoint) c();
            ((CartOverviewFragment) this).analytics = (Analytics) ((FragmentComponent) entryPoint).applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Context l() {
        // Returns null before attach unless a context was earlier marked ready.
        if (super.l() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void y(Activity activity) {
        Y0 = true;
        k50.k_2 contextWrapper = componentManager;
        // Attaching again to another activity fails this check. A retained fragment would trip it.
        w9.a(contextWrapper == null || k50.g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void z(Context context) {
        // The super call runs first, so the wrapper sees the attached base context.
        super.z(context);
        ensureComponentManager();
        injectIfNeeded();
    }
}
