/*
 * Wires the cancel-order dialog into Hilt: a fragment component made on first request, a context
 * and inflater wrapped around it, and a view-model factory drawn from it. Both onAttach overloads
 * wrap the host context and then inject once. Injection sets the inherited analytics field from
 * the application component's analytics manager provider. initializeContext and inject are
 * private, so only this class's own overrides drive them, all in the same order.
 */
package app.ordercancel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeDialogFragment;

import com.renneno.ecommerce.analytics.Analytics;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the cancelled order's dialog (OrderCancelDialogFragment, another version's): builds the fragment's
 * component, wraps its context and injects the dialog base's analytics, as the build's other Hilt dialog bases do.
 */
public abstract class HiltOrderCancelDialogFragment extends ComposeDialogFragment implements GeneratedComponentManager<Object> {
    public Context componentContext;
    /**
     * When true, getContext returns the wrapper even while super.getContext() is null; it is read
     * once, when the wrapper is built.
     */
    public boolean disableGetContext;
    /**
     * Volatile for the double-checked locking in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone wraps this fragment, so views inflated for the dialog can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
        // Example: before attach with the flag false this returns null; after attach the first
        // call builds the wrapper, and later calls return it unchanged.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    private void initializeContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            // Set before the lookup, so a second attach skips injection.
            injected = true;
            // analytics is not declared in this class, so it belongs to the ComposeDialogFragment
            // hierarchy. The component is cast straight to FragmentComponent to reach the
            // application component.
            analytics = (Analytics) ((FragmentComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context is wrapped before inject, the same order as the Activity overload.
        initializeContext();
        inject();
    }
}
