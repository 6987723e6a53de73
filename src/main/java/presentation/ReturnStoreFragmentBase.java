/*
 * Hilt base for the return store fragment. It creates the FragmentComponentManager lazily, gives
 * the fragment and its inflater a FragmentContextWrapper bound to this fragment, and injects
 * ReturnStoreFragment once. Injection sets two members: Analytics from the application component
 * and appLocationManager from a provider on the fragment component. Both onAttach overloads create
 * the wrapper before injecting. getContext then returns the wrapper, and view models are built by
 * Hilt's fragment factory.
 */
package presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.ReturnStoreFragment;

import app.navigation7.FragmentComponent;

public abstract class ReturnStoreFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper contextWrapper;
    public boolean disableGetContext = false;
    /**
     * Volatile so that double-checked locking in generatedComponent hands other threads a
     * completely built manager; creation is guarded by componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set ahead of the injection so later onAttach calls skip it and each instance is injected at
     * most once.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Layouts inflated here get the Hilt wrapper as their context through the cloned inflater.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once a manager exists; the inner one keeps racing threads
        // from creating two.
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
        // The inherited factory is passed to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper; it also stores Hilt's FragmentGetContextFix
        // setting read from the raw context.
        if (contextWrapper == null) {
            Context fragmentContext = super.getContext();
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(fragmentContext, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ReturnStoreFragment_GeneratedInjector injector =
                    ((ReturnStoreFragment_GeneratedInjector) generatedComponent());
            // The cast requires this base to be extended only by ReturnStoreFragment.
            ReturnStoreFragment thisFragment = (ReturnStoreFragment) this;
            FragmentComponent component = (FragmentComponent) injector;
            thisFragment.analytics =
                (Analytics)
                    component
                        .applicationComponent
                        .getAnalyticsManagerProvider()
                        .get();
            // Unlike the analytics member, the location manager comes from the fragment
            // component's own provider rather than the application component.
            thisFragment.appLocationManager =
                    component.provider.get();
        }
    }

    @Override
    public final Context getContext() {
        // When the raw context is null, null is returned unless disableGetContext is set; then the
        // wrapper from an earlier attach is still returned.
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
        // Fails on a second attach to a different activity, since the wrapper and component were
        // built for the first one.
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
        // Same wrapper-then-inject order as the Activity overload, without checking which activity
        // is attached.
        initializeComponentContext();
        injectIfNeeded();
    }
}
