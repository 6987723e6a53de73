/*
 * Routes this fragment's context, layout inflater and default ViewModel factory through Hilt's
 * FragmentComponentManager. Both onAttach overloads wrap the host context first and then call
 * inject, which sets the ObdeRioFragment analytics field from the application component's
 * provider. getContext returns the wrapper, creating it on demand, in place of the raw host
 * context.
 */
package app.compose2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.coupons.merge.ObdeRioFragment;

import app.navigation7.FragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

/**
 * Hilt base for ObdeRioFragment: wraps the context, builds the component lazily, and injects
 * analytics once per instance.
 */
public abstract class HiltBaseFragment extends ComposeFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    /**
     * It is volatile so that a thread passing the unsynchronized null check in generatedComponent
     * sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Taken from FragmentGetContextFix when the wrapper is made. When true, getContext keeps
     * returning the wrapper even while the base context is null.
     */
    public boolean hasContext = false;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a Hilt context wrapper so views inflated for this fragment
        // get that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (this.generatedComponent == null) {
            synchronized (this.lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the component is fetched, so inject never runs twice even if the
        // fetch or cast throws.
        this.injected = true;
        // The cast assumes this object is a ObdeRioFragment and the component implements its
        // injector.
        ObdeRioFragment_GeneratedInjector injector = (ObdeRioFragment_GeneratedInjector) generatedComponent();
        ((ObdeRioFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
    }

    @Override
    public final Context getContext() {
        // Before the first attach the base context is null, so this returns null unless an earlier
        // wrap set the fix flag.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // Fails if a wrapper from an earlier attach points at a different activity than this one,
        // such as a retained instance reattached to a new activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
