package app.availability6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.availabilityV2.success.ProductAvailabilitySuccessFragment;

import app.ui.base2.ComposeFragment;

import k50.g_2;
import k50.k_2;

import app.navigation7.FragmentComponent;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Hilt base for the availability success fragment: the component, the context wrapper and field
 * injection are all created lazily, once per fragment instance.
 */
public abstract class HiltBaseFragment extends ComposeFragment implements m50.c_2 {
    public k_2 componentManager;
    public volatile g_2 generatedComponent;
    public boolean hasComponentContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.F(savedInstanceState);
        return superInflater.cloneInContext(new k_2(superInflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking; the volatile field makes sure other threads see a fully built
        // component.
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

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // The wrapper is built once and reused, so the first attached context stays fixed for
            // the lifetime of this fragment.
            this.componentManager = new k_2(super.l(), this);
            this.hasComponentContext = g0_2.b(super.l());
        }
    }

    /**
     * Guards against the two attach callbacks both running injection; the flag is set before the
     * lookup, so a failing lookup is not retried.
     */
    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) c();
        ((ProductAvailabilitySuccessFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.analyticsProvider.get();
    }

    @Override
    public final Context l() {
        // Before attach there is no base context, and null is returned rather than building a
        // wrapper around null.
        if (super.l() == null && !this.hasComponentContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void y(Activity activity) {
        this.Y0 = true;
        k_2 fragmentContextWrapper = this.componentManager;
        // A wrapper already bound to a different activity means the fragment was retained across
        // attaches, so that case fails here.
        boolean fragmentContextWrapperViewComponentManager = fragmentContextWrapper == null || g_2.b(fragmentContextWrapper) == activity;
        w9.a(fragmentContextWrapperViewComponentManager, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initComponentManager();
        injectOnce();
    }
}
