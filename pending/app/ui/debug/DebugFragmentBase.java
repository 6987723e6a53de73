/*
 * Gives a debug-screen fragment its dependency component and a wrapped Context. Attaching runs
 * initializeComponentContext first, which wraps the host context once, and then inject, which
 * takes Analytics from a component built lazily on first use and puts it into the DebugFragment
 * subclass. Each of these two steps guards itself against running twice. getContext and the layout
 * inflater hand out the wrapper instead of the raw context, and the ViewModel factory is routed
 * through DefaultViewModelFactories around the default one.
 */
package app.ui.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;

import app.ui.base2.ComposeFragment;

import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;

import app.util.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;

import com.renneno.ecommerce.ui.modules.account.settings.debug.DebugFragment;

import app.di.managers.ComponentManager;
import app.di.managers.FragmentContextWrapper;

import app.di.internal.GeneratedComponentManager;

public abstract class DebugFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean disableGetContextFix = false;
    /**
     * Volatile so that the unlocked null check in generatedComponent only ever sees a fully built
     * ComponentManager published by another thread.
     */
    public volatile ComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceBundle) {
        // The inflater is cloned with a wrapper around it, so views inflated for this fragment
        // receive the wrapped context rather than the plain one.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceBundle);
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so racing first calls build a single
        // ComponentManager and later calls never take the lock.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            // Runs at most once per instance; the get-context flag is read from the same unwrapped
            // context at that moment and never refreshed.
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The injected flag is set before the lookup, so a repeated attach never reassigns
            // analytics; the cast to DebugFragment throws ClassCastException for any other
            // subclass.
            DebugFragmentInjector component = (DebugFragmentInjector) generatedComponent();
            ((DebugFragment) this).analytics =
                    (Analytics) ((FragmentComponent) component).applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach disableGetContextFix is still false, so an unattached fragment
        // returns null. After detaching, the cached wrapper is returned only if the flag read at
        // attach time was true.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // Fails with the message when a wrapper already exists from an earlier attach and its
        // activity differs from the one now attaching.
        Preconditions.checkState(fragmentContextWrapper == null || ComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // This overload skips the activity check and only wraps and injects.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
