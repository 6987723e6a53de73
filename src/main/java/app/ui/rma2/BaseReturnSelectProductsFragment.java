/*
 * Base for ReturnSelectProductsFragment that performs Hilt injection. On attach it wraps the host
 * context in a FragmentContextWrapper, then inject fills the subclass's analytics field from the
 * fragment component. A FragmentComponentManager, created lazily under a lock, supplies that
 * component. getContext and the layout inflater expose the wrapper, and the view-model factory
 * passes through Hilt's defaults. ensureContext runs before inject in both onAttach overloads.
 */
package app.ui.rma2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsFragment;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;


public abstract class BaseReturnSelectProductsFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Assigned on the first ensureContext call and then reused; null before then.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Read from Hilt's get-context flag when the wrapper is made; true keeps getContext returning
     * the wrapper after the superclass context is gone.
     */
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Lets inject set analytics at most once, though both attach overloads call it.
     */
    public boolean injected = false;

    /**
     * Only the first call creates the wrapper and reads the flag, both from the superclass context
     * at that time.
     */
    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Marking injected before the casts means a failed cast is not retried; the cast of this works
     * only for ReturnSelectProductsFragment.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ReturnSelectProductsComponent component = (ReturnSelectProductsComponent) generatedComponent();
            ReturnSelectProductsFragment fragment = (ReturnSelectProductsFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) component;
            // Analytics comes from the application component's provider, reached through the
            // fragment component.
            fragment.analytics = (Analytics) fragmentComponent.applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer null check avoids the lock once the manager exists; the check inside it stops
        // concurrent callers from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment see the wrapped context.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // null is returned only while the superclass context is null and the flag is false;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach, with no wrapper, always passes; later ones must reach the same activity
        // as the existing wrapper.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
