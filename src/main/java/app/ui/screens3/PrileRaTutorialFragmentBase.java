/*
 * Hilt base for the PrileRa tutorial fragment. It creates its FragmentComponentManager on first
 * use, replaces the fragment's context and inflater context with a FragmentContextWrapper bound to
 * this fragment, and injects Analytics into PrileRaTutorialFragment one time. Each onAttach
 * overload sets up the wrapper and then injects, so the component is reached only after the
 * wrapper exists. getContext returns that wrapper, and view models come from Hilt's fragment
 * factory.
 */
package app.ui.screens3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.prilera.tutorial.PrileRaTutorialFragment;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class PrileRaTutorialFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper contextWrapper;
    public boolean disableGetContext = false;
    /**
     * Volatile so the double-checked locking in generatedComponent makes the finished manager
     * visible to every thread; componentLock serializes its creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the injection itself, so a second onAttach does not inject again.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so layouts inflated for this fragment see the Hilt wrapper as their
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice, outside and inside the lock, so the manager is built exactly once without
        // locking on later calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited default factory, which it receives as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Builds the wrapper only on the first call and records Hilt's FragmentGetContextFix
        // setting from the raw context at that moment.
        if (contextWrapper == null) {
            Context fragmentContext = super.getContext();
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(fragmentContext, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // Requires this to be a PrileRaTutorialFragment, because the cast fails otherwise.
            // Analytics is taken from the application component's analytics provider.
            PrileRaTutorialFragment_GeneratedInjector injector =
                    ((PrileRaTutorialFragment_GeneratedInjector) generatedComponent());
            ((PrileRaTutorialFragment) this).analytics =
                (Analytics)
                    ((FragmentComponent) injector)
                        .applicationComponent
                        .getAnalyticsManagerProvider()
                        .get();
        }
    }

    @Override
    public final Context getContext() {
        // With no raw context, null is returned unless disableGetContext is set; in that case the
        // earlier wrapper is still handed out.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper currentContextWrapper = contextWrapper;
        // Refuses a repeat attach to another activity, because the wrapper and component stay tied
        // to the first activity.
        Preconditions.checkState(
                currentContextWrapper == null
                        || FragmentComponentManager.findActivity(currentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Mirrors the Activity overload's order of wrapper then injection, without the activity
        // comparison.
        initializeComponentContext();
        injectIfNeeded();
    }
}
