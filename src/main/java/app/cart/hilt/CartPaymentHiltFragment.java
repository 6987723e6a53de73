/*
 * Lets a Compose fragment receive Hilt injection, with CartOverviewPaymentDialog as the required
 * concrete class. Attach, through either overload, creates one context wrapper and runs injection
 * once. getContext and the layout inflater expose that wrapper instead of the base context, and
 * generatedComponent lazily creates the manager whose component is cast to the injector.
 */
package app.cart.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cart.overview.payment.CartOverviewPaymentDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.fragment.ComposeFragment;


import app.navigation7.FragmentComponent;


public abstract class CartPaymentHiltFragment extends ComposeFragment implements GeneratedComponentManager<Object> {

    // Wrapped context handed out by l().
    public FragmentContextWrapper componentContext;

    public boolean contextInjected = false;

    /**
     * Double-checked creation in generatedComponent reads this outside componentLock; volatile
     * makes the published manager fully visible.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flipped to true before the injector is fetched, so injection happens at most once per
     * instance, even when that attempt throws.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Activity activity) {
        // Inlined base attach: marks the call as done.
        super.onAttach(activity);

        FragmentContextWrapper contextWrapper = componentContext;
        // Rejects a reattach to another activity: if a wrapper exists, the activity found behind
        // it must be the one passed here, otherwise IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get a context wrapped around this fragment
        // rather than the plain base context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // The wrapper is created in the same step that sets contextInjected, so true here means
        // the wrapper already exists and is returned even when the base context is null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injectionDone) {
            injectionDone = true;
            CartOverviewPaymentDialogInjector injector = (CartOverviewPaymentDialogInjector) generatedComponent();
            CartOverviewPaymentDialog fragment = (CartOverviewPaymentDialog) this;
            // Only the analytics field is injected, read from the application component's
            // analytics provider through the FragmentComponent cast.
            fragment.analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }
}
