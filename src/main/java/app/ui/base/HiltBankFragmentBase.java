/*
 * Sets up dependency injection for a fragment that extends ComposeFragment and fills in its
 * analytics field. On the first attach, injectIfNeeded wraps the host context, and inject then
 * reads the analytics provider through the lazily built component manager. After that, getContext
 * and onGetLayoutInflater hand out wrapper contexts instead of the raw host context. The injected
 * flag keeps the lookup to once per instance.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.returns.bank.ReturnBankFragment;

import app.navigation7.FragmentComponent;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class HiltBankFragmentBase extends app.ui.base2.ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null until the first injectIfNeeded call; its nullness is the only "already built" check.
     */
    public FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Lets getContext answer before a host context exists when the get-context flag reports the
     * fix as disabled.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater0 = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a context wrapped for this fragment.
        return layoutInflater0.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater0, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager exists; the second check under the
        // lock stops two threads each creating one.
        if(this.generatedComponent == null) {
            synchronized(this.componentLock) {
                if(this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if(this.componentManager == null) {
            // Built once; later calls keep this wrapper even if the host context changes.
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if(!this.injected) {
            // Set before assigning so a second attach skips the lookup; the casts require this
            // instance to be a ReturnBankFragment and its component a FragmentComponent.
            this.injected = true;
            ((ReturnBankFragment)this).analytics = (Analytics)((FragmentComponent)((BankFragmentEntryPoint)this.generatedComponent())).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless contextReady was set; otherwise it returns the
        // wrapper, building it first if needed.
        if(super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.injectIfNeeded();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity0) {
        super.onAttach(activity0);
        FragmentContextWrapper fragmentContextWrapper0 = this.componentManager;
        boolean z = true;
        // Fails only when a wrapper already exists for a different activity; a first attach or the
        // same activity passes.
        if(fragmentContextWrapper0 != null && FragmentComponentManager.findActivity(fragmentContextWrapper0) != activity0) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        this.inject();
    }

    @Override
    public final void onAttach(Context context0) {
        super.onAttach(context0);
        // Same setup as the Activity overload, minus the same-activity check.
        this.injectIfNeeded();
        this.inject();
    }
}
