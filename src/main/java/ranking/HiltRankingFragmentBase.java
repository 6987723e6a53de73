/*
 * Fragment base for the ranking screen that lazily builds its dependency component, wraps context
 * and inflater with it, and injects analytics on attach. Both onAttach overloads run
 * initContextWrapper before inject, and inject runs at most once per instance. The component
 * manager is created under a lock. inject casts this to PrileRaRankingFragment and the component
 * to AppComponent.
 */
package ranking;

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
import com.renneno.ecommerce.ui.modules.account.prilera.ranking.PrileRaRankingFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class HiltRankingFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Copied from FragmentGetContextFix when the wrapper is first built; when true, getContext
     * keeps returning the wrapper with no attached context.
     */
    public boolean contextInjected = false;
    /**
     * Volatile so the unlocked null check sees a manager fully built by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Created once and returned by getContext for the life of the fragment.
     */
    public FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @SuppressWarnings("deprecation")
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses the wrapper, so inflated views resolve dependencies through
        // this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Second check inside the lock stops two threads that both saw null from creating
                // two managers.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so injected view models can be built for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Later calls find contextWrapper set and leave both fields unchanged.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Called when the Hilt Fragment is first attached to context.
    public final void inject() {
        if (!injected) {
            injected = true;
            // The component is reached through AppComponent and FragmentComponent casts to get the
            // analytics provider.
            AppComponent fragmentComponent = (AppComponent) generatedComponent();
            ((PrileRaRankingFragment) HiltRankingFragmentBase.this).analytics = (Analytics) ((FragmentComponent) fragmentComponent).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // With no attached context, null is returned unless contextInjected was set when the
        // wrapper was built.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        // The superclass records the call.
        super.onAttach(activity);
        // Passes on the first attach, or on a repeat attach to the same activity the wrapper
        // already points to.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
