/*
 * Hilt base class for the cart overview fragment. It wraps the fragment's context and layout
 * inflater in Hilt's FragmentContextWrapper, creates the FragmentComponentManager lazily, and
 * injects the analytics field once. The onAttach overloads fix the order: super.onAttach runs
 * first, then the wrapper is built from the attached context, then injection reads the component.
 */
package app.cart2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;
import app.navigation7.FragmentComponent;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class CartOverviewHiltFragment extends ComposeFragment implements GeneratedComponentManager<Object> {

    public FragmentContextWrapper componentManager;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;

    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() has gone
     * null.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater see the Hilt wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock: the usual path skips synchronization, and the
        // inner null check stops two threads from each creating a manager.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory with Hilt's fragment factory, keeping the base factory as the
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both lines read super.getContext(), so this must run after attach has set the base
            // context.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the lookup, so injection runs at most once even though both
            // onAttach overloads call this method.
            injected = true;
            // The component is cast to CartOverviewEntryPoint and then to FragmentComponent. The
            // Analytics instance from the application component's provider is stored on the
            // CartOverviewFragment subclass, so this works only when the object is that subclass.
            CartOverviewEntryPoint entryPoint = (CartOverviewEntryPoint) generatedComponent();
            ((CartOverviewFragment) this).analytics = (Analytics) ((FragmentComponent) entryPoint).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the fix enabled, there is no base context, and null
        // is returned instead of a wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentManager;
        // A second attach to a different activity fails this check with the given message. A first
        // attach passes because no wrapper exists yet.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }
}
