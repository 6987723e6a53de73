/*
 * Hilt base for the ambassador details fragment. It lazily creates a FragmentComponentManager,
 * wraps the host context and the layout inflater in a FragmentContextWrapper tied to this
 * fragment, and fills the Analytics field of AmbassadorDetailsFragment once. Both onAttach
 * overloads build the wrapper before injecting, so the component is first used with the wrapper in
 * place. getContext hands out the wrapper instead of the raw context, and view models are created
 * through Hilt's fragment factory.
 */
package ambassador.details;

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
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsFragment;

import app.navigation7.FragmentComponent;

public abstract class AmbassadorDetailsFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean disableGetContext = false;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager; componentLock guards that creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting so that repeated onAttach calls inject at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive the Hilt context wrapper rather than the plain
        // inflater context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking once the manager exists; the second, under the lock,
        // stops two threads from each creating one.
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
        // Hilt's fragment factory is given the inherited factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs only once: later calls keep the first wrapper. disableGetContext records Hilt's
        // FragmentGetContextFix setting, read from the raw context.
        if (contextWrapper == null) {
            Context fragmentContext = super.getContext();
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(fragmentContext, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // Casts this to AmbassadorDetailsFragment, so only that class may extend this base.
            // The Analytics instance comes from the application component's analytics provider.
            AmbassadorDetailsFragment_GeneratedInjector injector =
                    ((AmbassadorDetailsFragment_GeneratedInjector) generatedComponent());
            ((AmbassadorDetailsFragment) this).analytics =
                (Analytics)
                    ((FragmentComponent) injector)
                        .applicationComponent
                        .getAnalyticsManagerProvider()
                        .get();
        }
    }

    @Override
    public final Context getContext() {
        // While the raw context is null, null is returned unless disableGetContext is set. In that
        // case the wrapper built at an earlier attach keeps being returned.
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
        // Fails if the fragment is attached again to a different activity, since the existing
        // wrapper and component belong to the first one.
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
        // Same order as the Activity overload: wrapper first, then injection, but without the
        // same-activity check.
        initializeComponentContext();
        injectIfNeeded();
    }
}
