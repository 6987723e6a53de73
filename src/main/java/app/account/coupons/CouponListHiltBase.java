/*
 * Base fragment for the coupon list that sets up dependency injection on attach. Each attach wraps
 * the host context once, builds a single FragmentComponentManager on first use and then fills the
 * analytics field of the concrete fragment. The same context wrapper is used for layout inflation
 * and returned from getContext. The view-model factory goes through Hilt's default fragment
 * factories. Each onAttach variant calls initComponentManager before injectFragment, because
 * injection reads the component that the manager provides.
 */
package app.account.coupons;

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
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class CouponListHiltBase extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Context wrapper made from the host context on the first initComponentManager call and kept
     * after that.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Holds whether FragmentGetContextFix is disabled for the context, and getContext reads it.
     */
    public boolean injected;
    /**
     * Guards the one-time creation of generatedComponentManager.
     */
    public final Object componentManagerLock;
    /**
     * Set before injection runs, so the analytics field is assigned at most once per instance.
     */
    public boolean injectionDone;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    
    public CouponListHiltBase() {
        this.generatedComponentManager = null;
        this.componentManagerLock = new Object();
        this.injected = false;
        this.injectionDone = false;
    }

    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceStateBundle) {
        LayoutInflater layoutinflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceStateBundle);
        // Inflated views get a context wrapped for this fragment rather than the plain host
        // context.
        LayoutInflater layoutinflater = layoutinflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutinflaterOnGetLayoutInflater, this));
        return layoutinflater;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.generatedComponentManager == null) {
            Object componentManagerLock = this.componentManagerLock;

            synchronized (componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can come from the fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        // Later calls keep the first wrapper and the first flag value.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // The flag is set before the component is read, so an injection that throws is not tried
        // again.
        if (!this.injectionDone) {
            this.injectionDone = true;
            CouponListFragmentInjector injector = (CouponListFragmentInjector) this.generatedComponent();
            // The cast needs this instance to be a CouponListFragment, and the generated component
            // must be both a CouponListFragmentInjector and a FragmentComponent.
            CouponListFragment listFragment0 = (CouponListFragment) this;
            listFragment0.analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    
    @Override
    public final Context getContext() {

        // Null is returned only when the fragment has no context and the flag is false; otherwise
        // the wrapper is created if needed and returned.
        if (super.getContext() == null) {
            if (!this.injected) return null;
        }

        initComponentManager();
        return this.componentManager;
    }

    
    @Override
    public final void onAttach(Activity activity0) {
        boolean error;
        Object platformCurrentActivity;
        super.onAttach(activity0);
        error = true;
        FragmentContextWrapper componentManager = this.componentManager;

        if (componentManager != null) {
            platformCurrentActivity = FragmentComponentManager.findActivity(componentManager);
            // The flag turns false only when a wrapper already exists and its activity is a
            // different object from the one being attached.
            if (platformCurrentActivity != activity0) {
                error = false;
            }
        }

        // Attaching again to a different activity fails here, before any re-initialisation or
        // injection.
        Preconditions.checkState(error, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    
    @Override
    public final void onAttach(Context context0) {
        // This variant skips the activity check and only initialises and injects.
        super.onAttach(context0);
        initComponentManager();
        injectFragment();
    }
}
