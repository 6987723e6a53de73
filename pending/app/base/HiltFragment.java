package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.pushagreement.PushAgreementDialogFragment;

import k50.k_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Hilt-style base for a Compose fragment: it builds its component lazily and wraps the host
 * context so injected dependencies resolve through this fragment.
 */
public abstract class HiltFragment extends ComposeFragment implements m50.c_2 {

    public k_2 componentContext;
    public volatile k50.g_2 componentManager;
    public boolean wrapsParentContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        // Double-checked locking; componentManager is volatile so a second thread never sees a
        // half-built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new k50.g_2(this);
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
        // Returns null before attach unless the wrapped context already exists, matching an
        // unattached fragment.
        if (super.l() == null && !wrapsParentContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void y(Activity activity) {
        Y0 = true;
        k_2 wrapper = componentContext;
        // A retained fragment would keep the wrapper of an old activity, so a second attach to a
        // different activity fails here.
        w9.a(wrapper == null || k50.g_2.b(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initComponentContext();
        injectOnce();
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // Created once; the wrapper keeps the first parent context for the fragment's
            // lifetime.
            componentContext = new k_2(super.l(), this);
            wrapsParentContext = g0_2.b(super.l());
        }
    }

    // Injects the fragment's dependencies only on the first attach.
    public final void injectOnce() {
        // The flag is set before the component lookup, so a throwing injection is not retried on
        // the next attach.
        if (!injected) {
            injected = true;
            ComponentInterface component = (ComponentInterface) c();
            ((PushAgreementDialogFragment) this).analytics = (Analytics) ((FragmentComponent) component).singletonComponent.analyticsProvider.get();
        }
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater inflater = super.F(savedInstanceState);
        // Each inflation gets a fresh wrapper around the inflater so views inflated here see the
        // fragment's component.
        return inflater.cloneInContext(new k_2(inflater, this));
    }
}
