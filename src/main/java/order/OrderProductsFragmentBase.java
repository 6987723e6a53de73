/*
 * Hilt base for the order products fragment. On attach it wraps the host context in a
 * FragmentContextWrapper, then injects the analytics field once from the component that
 * generatedComponent creates lazily. getContext and the layout inflater both hand out wrapped
 * contexts. The default view model factory is routed through Hilt's fragment factory. The wrapper
 * must exist before getContext returns anything but null.
 */
package order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.orders.products.OrderProductsFragment;

public abstract class OrderProductsFragmentBase extends ComposeFragment implements GeneratedComponentManager {

    /**
     * Created from the first base context and kept from then on; no code here resets it.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set when the wrapper is made. When true, getContext keeps returning the wrapper even after
     * the host context is gone.
     */
    public boolean hasBaseContext = false;
    public final Object componentLock = new Object();
    /**
     * Limits field injection to one run, even though both onAttach overloads call injectOnce.
     */
    public boolean injected = false;

    // Context Wrapping Code //

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper around its own context, so views inflated for this
        // fragment get the Hilt-wrapped context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids taking the lock once the manager exists. The check inside the
        // lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the default factory supplied by the superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext() is required here, because this class's getContext calls back into
            // initContextWrapper.
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // generatedComponent creates the component on first use. Its value is cast to the
            // injector and FragmentComponent, and the analytics provider's value is written to
            // OrderProductsFragment's field, so this base works only as that subclass.
            OrderProductsFragment_GeneratedInjector componentManager = ((OrderProductsFragment_GeneratedInjector) generatedComponent());
            ((OrderProductsFragment) this).analytics = (Analytics) ((FragmentComponent) componentManager).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    // Overrides //

    @Override
    public final Context getContext() {
        // Before attach, the base context is null and hasBaseContext is false, so the result is
        // null. After detach with the flag true, the earlier wrapper is returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Rejects a second attach to a different activity.
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // On the first attach the wrapper is null, so the check passes. On later attaches the
        // wrapper's activity must be the very same instance.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // After the first attach, both calls change nothing: the wrapper already exists and
        // injected is true.
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        // Performs the same setup as the Activity overload, without the activity identity check.
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }
}
