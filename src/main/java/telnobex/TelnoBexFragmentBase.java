/*
 * Hilt base for the TelnoBex fragment. It builds a FragmentComponentManager when first needed,
 * wraps the fragment's context and inflater in a FragmentContextWrapper bound to this fragment,
 * and injects Analytics into TelnoBexFragment once. Each onAttach overload prepares the wrapper
 * and then injects, so the component is only reached with the wrapper ready. getContext returns
 * the wrapper, and view models are created through Hilt's fragment factory.
 */
package telnobex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexFragment;

import app.navigation7.FragmentComponent;

public abstract class TelnoBexFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean disableGetContext = false;
    /**
     * Volatile so the manager created under double-checked locking in generatedComponent is seen
     * fully built by all threads; componentLock guards creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Marked true before injecting, so a repeated onAttach cannot inject a second time.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater makes views inflated for this fragment use the Hilt wrapper as their
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids the lock once a manager exists; the second, inside the lock,
        // prevents a duplicate from a concurrent caller.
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
        // Hilt's fragment factory takes the inherited default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The wrapper is created once; the FragmentGetContextFix setting is read from the raw
        // context at the same time.
        if (contextWrapper == null) {
            Context fragmentContext = super.getContext();
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(fragmentContext, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The cast means only TelnoBexFragment may extend this base. Analytics comes from the
            // application component's analytics provider.
            TelnoBexFragment_GeneratedInjector injector =
                    ((TelnoBexFragment_GeneratedInjector) generatedComponent());
            ((TelnoBexFragment) this).analytics =
                (Analytics)
                    ((FragmentComponent) injector)
                        .applicationComponent
                        .getAnalyticsManagerProvider()
                        .get();
        }
    }

    @Override
    public final Context getContext() {
        // With a null raw context the result is null, unless disableGetContext is set, in which
        // case the earlier wrapper is returned.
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
        // Rejects attaching again to a different activity, because the wrapper and component
        // remain bound to the original one.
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
        // Follows the Activity overload's order of wrapper then injection, leaving out the
        // same-activity check.
        initializeComponentContext();
        injectIfNeeded();
    }
}
