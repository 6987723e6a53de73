package app.account.change;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.di.FragmentComponentImpl;

import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.NewAddressFragment;

import k50.g_2;
import k50.k_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

public abstract class NewAddressFragmentBase extends ComposeFragment implements m50.c_2 {
    public k_2 componentContext;
    public volatile g_2 generatedComponentManager;

    public boolean contextWrapperNeeded = false;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater inflater = super.F(savedInstanceState);
        // Inflated views get a context wrapped for this fragment, not the bare activity context.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking: the field is volatile so a second thread sees a fully built
        // manager, and the lock makes sure only one manager is ever created.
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

    // `l()` can be called before the fragment is attached, so the context wrapper is created lazily.
    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = new k_2(super.l(), this);
            contextWrapperNeeded = g0_2.b(super.l());
        }
    }

    public final void injectFragment() {
        // The flag makes injection run once even though both attach callbacks call this method.
        if (!injected) {
            injected = true;
            NewAddressFragmentComponent component = (NewAddressFragmentComponent) c();
            ((NewAddressFragment) this).analytics =
                    (Analytics) ((FragmentComponentImpl) component).applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Context l() {
        // Before attachment there is no base context, so null is returned unless a wrapper was
        // already found to be needed.
        if (super.l() == null && !contextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final void y(Activity activity) {
        Y0 = true;
        k_2 wrapper = componentContext;
        // A fragment re-attached to a different activity would keep a wrapper bound to the old
        // one, so the check fails unless no wrapper exists yet or it wraps this same activity.
        w9.a(wrapper == null || g_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void z(Context context) {
        // The base context must be set by the superclass first, because the wrapper is built from
        // it.
        super.z(context);
        initContextWrapper();
        injectFragment();
    }
}
