package navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import base.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.benefits.AccountBenefitsDialogFragment;

import app.navigation7.FragmentComponent;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Creates the component lazily and injects once; it also wraps the context and inflater so lookups
 * use it.
 */
public abstract class InjectedFragment extends ComposeFragment implements c_2 {
    /**
     * Lock used only for the lazy creation in c().
     */
    public final Object componentLock = new Object();
    public volatile g_2 componentManager;
    public k_2 hiltContext;
    public boolean injected;
    public boolean useCustomContext;

    public InjectedFragment() {
        this.useCustomContext = false;
        this.injected = false;
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // The cloned inflater is bound to the wrapped context, so inflated views resolve against
        // this fragment.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking; componentManager is volatile so other threads see it fully
        // built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    @Override
    public final Context l() {
        // Returns null while the fragment is unattached, unless the custom-context flag was set
        // earlier.
        if (super.l() == null && !this.useCustomContext) {
            return null;
        }
        initContext();
        return this.hiltContext;
    }

    public final void initContext() {
        // Built once; later calls keep the first wrapper and flag.
        if (this.hiltContext == null) {
            Context context = super.l();
            this.hiltContext = new k_2(context, this);
            this.useCustomContext = g0_2.b(super.l());
        }
    }

    public final void injectOnce() {
        if (!this.injected) {
            // Set before resolving the component so a second attach does not inject again.
            this.injected = true;
            GeneratedComponent generatedComponent = (GeneratedComponent) c();
            ((AccountBenefitsDialogFragment) this).analytics = (Analytics) ((FragmentComponent) generatedComponent).applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final void y(Activity activity) {
        Y0 = true;
        k_2 contextWrapper = this.hiltContext;
        // Re-attaching to another activity trips this check, because the wrapper keeps the first
        // one.
        w9.a(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initContext();
        injectOnce();
    }
}
