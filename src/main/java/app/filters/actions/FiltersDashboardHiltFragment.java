/*
 * Connects a Compose fragment to Hilt. It lazily builds a FragmentComponentManager, wraps the host
 * context and the layout inflater around this fragment, and injects analytics once on attach. Both
 * onAttach overloads create the context wrapper before injecting, and injection casts this to
 * FiltersDashboardFragment, so the runtime instance must be of that type.
 */
package app.filters.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard.FiltersDashboardFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class FiltersDashboardHiltFragment extends ComposeFragment implements GeneratedComponentManager<Object> {

    public FragmentContextWrapper componentManager;
    /**
     * This field is volatile so that the unlocked first check in generatedComponent sees a fully
     * built manager once another thread has set it.
     */
    public volatile FragmentComponentManager componentManagerHolder;
    public boolean hasParentContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManagerHolder == null) {
            // The check is repeated under the lock so that two threads racing past the first check
            // still create only one manager.
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Runs on the first call only. hasParentContext stores whether the
            // FragmentGetContextFix check reports disabled, and getContext consults it later.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragmentOnce() {
        if (!injected) {
            // This is set before injecting, so a later attach through either overload leaves the
            // injected analytics untouched.
            injected = true;

            FiltersDashboardComponent component =
                (FiltersDashboardComponent) generatedComponent();
            FiltersDashboardFragment instance = (FiltersDashboardFragment) this;
            // Analytics comes from the application-level component's provider.
            instance.analytics = (Analytics) ((FragmentComponent) component).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Once the host context is gone this returns null, unless the FragmentGetContextFix check
        // was recorded as disabled; in that case the earlier wrapper is returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrappedContext = componentManager;
        // On a repeat attach the existing wrapper must resolve to this same activity, or
        // checkState throws. A first attach passes while the wrapper is still null.
        Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragmentOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragmentOnce();
    }
}
