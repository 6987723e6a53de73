/*
 * Connects the size-filter fragment to Hilt. On attach it wraps the host context once through
 * FragmentComponentManager and then injects Analytics into the FiltersSizeFragment subclass from a
 * component created lazily on first use. getContext and the layout inflater return the wrapped
 * context, so lookups from both code and inflated views reach the fragment's component. ViewModels
 * are created through Hilt's DefaultViewModelFactories around the default factory.
 */
package app.ui.filters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;

import app.ui.base2.ComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;

import com.renneno.ecommerce.ui.modules.account.personalization.filters.size.FiltersSizeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class FiltersSizeFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentManager;
    public boolean disableGetContextFix = false;
    /**
     * Volatile so that the lock-free check in generatedComponent reads only a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceBundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceBundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids locking once the manager exists, and the
        // inner check stops two racing threads from each building one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The wrapper is created only on the first call, and the get-context flag is read from the
        // same unwrapped context at that moment.
        if (this.componentManager == null) {
            Context context = super.getContext();
            FragmentContextWrapper wrappedContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.componentManager = wrappedContext;
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // A second attach returns here and keeps the first injected Analytics. The flag is set
        // before the lookup, so it stays set even if the lookup or the FiltersSizeFragment cast
        // throws.
        if (this.injected) {
            return;
        }
        this.injected = true;
        FiltersSizeFragmentInjector generatedComponent = (FiltersSizeFragmentInjector) this.generatedComponent();
        FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent;
        ((FiltersSizeFragment) this).analytics = (Analytics) fragmentComponent.applicationComponent.getAnalyticsManagerProvider().get();
    }

    @Override
    public final Context getContext() {
        // With the fix enabled (flag false), a detached fragment reports null like a plain
        // Fragment. With the fix disabled, the wrapper created at the first attach keeps being
        // returned after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than the one now attaching, for example when the same instance is attached again after
        // its activity was recreated.
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // The Context overload skips the activity check and only wraps and injects.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
