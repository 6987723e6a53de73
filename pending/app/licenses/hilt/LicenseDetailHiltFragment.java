package app.licenses.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.settings.licenses.details.LicenseDetailFragment;

import app.json.FragmentComponentImpl;
import screens.ComposeFragment;
import app.ui5.ContextUtils;
import support.ViewModelFactories;
import app.util.Preconditions2;

import k50.g_2;
import k50.k_2;

import m50.c_2;

/**
 * Base for LicenseDetailFragment; injectFragment casts this to that type, so any other subclass
 * fails there.
 */
public abstract class LicenseDetailHiltFragment extends ComposeFragment implements c_2 {

    // Wrapped context handed out by l().
    public k_2 componentContext;

    public volatile g_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injectionDone = false;

    @Override
    public final void y(Activity activity) {
        // Inlined base attach: marks the call as done.
        Y0 = true;

        k_2 contextWrapper = componentContext;
        // A second attach with another activity fails, since the cached wrapper and injected
        // Analytics came from the first.
        Preconditions2.checkState(
                contextWrapper == null || g_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.F(savedInstanceState);
        // Inflation goes through a wrapper tied to this fragment instead of the plain activity
        // context.
        return layoutInflater.cloneInContext(new k_2(layoutInflater, this));
    }

    @Override
    public final Object c() {
        // Lazily creates the component manager once.
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check under the lock keeps the manager a single instance when
                // threads race.
                if (componentManager == null) {
                    componentManager = new g_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final j1_2 d() {
        return ViewModelFactories.forFragment(this, super.d());
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.l();
            componentContext = new k_2(context, this);
            // Evaluated only when the wrapper is first built; later calls leave it unchanged.
            contextInjected = ContextUtils.isContextFixDisabled(super.l());
        }
    }

    public boolean contextInjected = false;

    @Override
    public final Context l() {
        // Before attach this is null unless contextInjected is set, in which case a wrapper is
        // built anyway.
        if (super.l() == null && !contextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void injectFragment() {
        if (!injectionDone) {
            // Marked first so y and z both running still inject only once.
            injectionDone = true;
            LicenseDetailFragmentInjector injector = (LicenseDetailFragmentInjector) c();
            LicenseDetailFragment fragment = (LicenseDetailFragment) this;
            fragment.analytics = (Analytics) ((FragmentComponentImpl) injector).singletonComponent.analyticsProvider.get();
        }
    }
}
