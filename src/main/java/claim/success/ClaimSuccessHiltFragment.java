/*
 * Hooks a Compose claim-success fragment into Hilt. It wraps the host context once on attach, then
 * injects only the analytics field of the ClaimSuccessFragment subclass from the application
 * component. The component manager is created lazily with double-checked locking. Views inflated
 * by the fragment receive the wrapper as context.
 */
package claim.success;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.claim.success.ClaimSuccessFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ClaimSuccessHiltFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Created on first attach or getContext call and never replaced afterwards.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Volatile because generatedComponent reads it outside the lock before deciding to create it.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Taken from FragmentGetContextFix when the wrapper is created; while it stays false, a
     * detached fragment reports a null context.
     */
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to one run, even though both onAttach overloads call inject.
     */
    public boolean injected = false;

    public final void initializeComponentContext() {
        if(this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only here, so the flag is fixed by the context present at the first
            // initialization.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null when no base context exists and the fix is not disabled, instead of
        // building a wrapper around null.
        if (!this.disableGetContext && super.getContext() == null) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper lets views inflated here resolve dependencies from this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentContext;
        // Reattaching to a different activity after the wrapper exists fails this check; a first
        // attach passes because the wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public final void inject() {
        if(this.injected) {
            return;
        }

        this.injected = true;
        // Field injection from the generated component, done only once
        ClaimSuccessFragment_GeneratedInjector injector = (ClaimSuccessFragment_GeneratedInjector) generatedComponent();
        ((ClaimSuccessFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates exactly one manager per fragment; each call returns that
        // manager's component.
        if(this.generatedComponent == null) {
            synchronized(this.componentLock) {
                if(this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }
}
