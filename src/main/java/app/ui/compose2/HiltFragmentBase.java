/*
 * Lets the RMA history fragment take part in Hilt injection. onAttach builds the wrapped context
 * once and then injects the analytics field. onGetLayoutInflater clones the inflater onto a
 * wrapper, and the default view model factory goes through Hilt's fragment factory. The component
 * used for injection is created lazily in generatedComponent. injectOnce casts that component to
 * RmaHistoryFragmentInjector and this object to RmaHistoryFragment, so only that subclass can use
 * it.
 */
package app.ui.compose2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;

import com.renneno.ecommerce.analytics.Analytics;

import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for RmaHistoryFragment: wraps the context and injects analytics once per instance.
 */
public abstract class HiltFragmentBase extends NavigationComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Built from the first base context seen and kept after that.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Result of the Hilt flag check on the base context; getContext reads it when the base context
     * is null.
     */
    public boolean hasContextInjection = false;
    public final Object lock = new Object();
    /**
     * Set before the field is assigned, so a second onAttach never injects again, even if the
     * first attempt threw.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check inside the lock keeps two threads from both creating a
            // manager.
            synchronized (lock) {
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

    public final void initContextOnce() {
        if (this.contextWrapper == null) {
            Context contextSuper = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(contextSuper, this);
            this.hasContextInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!(injected)) {
            injected = true;

            // Throws ClassCastException if the component does not implement
            // RmaHistoryFragmentInjector or this is not an RmaHistoryFragment.
            RmaHistoryFragmentInjector injector = (RmaHistoryFragmentInjector) generatedComponent();
            ((RmaHistoryFragment) this).analytics = ((Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get());
        }
    }

    // Without a base context the wrapper is only handed out when context injection is required.
    @Override
    public final Context getContext() {
        if (super.getContext() == null) {
            if (!(this.hasContextInjection)) {
                return null;
            }
        }
        initContextOnce();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists, the new activity must be the one it was built for;
        // otherwise checkState throws with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextOnce();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextOnce();
        injectOnce();
    }
}
