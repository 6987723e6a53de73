/*
 * Hilt base for the RMA info fragment. It lazily builds one FragmentComponentManager, serves a
 * context wrapper bound to it through getContext and the layout inflater, and on attach fills the
 * analytics field of the RmaInfoFragment subclass once. Both onAttach overloads run
 * initComponentManager before injectFragment, so the wrapper exists before the component is used.
 */
package app.delivery.rma;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.history.info.RmaInfoFragment;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.base2.ComposeFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class RmaInfoFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    public boolean disableGetContext = false;
    /**
     * Volatile so the unlocked first read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public FragmentContextWrapper componentManager;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapped around this fragment, letting
        // Hilt resolve their dependencies from the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside componentLock, so threads racing on the first call still create
        // only one manager.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach super.getContext() is null, and null is returned unless
        // FragmentGetContextFix turned disableGetContext on.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // Throws IllegalStateException when a later attach brings a different activity than the
        // one behind the existing wrapper; the first attach passes because the wrapper is still
        // null.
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

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper, and reused by every later getContext call.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        // Set before the lookup, so repeated attaches skip injection; the cast means only an
        // RmaInfoFragment instance can use this base.
        this.injected = true;
        ((RmaInfoFragment) this).analytics = (Analytics) ((FragmentComponent) ((RmaInfoFragmentComponent) generatedComponent())).applicationComponent.getAnalyticsManagerProvider().get();
    }
}
