/*
 * Abstract Compose fragment base that wires Hilt injection: it wraps the host context in a
 * FragmentContextWrapper, creates the component manager lazily and injects fields once. Both
 * onAttach overloads build the wrapper before calling injectIfNeeded, so the component can be
 * reached when the analytics field is set. getContext and onGetLayoutInflater hand out wrapped
 * contexts, and the default ViewModel factory goes through DefaultViewModelFactories.
 * injectIfNeeded assumes the instance is a LoyaltyAdFragment.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.loyalty.ad.LoyaltyAdFragment;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends ComposeFragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentManager;
    @Override
    public final Context getContext() {
        // Returns null while the fragment has no context, unless disableGetContext is set;
        // otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }
    /**
     * Set from FragmentGetContextFix inside initComponentManager; false until that runs.
     */
    public boolean disableGetContext;
    public HiltBaseFragment() {
        disableGetContext = false;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    /**
     * volatile so the double-checked locking in generatedComponent sees a fully built manager when
     * another thread created it.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    @Override
    public final Object generatedComponent() {
        // The outer null test skips the lock once the manager exists; the inner test stops two
        // threads from each creating one.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }
    public final void initComponentManager() {
        // Runs its body once per instance; componentManager is never cleared, so later calls keep
        // the first wrapper.
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentManager;
        // A second attach passes only when the existing wrapper resolves to the same activity;
        // otherwise checkState throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }
    public boolean injected = false;
    public final void injectIfNeeded() {
        // The injected flag limits the field assignment to the first attach; later attaches leave
        // analytics as already set.
        if (!injected) {
            injected = true;
            // Field injection straight from the generated fragment component.
            LoyaltyAdFragmentInjector injector = (LoyaltyAdFragmentInjector) generatedComponent();
            ((LoyaltyAdFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }
}
