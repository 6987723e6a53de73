package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.AppComponentImpl;
import app.navigation7.FragmentComponentImpl;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.help.priledex.PriledexFragment;
import com.renneno.ecommerce.util.PriledexHelper;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

public abstract class HiltBaseFragment extends ComposeFragment implements c_2 {

    public k_2 componentContext;

    public boolean disableGetContext = false;

    public volatile g_2 componentManager;
    public final Object componentLock = new Object();

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // Inflated views get a context that wraps this fragment, so view code resolves the same
        // component.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object c() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new g_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    public final void initializeContext() {
        // Runs only once per fragment instance; later attaches reuse the same wrapping context.
        if (componentContext == null) {
            Context context = super.l();
            componentContext = new k_2(context, this);
            disableGetContext = g0_2.b(super.l());
        }
    }

    public boolean injected = false;
    /**
     * The injected flag makes repeated attach calls inject only once. The cast assumes this
     * instance is a PriledexFragment.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            PriledexFragmentInjector component = (PriledexFragmentInjector) c();
            PriledexFragment injectable = (PriledexFragment) this;
            AppComponentImpl appComponent = ((FragmentComponentImpl) component).appComponent;
            injectable.analytics = (Analytics) appComponent.analyticsProvider.get();
            injectable.priledexHelper = (PriledexHelper) appComponent.priledexHelperProvider.get();
        }
    }

    @Override
    public final Context l() {
        // Returns null before attach unless disableGetContext was set during an earlier
        // initialization.
        if (super.l() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public final void y(Activity activity) {
        Y0 = true;

        k_2 componentContext = this.componentContext;
        // A second attach must use the same activity as the first one, otherwise the check fails
        // with the message given.
        w9.a(componentContext == null || g_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context must exist before inject, because inject gets the component through c().
        initializeContext();
        inject();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initializeContext();
        inject();
    }
}
