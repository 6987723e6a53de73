package app.account.contact;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;

import com.renneno.ecommerce.ui.modules.account.help.contact.ContactFragment;

import components.GeneratedComponentManager;

import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

import app.navigation7.FragmentComponent;

import app.util.Preconditions2;

/**
 * Lazily builds the injection component and wraps the fragment's context so that injection sees
 * this fragment.
 */
public abstract class ContactFragmentBase extends ComposeFragment implements GeneratedComponentManager {

    public volatile ComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    public final Object componentLock;
    public boolean disableGetContext;
    public boolean injected;

    public ContactFragmentBase() {
        this.componentLock = new Object();
        this.disableGetContext = false;
        this.injected = false;
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.F(savedInstanceState);
        // The inflater is re-bound to the wrapped context so that views inflated here resolve
        // through this fragment's component.
        return defaultInflater.cloneInContext(new FragmentContextWrapper(defaultInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field makes the unlocked read see a fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final j1_2 d() {
        // Wraps the default factory so that view models come from the injection graph.
        return DefaultViewModelFactories.getFragmentFactory(this, super.d());
    }

    public final void initializeComponent() {
        // Runs once; later calls keep the first wrapper even if the base context changes.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.l(), this);
            this.disableGetContext = ContextUtils.isGetContextFixDisabled(super.l());
        }
    }

    public final void injectOnce() {
        // The flag is set before the lookup, so a repeated attach callback never injects twice.
        if (!this.injected) {
            this.injected = true;
            ContactFragment fragment = (ContactFragment) this;
            NotificationsRepository injectedComponent = (NotificationsRepository) this.generatedComponent();
            fragment.analytics = (Analytics) ((FragmentComponent) injectedComponent).applicationComponent.modelCacheHelper.get();
        }
    }

    @Override
    public final Context l() {
        // Returns null while detached unless the flag from initializeComponent says to keep the
        // wrapper.
        if (super.l() == null && !this.disableGetContext) {
            return null;
        }
        this.initializeComponent();
        return this.componentContext;
    }

    @Override
    public final void y(Activity activity) {
        // records that the attach callback ran
        Y0 = true;
        FragmentContextWrapper componentContext = this.componentContext;
        // A retained fragment reattached to another activity would keep a stale wrapper, so this
        // fails fast.
        Preconditions2.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponent();
        this.injectOnce();
    }

    @Override
    public final void z(Context context) {
        // Super runs first so that the base context exists before the wrapper reads it.
        super.z(context);
        this.initializeComponent();
        this.injectOnce();
    }
}
