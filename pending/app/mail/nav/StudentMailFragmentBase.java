package app.mail.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.activities.student.mail.StudentMailFragment;

import app.navigation7.FragmentComponent;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import screen.ComposeFragment;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Component holder for a fragment: it builds a wrapped context and injects analytics exactly once,
 * whichever attach callback runs first.
 */
public abstract class StudentMailFragmentBase extends ComposeFragment implements c_2 {
    public boolean disableGetContext = false;
    public volatile g_2 generatedComponent;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public k_2 componentManager;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.F(bundle);
        // Inflated views get a context wrapper tied to this fragment, so view lookups reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(new k_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking on a volatile field means at most one component instance is
        // created even with concurrent callers.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new g_2(this);
                }
            }
        }
        return this.generatedComponent.c();
    }

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    @Override
    public final Context l() {
        // Returns null while detached, unless the flag set at first init allows handing out the
        // wrapper anyway.
        if (super.l() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void y(Activity activity) {
        // Marks the callback as handled without calling the superclass
        this.Y0 = true;
        k_2 fragmentContextWrapper = this.componentManager;
        // A retained fragment reattached to a different activity would keep a stale wrapper, so a
        // changed activity fails here.
        w9.a(fragmentContextWrapper == null || g_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initComponentManager();
        injectFragment();
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Created once, from the first base context seen; later attaches keep it.
            this.componentManager = new k_2(super.l(), this);
            this.disableGetContext = g0_2.b(super.l());
        }
    }

    public final void injectFragment() {
        // Guards against double injection when both attach callbacks fire.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((StudentMailFragment) this).analytics = (Analytics) ((FragmentComponent) ((StudentMailFragmentComponent) c())).applicationComponent.analyticsProvider.get();
    }
}
