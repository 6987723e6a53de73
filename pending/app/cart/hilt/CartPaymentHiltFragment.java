package app.cart.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cart.overview.payment.CartOverviewPaymentDialog;

import k50.g_2;
import k50.k_2;

import dialogs.BaseDialogFragment;

import app.ui5.ContextUtils;
import support.ViewModelFactories;
import app.util.Preconditions2;

import app.json.FragmentComponentImpl;

import m50.c_2;

/**
 * Base for CartOverviewPaymentDialog; injectFragment casts this to it, so other subclasses fail.
 */
public abstract class CartPaymentHiltFragment extends BaseDialogFragment implements c_2 {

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
        // Attaching twice with different activities is rejected because the existing wrapper is
        // reused.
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
        // The cloned inflater uses a wrapper linked to this fragment.
        return layoutInflater.cloneInContext(new k_2(layoutInflater, this));
    }

    @Override
    public final Object c() {
        // Lazily creates the component manager once.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Double-checked creation; the volatile field makes the new manager visible to
                // other threads.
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
        // Before attach, null unless contextInjected permits returning the wrapper.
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
            // Only set when the wrapper is first created.
            contextInjected = ContextUtils.isContextFixDisabled(super.l());
        }
    }

    public final void injectFragment() {
        if (!injectionDone) {
            // Guard flips first so repeated attach callbacks inject Analytics once.
            injectionDone = true;
            CartOverviewPaymentDialogInjector injector = (CartOverviewPaymentDialogInjector) c();
            CartOverviewPaymentDialog fragment = (CartOverviewPaymentDialog) this;
            fragment.analytics = (Analytics) ((FragmentComponentImpl) injector).singletonComponent.analyticsProvider.get();
        }
    }
}
