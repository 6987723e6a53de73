/*
 * Base for CartRemoveDialogFragment, a ComposeDialogFragment, that wires in Hilt injection.
 * Attaching wraps the host context in a FragmentContextWrapper and then fills the subclass's
 * analytics field from the fragment component. A lazily created, lock-guarded
 * FragmentComponentManager supplies that component. getContext and the layout inflater expose the
 * wrapped context, and the view-model factory goes through Hilt's defaults. Each attach overload
 * calls ensureContext, then inject.
 */
package app.ui.cart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cart.remove.CartRemoveDialogFragment;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseCartRemoveDialogFragment extends ComposeDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first ensureContext call and reused afterwards; null before that.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Hilt's get-context flag, read once when the wrapper is built; true lets getContext return
     * the wrapper after the superclass context becomes null.
     */
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Keeps inject from assigning analytics more than once across the two attach overloads.
     */
    public boolean injected = false;

    /**
     * Only the first call builds the wrapper and reads the flag; both come from the superclass
     * context at that moment.
     */
    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * injected is set before the casts, so one failed attempt is not repeated; only
     * CartRemoveDialogFragment passes the cast of this.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            CartRemoveDialogComponent component = (CartRemoveDialogComponent) generatedComponent();
            CartRemoveDialogFragment fragment = (CartRemoveDialogFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) component;
            // Analytics is taken from the application component's provider through the fragment
            // component.
            fragment.analytics = (Analytics) fragmentComponent.applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists; the inner one, under the lock,
        // keeps a racing thread from creating a second manager.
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
        // The superclass factory is handed to Hilt's fragment factory, which wraps it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // null comes back only when the superclass context is null and the flag is false;
        // otherwise a wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        // The base attach passes the fragment's super-call check.
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists; after that, the activity must match
        // the one found from the existing wrapper.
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
