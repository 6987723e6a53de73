package app.loyalty.join;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.loyalty.join.LoyaltyJoinFragment;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import k50.FragmentComponentManager;
import k50.FragmentContextWrapper;
import m50.GeneratedComponentManager;
import app.util.Preconditions2;
import app.ui5.DefaultViewModelFactories;
import app.ui5.FragmentGetContextFix;

/**
 * Gives the fragment a component-aware context and injects analytics once, on the first attach.
 */
public abstract class LoyaltyJoinFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean injected = false;
    public boolean needsInjection = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // Inflater gets a wrapped context so views inflated here can reach the fragment's
        // component.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override // m50.GeneratedComponentManager
    public final Object c() {
        // Double-checked creation; the field is volatile so another thread never sees a half-built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final j1_2 d() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.d());
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.l(), this);
            // Records whether the getContext fix is disabled; if so, l() keeps returning the
            // wrapper after detach.
            this.needsInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.l());
        }
    }

    public final void injectFragment() {
        // Guard makes injection run once even though both attach callbacks call it.
        if (!this.injected) {
            this.injected = true;
            LoyaltyJoinFragment_GeneratedInjector injector = (LoyaltyJoinFragment_GeneratedInjector) c();
            ((LoyaltyJoinFragment) this).analytics = (Analytics) ((FragmentComponent) injector).singletonComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Context l() {
        // After detach the base context is null; return null unless the fix is disabled.
        if (super.l() == null && !this.needsInjection) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void y(Activity activity) {
        super.y(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Reattaching to a different activity is rejected, since the wrapper and injected objects
        // belong to the first one.
        Preconditions2.check(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Context must exist before injecting, because the component manager needs it.
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initComponentContext();
        injectFragment();
    }
}
