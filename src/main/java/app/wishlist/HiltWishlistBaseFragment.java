/*
 * Gives the wish-list fragment its Hilt component, its wrapped context and its injected analytics.
 * The component manager is created lazily under a lock, the context wrapper is built on first
 * need, and injection runs once on attach. Both onAttach overloads build the wrapper before
 * injecting.
 */
package app.wishlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.wishlist.WishlistFragment;

import app.navigation7.FragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class HiltWishlistBaseFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean hasParentContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this fragment instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                // Checked again inside the lock so two threads racing past the first check create
                // only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Set only when the wrapper is first made; when true, getContext keeps returning that
            // wrapper after the base context becomes null.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // Set before the lookup so a later attach skips injection.
            injected = true;
            // The component must implement both WishlistComponent and FragmentComponent, and this
            // object must be a WishlistFragment, or the casts throw ClassCastException.
            WishlistComponent component = (WishlistComponent) generatedComponent();
            ((WishlistFragment) this).analytics =
                    (Analytics) ((FragmentComponent) component).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no context unless the flag allows the wrapper anyway
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentContext;
        // A later attach to a different activity throws IllegalStateException; a first attach,
        // with no wrapper yet, passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }
}
