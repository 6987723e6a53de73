/*
 * Adds Hilt injection and navigation to a compose fragment. The component manager is built lazily
 * under componentLock. The fragment's context is wrapped once in a FragmentContextWrapper, and the
 * wrapper is returned from getContext and used for inflation. Each onAttach fills
 * MilitarySuccessFragment's analytics field from the component, at most once. navigate hands
 * directions to the enclosing NavHostFragment's controller.
 */
package app.ui.military;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.activities.military.success.MilitarySuccessFragment;

public abstract class HiltMilitarySuccessFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so that the first, unlocked check in generatedComponent can safely observe a
     * manager created by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * True when the get-context fix is disabled; in that case getContext returns the stored
     * wrapper even after the superclass context becomes null.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    /**
     * Guards inject, because the framework's onAttach(Context) can call onAttach(Activity) and
     * both overloads inject.
     */
    public boolean injected = false;

    public HiltMilitarySuccessFragmentBase() {
        super();
    }

    @Override 
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the Hilt wrapper as their context, so they can reach the fragment
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from creating a second manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (componentContext == null) {
            // The wrapper is built once, from the superclass context; later calls keep it even if
            // the fragment is attached again.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // This cast and the one below it require the fragment to be a MilitarySuccessFragment
            // and the component to implement both interfaces.
            final MilitarySuccessFragmentInjector component = (MilitarySuccessFragmentInjector) generatedComponent();
            ((MilitarySuccessFragment) this).analytics = (Analytics) ((FragmentComponent) component).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // With no superclass context and the flag false, null is returned; otherwise the existing
        // or newly built wrapper is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // The check fails only when an earlier wrapper belongs to a different activity than the
        // one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    // The success screen's way on (declared nowhere, written from the fragment's call).
    public final void navigate(NavDirections directions) {
        // findNavController searches up the fragment hierarchy for a NavHostFragment and throws
        // IllegalStateException if it finds none.
        NavHostFragment.findNavController(this).navigate(directions);
    }
}
