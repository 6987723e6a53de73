package app.ui.donation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.inject.internal.GeneratedComponentSource;
import app.inject.managers.ComponentContextWrapper;
import app.inject.managers.ComponentManager;
import app.navigation7.FragmentComponentImpl;
import app.ui.base2.ComposeFragment;
import app.util.Preconditions2;
import app.ui5.ContextUtils;
import app.ui5.ViewModelFactories;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.donation.address.DonationAddressFragment;

/**
 * Wires a dependency component into the fragment and injects it only once, on the first attach.
 */
public abstract class DonationAddressFragmentBase extends ComposeFragment implements GeneratedComponentSource {
    public ComponentContextWrapper componentContext;
    public volatile ComponentManager component;
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initializeComponentContext() {
        // Builds the wrapper once. Later calls keep the first context even if the fragment is
        // attached again.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ComponentContextWrapper(context, this);
            // This flag is read together with a null base context in getContext, so it has to be
            // set at the moment the wrapper is built.
            this.disableGetContext = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the lookup so that a second onAttach skips injection, even if that lookup
            // throws.
            this.injected = true;
            DonationAddressInjector generated = (DonationAddressInjector) generatedComponent();
            ((DonationAddressFragment) this).analytics = (Analytics) ((FragmentComponentImpl) generated).applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports no context unless the fix is disabled. In that case the
        // stale wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the lifecycle callback as handled without calling the superclass
        mCalled = true;
        ComponentContextWrapper wrapper = this.componentContext;
        // A wrapper from an earlier attach must resolve to this same activity; reattaching to a
        // different one fails the state check.
        Preconditions2.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach runs first, so super.getContext() is set before the wrapper captures it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapped context tied to this fragment. The base inflater is left as
        // it is.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the first read cheap, and the lock
        // stops two threads from creating two managers.
        if (this.component == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.component == null) {
                    this.component = new ComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models built for this fragment use the
        // component's factory.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
