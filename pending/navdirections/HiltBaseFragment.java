package navdirections;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.ui.base2.ComposeFragment;
import app.navigation7.FragmentComponent;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.settings.country.CountryFragment;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Fragment base that creates its component lazily, wraps its context and injects analytics once on
 * attach.
 */
public abstract class HiltBaseFragment extends ComposeFragment implements m50.c_2 {

    public k50.k_2 componentManager;
    public volatile k50.g_2 generatedComponent;

    public boolean contextReady = false;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater layoutInflater = super.F(bundle);
        // The inflater is cloned so that views inflated here see the wrapped context.
        return layoutInflater.cloneInContext(new k50.k_2(layoutInflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked creation. The volatile field and componentLock ensure only one component
        // is built even under concurrent calls.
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

    /**
     * The wrapper is built once, on first need. contextReady is captured at that same moment.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new k50.k_2(super.l(), this);
            contextReady = g0_2.b(super.l());
        }
    }

    public final void injectIfNeeded() {
        // The flag is set before injecting, so a second attach path does not inject again.
        if (!injected) {
            injected = true;
            AppComponent component = ((AppComponent) c());
            ((CountryFragment) this).analytics = (Analytics) ((FragmentComponent) component).applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Context l() {
        // Returns null before attach unless a context was seen earlier, so callers must handle
        // null.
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
        // Re-attaching to a different activity fails this check. The same activity or a first
        // attach passes.
        w9.a(contextWrapper == null || k50.g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void z(Context context) {
        // The super call runs first so that super.l() is set before the wrapper is built from it.
        super.z(context);
        ensureComponentManager();
        injectIfNeeded();
    }
}
