/*
 * Base for NewAddressErrorDialogFragment that wires in Hilt injection. On attach it wraps the host
 * context in a FragmentContextWrapper, then assigns the subclass's analytics field from the
 * fragment component. The component manager is created lazily, once, under a lock. getContext and
 * onGetLayoutInflater hand out the wrapped context, and the view-model factory is routed through
 * Hilt's default factories. Both onAttach overloads call ensureContext before inject.
 */
package account.rma.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.error.NewAddressErrorDialogFragment;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import ui.base.ComposeBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseNewAddressErrorFragment extends ComposeBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until ensureContext first runs; after that, the same wrapper is returned by every
     * getContext call.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Copied from Hilt's get-context flag when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the superclass context is gone.
     */
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Makes inject run its body at most once, even though both attach overloads call it.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper from the superclass context only on the first call, and reads the flag at
     * that same moment, so later calls change neither field.
     */
    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before the casts, so a failing cast is not retried on a later attach; a
     * subclass other than NewAddressErrorDialogFragment would fail the cast.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            NewAddressErrorComponent component = (NewAddressErrorComponent) generatedComponent();
            NewAddressErrorDialogFragment fragment = (NewAddressErrorDialogFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) component;
            // The Analytics instance comes from the application component's provider, reached
            // through the fragment component.
            fragment.analytics = (Analytics) fragmentComponent.applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The null check outside the lock skips synchronisation once the manager exists; the
        // second check inside stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment see the wrapped context.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory instead of replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only while the superclass has no context and the flag is false; for
        // example, after detach with the flag true, the wrapper built earlier is still returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the attach call as handled instead of delegating to the superclass.
        super.onAttach(activity);
        // A first attach, with no wrapper yet, always passes; a later attach must reach the same
        // activity the existing wrapper resolves to.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
