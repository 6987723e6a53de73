/*
 * Hilt base for the orders menu Compose fragment. It creates its FragmentComponentManager once
 * under a lock, wraps both the layout inflater and getContext() in the component's context, and
 * sets the Analytics field of OrdersMenuFragment the first time it attaches. Each attach path must
 * build the wrapper before injecting, and both steps run at most once per instance.
 */
package app.orders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.orders.OrdersMenuFragment;

import app.ui.base2.ComposeFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class OrdersMenuFragmentBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so a manager assigned inside the synchronized block is fully visible to threads
     * that read it without the lock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean disableContextInjection = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a clone whose context is the component wrapper, not the plain
        // fragment context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // A fast path skips the lock once the manager exists; the check inside the lock keeps two
        // racing threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Decorates the default factory with Hilt's, so injected view models resolve through this
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextIfNeeded() {
        if (componentContext == null) {
            // Runs only on the first call; later calls keep the first wrapper even when attached
            // again.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Marked before the component lookup, so calls from both onAttach overloads inject
            // only once.
            injected = true;
            // Requires this object to be an OrdersMenuFragment, since the injected analytics field
            // is set through a cast to that class.
            OrdersMenuFragmentInjector injector = (OrdersMenuFragmentInjector) generatedComponent();
            ((OrdersMenuFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no host context, unless an earlier init found the
        // flag disabled, in which case the existing wrapper is returned.
        if (super.getContext() == null && !disableContextInjection) {
            return null;
        }
        initContextIfNeeded();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects an attach whose activity differs from the one behind the wrapper from an earlier
        // attach.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        // Base attach completes first, then the wrapper is built from super.getContext().
        super.onAttach(context);
        initContextIfNeeded();
        injectIfNeeded();
    }
}
