/*
 * Connects a Compose fragment to Hilt dependency injection. It wraps the fragment's context and
 * layout inflater in a Hilt context wrapper, builds the fragment's component lazily, and sends
 * default ViewModel creation through Hilt's factory. Both onAttach overloads create the wrapper
 * first and then run a one-time injection that takes the analytics manager from the application
 * component, so the wrapper exists before any dependency lookup. Once the wrapper exists,
 * getContext returns it instead of the raw host context.
 */
package app.deliverypoints;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapFragment;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Written once under lock and read without it in generatedComponent; volatile makes a
     * component built on one thread visible to the others.
     */
    public volatile FragmentComponentManager componentHolder;
    public FragmentContextWrapper componentManager;
    /**
     * Guards the second null check in generatedComponent, so concurrent first calls create only
     * one FragmentComponentManager.
     */
    public final Object lock = new Object();
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When true,
     * getContext keeps returning the wrapper even after the host context has gone null.
     */
    public boolean injectedFlag = false;
    /**
     * Stays true after the first injection, so a later onAttach does not assign the analytics
     * field again.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper only on the first call; later calls keep that first wrapper and the flag
     * read alongside it.
     */
    public final void createComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectedFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, or after detach with the fix enabled, this returns null instead of a
        // stale wrapper.
        if (super.getContext() == null && !this.injectedFlag) {
            return null;
        }
        createComponentManager();
        return this.componentManager;
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check skips the lock once the holder exists,
        // and the check inside the lock stops a second thread from replacing it.
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the framework default, so ViewModels that are
        // not Hilt-injected still get created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with the cloned inflater receive the Hilt wrapper as their context
        // instead of the plain activity context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // On a repeated attach, the existing wrapper's activity must be the one now attaching;
        // otherwise checkState throws IllegalStateException with this message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        injectOnce();
    }

    // Injects the analytics dependency the first time this fragment is attached.
    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // The flag is set before the component lookup, so the injection is attempted only once.
        this.injected = true;
        ((DeliveryPointsMapFragment) this).analytics = (Analytics) ((FragmentComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // The Context overload runs the same setup but has no check for a changed activity.
        super.onAttach(context);
        createComponentManager();
        injectOnce();
    }
}
