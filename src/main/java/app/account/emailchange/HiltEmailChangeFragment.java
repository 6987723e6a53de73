/*
 * Provides the Hilt injection plumbing for the email-change screen, and the cast in injectMembers
 * requires the instance to be an EmailChangeFragment. A FragmentComponentManager is created lazily
 * and reused by every call to generatedComponent. The fragment's context and layout inflater are
 * both wrapped through that manager. Each onAttach overload builds the wrapped context first and
 * then injects the analytics field, at most once per instance.
 */
package app.account.emailchange;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.profile.emailchange.EmailChangeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.base2.ComposeFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

public abstract class HiltEmailChangeFragment extends ComposeFragment implements GeneratedComponentManager<Object> {

    /**
     * Built on first use with double-checked locking; volatile so another thread never reads a
     * partly constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Limits injectMembers to one assignment even when onAttach runs again.
     */
    public boolean injected = false;

    public FragmentContextWrapper componentContext;

    /**
     * Read from FragmentGetContextFix when the wrapper is created; when true, getContext keeps
     * returning the wrapper after the host context is gone.
     */
    public boolean disableGetContextFix = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // After detach the host context is null, so null is returned unless the fix flag is set.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Built once; later calls keep the first wrapper and flag.
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        // The analytics instance comes from the application component's provider, reached through
        // the casts below.
        if (!this.injected) {
            this.injected = true;
            ((EmailChangeFragment) this).analytics = (Analytics) ((FragmentComponent) ((EmailChangeComponent) generatedComponent())).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // An existing wrapper must belong to this same activity, otherwise checkState throws, so
        // an instance cannot reattach to another activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectMembers();
    }
}
