/*
 * Base fragment that gives its subclass a Hilt component. Both the fragment's context and its
 * layout inflater are wrapped, so lookups resolve through a FragmentComponentManager that is
 * created lazily. Each onAttach overload first builds the wrapped context, or keeps the one it
 * already has, and then injects once. Injection casts this to CartOverviewAddressesFragment and
 * fills its analytics field from the application component's provider. getContext hands out the
 * wrapper instead of the host context, and the default ViewModel factory is routed through Hilt's
 * fragment factory.
 */
package app.cart.addresses;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Sets up the fragment's component context and injects its analytics dependency
public abstract class CartOverviewAddressesBaseFragment extends ComposeFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the double-checked creation in generatedComponent makes the fully built manager
     * visible to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;

    /**
     * Monitor used only for that creation; it is final and set in the constructor, before any
     * lookup can happen.
     */
    public final Object componentLock;

    public CartOverviewAddressesBaseFragment() {
        this.disableGetContext = false;
        this.componentLock = new Object();
        injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context, so views inflated through it resolve against
        // this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer test skips the lock once the manager exists, and the inner test stops two
        // racing threads from each building one.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    /**
     * Read from the Hilt flag when the context is first set up; while true, getContext keeps
     * returning the wrapper even without a host context.
     */
    public boolean disableGetContext;
    public boolean injected;
    /**
     * The wrapped context, null until the first initializeComponentContext call and then kept for
     * the life of the fragment.
     */
    public FragmentContextWrapper componentManager;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep the existing
        // wrapper.
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // Set before the lookup, so a repeated onAttach skips injection.
            injected = true;
            // The cast throws ClassCastException if any class other than
            // CartOverviewAddressesFragment extends this base.
            CartOverviewAddressesFragment fragment = (CartOverviewAddressesFragment) this;
            ConfigManager component = (ConfigManager) generatedComponent();
            FragmentComponent fragmentComponent = (FragmentComponent) component;
            fragment.analytics = (Analytics) fragmentComponent.applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag off, this returns null instead of the stale wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentManager;
        // A first attach passes because the wrapper is still null; a later attach whose wrapper
        // belongs to another activity fails the check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }
}
