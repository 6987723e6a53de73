/*
 * Base for the category filters fragment that connects it to Hilt injection. It builds a context
 * wrapper bound to this fragment and returns that wrapper from getContext and through the layout
 * inflater. On the first attach it puts the analytics field in place from a fragment component
 * that is created lazily. The wrapper must exist before getContext can return it, and injection
 * goes through generatedComponent, whose manager is built at most once under a lock.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.ui.modules.account.personalization.filters.category.FiltersCategoryFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.base2.ComposeFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

public abstract class BaseHiltFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first call to initComponentManager. After that, getContext returns this same
     * wrapper every time.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Set from the framework flag when the wrapper is built. When true, getContext goes on to
     * build the wrapper even without a base context.
     */
    public boolean disableGetContext = false;
    /**
     * Volatile so that a thread taking the fast path in generatedComponent sees a manager fully
     * built by another thread.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object lock = new Object();
    /**
     * Both onAttach overloads call injectFragment, and this flag keeps the analytics field from
     * being assigned a second time.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a clone of the inflater wrapped in this fragment's context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. Once the field is set, no lock is taken. The locked recheck
        // stops two threads from each creating a manager.
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // The disable flag is read from the same base context that is being wrapped, and only
            // on the first call.
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // The flag is set before the lookup, so a failing cast or provider is not retried.
            // Casting this to FiltersCategoryFragment requires the concrete subclass to be that
            // type.
            FiltersCategoryFragment_GeneratedInjector injector = (FiltersCategoryFragment_GeneratedInjector) generatedComponent();
            ((FiltersCategoryFragment) this).analytics = (com.renneno.ecommerce.analytics.Analytics)
                    ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the fix flag not disabled, this returns null instead of
        // creating a wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        // The framework's called flag is not reachable from here: super sets it.
        super.onAttach(activity);
        FragmentContextWrapper context = componentManager;
        // The state check fails with this message when the fragment attaches to an activity other
        // than the one its existing wrapper was built from.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }
}
