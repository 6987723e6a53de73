/*
 * Hilt base for the LorvaLia dialog fragment. A FragmentComponentManager is created on first
 * demand, and a context wrapper derived from the fragment is handed out by getContext and used for
 * the layout inflater. Attaching builds the wrapper first and then pulls Analytics from the
 * application component into the LorvaLiaDialogFragment subclass, once per instance.
 */
package app.lorvalia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.info.LorvaLiaDialogFragment;

import app.navigation7.FragmentComponent;

import fragment.ComposeDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LorvaLiaDialogFragmentBase extends ComposeDialogFragment implements GeneratedComponentManager<Object> {
    public boolean disableGetContext = false;
    /**
     * Written under componentLock and read without it, which is why it is volatile.
     */
    public volatile FragmentComponentManager generatedComponent;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public FragmentContextWrapper componentManager;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views see a wrapped context tied to this dialog fragment rather than the plain
        // one from the superclass.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                // The second null test, taken while holding the lock, keeps concurrent first calls
                // from building two managers.
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default, so ViewModels can be created through the
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the callback as handled without calling the superclass
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // A retained fragment re-attached to a new activity fails here with IllegalStateException;
        // on the first attach componentManager is null and the check passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the getContext fix flag was read as disabled during
        // initComponentManager.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is captured only when the wrapper is first built, so it reflects the
            // context at that moment.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        // Flag set first; the second onAttach overload or a repeat call returns early. Casting to
        // LorvaLiaDialogFragment fails for any other subclass.
        this.injected = true;
        ((LorvaLiaDialogFragment) this).analytics = (Analytics) ((FragmentComponent) ((LorvaLiaDialogFragmentComponent) generatedComponent())).applicationComponent.getAnalyticsManagerProvider().get();
    }
}
