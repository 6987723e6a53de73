package app.hilt.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponentImpl;
import app.ui.fragment.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.claim.solution.ClaimSolutionDialogFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

public abstract class HiltDialogFragment extends ComposeFragment implements c_2 {
    public k_2 componentContext;
    public boolean disableGetContext;
    public volatile g_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays true after the first inject, so attaching again does not replace the injected fields.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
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

    public final void initializeContext() {
        // Created once; later attaches keep this context.
        if (componentContext == null) {
            Context context = super.l();
            componentContext = new k_2(context, this);
            disableGetContext = g0_2.b(super.l());
        }
    }
    /**
     * The cast assumes this instance is a ClaimSolutionDialogFragment; only analytics is injected.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            ClaimSolutionDialogFragmentInjector component = (ClaimSolutionDialogFragmentInjector) c();
            ((ClaimSolutionDialogFragment) this).analytics = (Analytics) ((FragmentComponentImpl) component).appComponent.analyticsProvider.get();
        }
    }

    @Override
    public final void y(Activity activity) {
        Y0 = true;
        k_2 componentContext = this.componentContext;
        // Rejects attaching again to a different activity than the first one.
        w9.a(componentContext == null || g_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        // The context is set up before inject, because injection goes through c().
        initializeContext();
        inject();
    }

}
