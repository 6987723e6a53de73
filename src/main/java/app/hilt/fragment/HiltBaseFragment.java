/*
 * Fragment base that sets up Hilt injection for this instance as a PriledexFragment. It wraps the
 * host context and layout inflater in Hilt's fragment context wrapper and creates the component
 * manager on first use. On attach it copies an Analytics and a PriledexHelper from the application
 * component's providers into the fragment. getContext returns the wrapper in place of the host
 * context.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.AppModule;
import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.help.priledex.PriledexFragment;
import com.renneno.ecommerce.util.PriledexHelper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends ComposeFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until initializeContext first runs; after that it is kept for the life of the instance.
     */
    public ContextWrapper componentContext;

    /**
     * Set from FragmentGetContextFix on first initialization; when true, getContext keeps
     * returning the wrapper after the host context is gone.
     */
    public boolean disableGetContext = false;

    /**
     * Volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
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
        // Hilt wraps the default factory so the view models it knows about get injected
        // dependencies, and others fall back to the super factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both, even
        // after a reattach.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean injected = false;
    /**
     * The injected flag makes repeated attach calls inject only once. The cast assumes this
     * instance is a PriledexFragment.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            PriledexFragment injectable = (PriledexFragment) this;
            // Both fields are read from providers on the application component, and each result is
            // cast, throwing ClassCastException if it has another type.
            AppModule appComponent = component.applicationComponent;
            injectable.analytics = (Analytics) appComponent.getAnalyticsManagerProvider().get();
            injectable.priledexHelper = (PriledexHelper) appComponent.getDelayed43().get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless disableGetContext is set, in which case the earlier
        // wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper componentContext = this.componentContext;
        // Fails when a wrapper built for an earlier activity exists and the new activity differs.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context must exist before inject, because inject gets the component through generatedComponent().
        initializeContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same order as the Activity overload, without the different-activity check.
        initializeContext();
        inject();
    }
}
