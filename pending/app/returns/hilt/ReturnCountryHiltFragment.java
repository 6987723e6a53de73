package app.returns.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.returns.bank.country.ReturnCountryDialogFragment;

import dialogs.BaseDialogFragment;
import app.json.FragmentComponentImpl;
import app.ui5.ContextUtils;
import support.ViewModelFactories;
import app.util.Preconditions2;

import k50.g_2;
import k50.k_2;

import m50.c_2;

/**
 * Base for the dialog that gets its Analytics from the component returned by c(); the subclass
 * must be ReturnCountryDialogFragment, or the cast in injectFragment fails.
 */
public abstract class ReturnCountryHiltFragment extends BaseDialogFragment implements c_2 {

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
        // Attaching again is allowed only with the same activity that backs the existing wrapper;
        // a different one fails here because the wrapper and injected fields would belong to the
        // old one.
        Preconditions2.checkState(
                contextWrapper == null || g_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.F(savedInstanceState);
        // Views inflated by this fragment see a wrapper built from this fragment rather than the
        // bare activity context.
        return layoutInflater.cloneInContext(new k_2(layoutInflater, this));
    }

    @Override
    public final Object c() {
        // Lazily creates the component manager once.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so two threads racing past the first check create
                // only one manager.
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
    public final void z(Context context) {
        super.z(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final Context l() {
        // Returns null before attach unless the flag set in initComponentContext says to hand out
        // the wrapper anyway.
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
            // Computed once, together with the wrapper, and never refreshed on later attaches.
            contextInjected = ContextUtils.isContextFixDisabled(super.l());
        }
    }

    public final void injectFragment() {
        if (!injectionDone) {
            // The flag is set before injecting so the second attach callback does not inject
            // twice.
            injectionDone = true;
            ReturnCountryDialogFragmentInjector injector = (ReturnCountryDialogFragmentInjector) c();
            ReturnCountryDialogFragment fragment = (ReturnCountryDialogFragment) this;
            fragment.analytics = (Analytics) ((FragmentComponentImpl) injector).singletonComponent.analyticsProvider.get();
        }
    }
}
