package app.rma;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.components.GeneratedComponentManager;

import app.di.FragmentComponentImpl;

import app.managers.ComponentManager;
import app.managers.FragmentContextWrapper;

import app.ui.base2.ComposeFragment;

import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;

import app.util.Preconditions2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.guest.form.RmaGuestFormFragment;

/**
 * Injection base for the guest return form fragment; it lazily builds the component and injects
 * analytics once, on the first attach.
 */
public abstract class HiltRmaGuestFormFragment
extends ComposeFragment
implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public volatile ComponentManager componentManager;
    public boolean contextFlag = false;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater layoutInflater = super.F(bundle);
        // Inflated views get a context wrapper tied to this fragment, so injection resolves
        // through it.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking; the volatile field makes the lock-free read see a fully built
        // manager.
        if (this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final j1_2 d() {
        return DefaultViewModelFactories.a(this, super.d());
    }

    public final void ensureComponentManager() {
        // The wrapper is created once; a later attach reuses it instead of rebinding.
        if (this.contextWrapper == null) {
            Context context = super.l();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.contextFlag = ContextUtils.readContextFlag(super.l());
        }
    }

    public final void injectFragment() {
        // The flag is set before the lookup, so a repeated attach never injects twice.
        if (!this.injected) {
            this.injected = true;
            RmaGuestFormFragmentInjector injector = (RmaGuestFormFragmentInjector)this.c();
            ((RmaGuestFormFragment)this).analytics = (Analytics)((FragmentComponentImpl)injector).singletonComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Context l() {
        // Without a host context, the wrapper is only handed out when the flag allows it.
        if (super.l() == null && !this.contextFlag) {
            return null;
        }
        this.ensureComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final void y(Activity activity) {
        Y0 = true;
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity fails, because the existing wrapper stays bound to
        // the first one.
        Preconditions2.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectFragment();
    }

    @Override
    public final void z(Context context) {
        // The superclass attach must run first, so super.l() returns the new host when the wrapper
        // is built.
        super.z(context);
        this.ensureComponentManager();
        this.injectFragment();
    }
}
