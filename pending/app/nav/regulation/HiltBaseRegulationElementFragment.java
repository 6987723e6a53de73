package app.nav.regulation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.regulationelement.RegulationElementFragment;

import app.ui.base2.ComposeFragment;

import k50.g_2;
import k50.k_2;

import app.navigation7.FragmentComponent;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Lazy Hilt wiring for the regulation element fragment; the component, the context wrapper and
 * analytics injection each happen once.
 */
public abstract class HiltBaseRegulationElementFragment extends ComposeFragment implements m50.c_2 {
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
        // Double-checked locking; volatile publication keeps the lazily built component visible to
        // every thread.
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
            // The context is captured only on first call, so a later attach with another context
            // keeps the old wrapper.
            this.componentManager = new k_2(super.l(), this);
            this.hasComponentContext = g0_2.b(super.l());
        }
    }

    /**
     * Both attach overloads call this; the early flag makes injection happen once, with no retry
     * if it throws.
     */
    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) c();
        ((RegulationElementFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.analyticsProvider.get();
    }

    @Override
    public final Context l() {
        // Returns null before attach rather than wrapping a missing base context.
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
        // A wrapper tied to a different activity means a retained fragment, so the check fails and
        // reports it.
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
