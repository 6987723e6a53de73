/*
 * Wires Hilt injection into a Compose dialog base: it lazily creates a FragmentComponentManager,
 * wraps the fragment's context and layout inflater so lookups go through the component, and routes
 * the default ViewModel factory through Hilt. Both onAttach overloads build the context wrapper
 * before inject runs, and the injected flag limits injection to once per instance. inject casts
 * this to CartOutOfStockDialog and sets its analytics field, so attaching any instance that is not
 * a CartOutOfStockDialog fails with ClassCastException.
 */
package app.ui.dispatch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cart.outofstock.CartOutOfStockDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.base.ComposeViewModelDialog;

public abstract class InjectableFragment extends ComposeViewModelDialog implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentManager;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a context wrapper built from it and this fragment, so views
        // inflated through it see the fragment's Hilt context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check under componentLock keeps two threads from each creating a manager.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean disableContextFix = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the fix flag is off; otherwise it
        // lazily builds and returns the wrapper.
        if (super.getContext() == null && !disableContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return componentManager;
        }
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the host context once, when the wrapper is first created, and consulted by
            // later getContext calls.
            disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            // Set before the component lookup, so a repeated attach does not inject again.
            injected = true;
            CartOutOfStockDialogInjector injector = (CartOutOfStockDialogInjector) generatedComponent();
            ((CartOutOfStockDialog) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // The base attach passes the fragment's super-call check.
        super.onAttach(activity);
        // Rejects a second attach to a different activity while a wrapper from the first attach
        // still exists.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
