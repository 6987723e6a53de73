/*
 * Hilt base for the loyalty card QR fragment. generatedComponent creates the
 * FragmentComponentManager once, getContext and onGetLayoutInflater hand out wrappers around this
 * fragment, and either attach callback builds the wrapper and then injects Analytics into the
 * LoyaltyCardQrFragment subclass. Injection depends on the component, so attach must happen before
 * it.
 */
package app.loyalty.qr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.base.ComposeBaseFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.qr.LoyaltyCardQrFragment;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class LoyaltyCardQrFragmentBase extends ComposeBaseFragment implements GeneratedComponentManager<Object> {
    public boolean disableGetContext = false;
    /**
     * Double-checked field: volatile so a thread skipping the lock never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public FragmentContextWrapper componentManager;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a context wrapped around this fragment, so inflated views
        // resolve from its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Fast path skips the lock once the manager exists; the inner test stops two first callers
        // from both creating one.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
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

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // Throws IllegalStateException if the existing wrapper's activity is not the one now
        // attaching; a null wrapper on first attach always passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless the flag recorded in initComponentManager
        // disabled that behaviour.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // disableGetContext is set only alongside the first wrapper and never refreshed.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        // Setting the flag before injecting makes later attaches return early; the cast ties this
        // base to LoyaltyCardQrFragment.
        this.injected = true;
        ((LoyaltyCardQrFragment) this).analytics = (Analytics) ((FragmentComponent) ((LoyaltyCardQrFragmentComponent) generatedComponent())).applicationComponent.getAnalyticsManagerProvider().get();
    }
}
