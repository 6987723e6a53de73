/*
 * Base class that connects the login consents fragment to Hilt injection. On attach, it wraps the
 * host context in a component context wrapper and checks that an earlier wrapper belongs to the
 * same activity. It then injects the Analytics field once from the application component.
 * getContext and the layout inflater both hand out the wrapped context. The component manager is
 * created lazily under a lock, while the wrapper and the two flags are plain fields set on the
 * attach path.
 */
package app.auth.consents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.auth.consents.login.LoginConsentsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.navigation7.FragmentComponent;

public abstract class HiltLoginConsentsFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Assigned only by ensureComponentContext, and only while it is null, so the first wrapper
     * built is kept for the fragment's lifetime.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * volatile, so the unlocked first check in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentHolder;
    /**
     * Result of FragmentGetContextFix taken when the wrapper is built; getContext reads it to
     * decide whether a missing host context yields null.
     */
    public boolean contextReady;
    /**
     * Guards injectOnce, so the second attach overload or a repeated attach does not inject again.
     */
    public boolean injected;
    public final Object componentLock = new Object();

    public HiltLoginConsentsFragment() {
        contextReady = false;
        injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context gives views inflated by this fragment that
        // context instead of the plain host one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies only on the first call.
    public final void injectOnce() {
        if (!injected) {
            // The flag is set before the lookup. The cast below assumes the concrete subclass is
            // LoginConsentsFragment, so any other subclass throws ClassCastException on first
            // attach.
            injected = true;
            ((LoginConsentsFragment) this).analytics =
                    (Analytics) ((FragmentComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and contextReady is false; otherwise it
        // returns the wrapper, building it first if needed.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureComponentContext();
            return componentManager;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper context = componentManager;
        // A wrapper left from an earlier attach must resolve to this same activity; attaching to
        // another activity fails this check with IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        // Both attach overloads build the wrapper and then inject, in that order.
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this path does not check an existing wrapper against the
        // new context.
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }
}
