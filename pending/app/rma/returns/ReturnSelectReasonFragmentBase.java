package app.rma.returns;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.di.FragmentComponentImpl;

import app.ui.fragment.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason.ReturnSelectReasonDialogFragment;

import k50.g_2;
import k50.k_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

public abstract class ReturnSelectReasonFragmentBase extends ComposeFragment implements m50.c_2 {
    public k_2 componentContext;
    public volatile g_2 generatedComponentManager;
    public boolean contextWrapperNeeded = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater inflater = super.F(savedInstanceState);
        // Views are inflated with the component-aware wrapper so they resolve the same context as
        // the fragment.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking on a volatile field: the manager is created at most once and is
        // published fully built to other threads.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new g_2(this);
                }
            }
        }
        return generatedComponentManager.c();
    }

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    @Override
    public final Context l() {
        // With no host context yet and no wrapper required, null is returned instead of a wrapper
        // around a missing context.
        if (super.l() == null && !contextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    // Creates the context wrapper lazily, as `l()` may run before the fragment is attached.
    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = new k_2(super.l(), this);
            contextWrapperNeeded = g0_2.b(super.l());
        }
    }

    public final void injectFragment() {
        // Both attach callbacks reach here, so the flag keeps injection from running twice.
        if (!injected) {
            injected = true;
            ((ReturnSelectReasonDialogFragment) this).analytics = (Analytics) ((FragmentComponentImpl) (ReturnSelectReasonComponent) c()).applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final void y(Activity activity) {
        Y0 = true;
        k_2 wrapper = componentContext;
        // Fails when a wrapper already exists for a different activity, since the fragment would
        // keep a context bound to the old host.
        w9.a(wrapper == null || g_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void z(Context context) {
        // The superclass stores the context first, and the wrapper reads it through super.l().
        super.z(context);
        initContextWrapper();
        injectFragment();
    }
}
