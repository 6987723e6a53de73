/*
 * Base class that connects the RMA details fragment to Hilt injection. Attaching wraps the host
 * context in a component context wrapper and rejects a wrapper left over from a different
 * activity. It then looks up the Analytics manager through the generated component and assigns it
 * once. The layout inflater and getContext both return the wrapped context. The component manager
 * is built lazily behind a lock, while the wrapper and flags are plain fields touched on the
 * attach path.
 */
package app.rma.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.history.details.RmaDetailsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.navigation7.FragmentComponent;

public abstract class HiltRmaDetailsFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Written only by ensureComponentContext while still null, so later calls reuse the first
     * wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * volatile, so the check outside the lock in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentHolder;
    /**
     * Captured from FragmentGetContextFix when the wrapper is first built; decides whether
     * getContext may return null before a host context exists.
     */
    public boolean contextReady;
    /**
     * Prevents a second injection when both attach overloads run or the fragment attaches again.
     */
    public boolean injected;
    public final Object componentLock = new Object();

    public HiltRmaDetailsFragment() {
        contextReady = false;
        injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapped context, so views inflated here get it instead
        // of the bare host context.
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
            // Marked before the component lookup, so the lookup and assignment run at most once
            // per instance.
            injected = true;
            // The component must be castable both to this injector type and to FragmentComponent,
            // and the fragment must be an RmaDetailsFragment; any failed cast throws
            // ClassCastException.
            RmaDetailsFragmentGeneratedInjector injector = (RmaDetailsFragmentGeneratedInjector) generatedComponent();
            ((RmaDetailsFragment) this).analytics =
                    (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // null is returned only when there is no host context and contextReady is false; in every
        // other case the wrapper is returned, created on demand.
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
        // An existing wrapper must resolve to the activity now being attached; otherwise the check
        // throws IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        // Same order in both overloads: wrapper first, then injection.
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        // This overload skips the activity consistency check done by the Activity overload.
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }
}
