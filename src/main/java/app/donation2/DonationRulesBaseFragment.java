/*
 * Hilt base fragment that prepares a wrapped component context and injects analytics into
 * DonationRulesFragment. The component manager is created lazily behind a lock. Both onAttach
 * overloads set up the context wrapper and then run a one-time injection that pulls analytics from
 * the application component's provider. The layout inflater, getContext and the default ViewModel
 * factory all go through Hilt wrappers, so anything created from them sees this fragment's
 * component.
 */
package app.donation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.donation.rules.DonationRulesFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Sets up the fragment's component context and injects its analytics dependency
public abstract class DonationRulesBaseFragment extends ComposeFragment implements GeneratedComponentManager<Object> {

    /**
     * Marked volatile so the lock-free first read in generatedComponent sees a manager that has
     * been fully constructed.
     */
    public volatile FragmentComponentManager generatedComponent;

    /**
     * Guards creation of the manager and nothing else.
     */
    public final Object componentLock;

    public DonationRulesBaseFragment() {
        this.disableGetContext = false;
        this.componentLock = new Object();
        injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so inflated views can find this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the manager is set, no caller takes the lock, and under the
        // lock only the first caller creates it.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    /**
     * Taken from the Hilt flag at first setup; true keeps getContext returning the wrapper after
     * the host context is gone.
     */
    public boolean disableGetContext;
    public boolean injected;
    /**
     * Built by the first initializeComponentContext call and never replaced afterwards.
     */
    public FragmentContextWrapper componentManager;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // A guard on null makes repeated attach calls reuse the first wrapper and the first flag
        // reading.
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // Marked first, so any later onAttach call leaves analytics untouched.
            injected = true;
            // Throws ClassCastException unless the runtime class is DonationRulesFragment.
            DonationRulesFragment fragment = (DonationRulesFragment) this;
            // The component object is cast twice, first to AccountViewModel and then to
            // FragmentComponent, to reach the application component.
            AccountViewModel component = (AccountViewModel) generatedComponent();
            FragmentComponent fragmentComponent = (FragmentComponent) component;
            fragment.analytics = (Analytics) fragmentComponent.applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when detached with the flag off, rather than handing out a wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentManager;
        // Rejects an attach to an activity other than the one the existing wrapper was built for;
        // a null wrapper always passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }
}
