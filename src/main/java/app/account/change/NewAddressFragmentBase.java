/*
 * Base fragment that sets up Hilt injection before its subclass runs: it wraps the attach context
 * in a Hilt context wrapper, builds a FragmentComponentManager on first use, and fills the
 * analytics field of NewAddressFragment from the application component. Each onAttach overload
 * calls initContextWrapper() and then injectFragment(), and both getContext() and the layout
 * inflater hand out the wrapper instead of the raw context. Injection casts this to
 * NewAddressFragment, so the runtime instance has to be one.
 */
package app.account.change;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;

import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.NewAddressFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class NewAddressFragmentBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile together with componentLock, so the double-checked creation in generatedComponent()
     * yields one manager per fragment even across threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    /**
     * Read from FragmentGetContextFix when the wrapper is first made; when true, getContext()
     * keeps returning the wrapper after the superclass context is gone.
     */
    public boolean contextWrapperNeeded = false;
    public final Object componentLock = new Object();

    /**
     * Guards injectFragment() so a second attach does not inject again.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a clone bound to the wrapper gives inflated views the same wrapper
        // context that getContext() returns.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // `getContext()` can be called before the fragment is attached, so the context wrapper is created lazily.
    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // Both casts assume the concrete types; a different subclass or component type throws
            // ClassCastException here.
            NewAddressFragmentComponent component = (NewAddressFragmentComponent) generatedComponent();
            ((NewAddressFragment) this).analytics =
                    (Analytics) ((FragmentComponent) component).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this yields null; once the wrapper exists with the flag true, a detached
        // fragment still gets the wrapper.
        if (super.getContext() == null && !contextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // The wrapper is created only once, so reattaching to a different activity would leave it
        // pointing at the old one; this check fails in that case.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
