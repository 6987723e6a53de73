/*
 * Base for a Compose fragment that wraps its host context once, creates a fragment component
 * manager on first use, and on first attach fills the subclass's analytics field. Both onAttach
 * overloads call initializeComponentContext and then inject, in that order. Only the Activity
 * overload first checks that an existing wrapper belongs to the same activity. getContext returns
 * the wrapper, or null when the host context is gone and the context fix is not disabled. Layout
 * inflaters and default view model factories are routed through the component-aware helpers.
 */
package app.ui.donation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.donation.address.DonationAddressFragment;

public abstract class DonationAddressFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager component;
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initializeComponentContext() {
        // Builds the wrapper only once; later calls reuse it even if the host context has changed.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Reads the context-fix flag from the same host context, so it is fixed from the first
            // wrap onward.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the lookup, so a failing lookup is not retried on a later attach.
            this.injected = true;
            // The component must be a DonationAddressInjector and a FragmentComponent, and this
            // must be a DonationAddressFragment, or the casts throw ClassCastException.
            DonationAddressInjector generated = (DonationAddressInjector) generatedComponent();
            ((DonationAddressFragment) this).analytics = (Analytics) ((FragmentComponent) generated).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Before the first wrap disableGetContext is still false, so a missing host context
        // returns null.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        // The superclass attach runs first; a re-attach must target the wrapped activity.
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentContext;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                // The second null check under the lock stops concurrent first calls from each
                // creating a manager; the volatile field exposes the result to the unlocked check.
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
