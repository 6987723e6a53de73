/*
 * Fragment base that builds its dependency component lazily, wraps the fragment's context and
 * layout inflater with it, and injects a field once on attach. Either onAttach overload creates
 * the context wrapper and then calls inject. generatedComponent creates its manager under
 * double-checked locking on componentLock. inject casts this to ReturnTimeDialogFragment, so it
 * applies to that subclass.
 */
package app.ui.lambdas;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time.ReturnTimeDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class HiltFragmentBase
        extends ComposeFragment
        implements GeneratedComponentManager<Object> {

    // Context wrapper returned by getContext().
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so a manager set by one thread inside the lock is fully seen by others on the
     * unlocked first check.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set from FragmentGetContextFix when the wrapper is built; lets getContext return the wrapper
     * even after super.getContext() becomes null.
     */
    public boolean contextInjected = false;
    /**
     * Guards inject so repeated attach calls assign analytics only once.
     */
    public boolean injected = false;

    @SuppressWarnings("deprecation")
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the component-aware wrapper instead of the
        // plain host context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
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
        // Hilt's fragment factory wraps the default one so view models with injected constructors
        // can be created.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Without an attached context the wrapper is only handed out when contextInjected is set.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }

        initContextWrapper();
        return componentContext;
    }

    public final void initContextWrapper() {
        // The wrapper is built once, from the first attached context, and kept across later
        // attaches.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called when the Hilt Fragment is first attached to context.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            AddReviewViewModel fragmentComponent = (AddReviewViewModel) generatedComponent();
            ((ReturnTimeDialogFragment) this).analytics = (Analytics) ((FragmentComponent) fragmentComponent).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        // The superclass call marks the lifecycle callback as handled.
        super.onAttach(activity);
        // Attaching to a different activity than the one behind the existing wrapper fails this
        // check, since the wrapper would still point at the old host.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

}
