/*
 * Gives a dialog fragment a wrapped context and a lazily built component manager, and on attach
 * fills the subclass's analytics field from that component. Either onAttach overload wraps the
 * host context once and then injects once. getContext returns the wrapper, or null when the host
 * context is gone and the context fix is not disabled. The manager is created under double-checked
 * locking on componentLock. The layout inflater is cloned onto a wrapper so that inflation sees
 * the same component.
 */
package app.dornevo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeDialogFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.dornevo.DorneVoDialogFragment;

public abstract class DorneVoFragmentBase extends ComposeDialogFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager component;
    /**
     * Starts false, so getContext returns null while super.getContext() is null before the first
     * wrap; it is set from the host context when the wrapper is built.
     */
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls keep it even if super.getContext()
        // has changed.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // The flag is set before the component lookup, so a lookup that throws is not retried
            // on a later attach.
            this.injected = true;
            Object builder = generatedComponent();
            ((DorneVoDialogFragment) this).analytics = (Analytics) ((FragmentComponent) builder).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // The superclass attach runs first; a re-attach must target the wrapped activity.
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentContext;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    // The second null check under the lock stops two threads from each creating a
                    // manager; volatile makes the assignment visible to the unlocked first check.
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }
}
