package app.donation.summary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryFragment;

import k50.g_2;
import k50.k_2;

import screens.ComposeFragment;

import app.ui5.ContextUtils;
import support.ViewModelFactories;
import app.util.Preconditions2;

import app.json.FragmentComponentImpl;

import m50.c_2;

/**
 * Base for DonationSummaryFragment; injectFragment casts this to it, so any other subclass fails
 * there.
 */
public abstract class DonationSummaryHiltFragment extends ComposeFragment implements c_2 {

    // Wrapped context handed out by l().
    public k_2 componentContext;

    public boolean contextInjected = false;

    public volatile g_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injectionDone = false;

    @Override
    public final void y(Activity activity) {
        // Inlined base attach: marks the call as done.
        Y0 = true;

        k_2 contextWrapper = componentContext;
        // A second attach to another activity fails, since the cached wrapper holds the first.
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
        // Inflation uses a wrapper bound to this fragment.
        return layoutInflater.cloneInContext(new k_2(layoutInflater, this));
    }

    @Override
    public final Object c() {
        // Lazily creates the component manager once.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so only one manager is ever created.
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

    @Override
    public final Context l() {
        // Before attach, null unless the flag allows the wrapper.
        if (super.l() == null && !contextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.l();
            componentContext = new k_2(context, this);
            // Fixed when the wrapper is first created.
            contextInjected = ContextUtils.isContextFixDisabled(super.l());
        }
    }

    public final void injectFragment() {
        if (!injectionDone) {
            // Set first so repeated attach calls inject only once.
            injectionDone = true;
            DonationSummaryFragmentInjector injector = (DonationSummaryFragmentInjector) c();
            DonationSummaryFragment fragment = (DonationSummaryFragment) this;
            fragment.analytics = (Analytics) ((FragmentComponentImpl) injector).singletonComponent.analyticsProvider.get();
        }
    }
}
