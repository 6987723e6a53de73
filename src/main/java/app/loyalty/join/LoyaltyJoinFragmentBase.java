/*
 * Adds Hilt dependency injection to the loyalty join fragment. Its context and layout inflater are
 * wrapped so they carry the fragment's component, and the component manager is created lazily on
 * first request. The analytics field of LoyaltyJoinFragment is filled once when the fragment
 * attaches. Each onAttach runs initComponentContext before injectFragment, since the wrapper must
 * exist before injection uses the component.
 */
package app.loyalty.join;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.loyalty.join.LoyaltyJoinFragment;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class LoyaltyJoinFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    public boolean injected = false;
    public boolean needsInjection = false;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads. componentLock guards that creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context lets views inflated through it resolve the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // m50.GeneratedComponentManager
    public final Object generatedComponent() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so that view models requested from this fragment
        // can be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // needsInjection records whether the get-context fix is disabled. When it is,
            // getContext keeps returning the wrapper even after the base context is gone.
            this.needsInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // The flag is set before the injection runs, so later attaches skip it and the
            // analytics field is assigned at most once per instance.
            this.injected = true;
            LoyaltyJoinFragment_GeneratedInjector injector = (LoyaltyJoinFragment_GeneratedInjector) generatedComponent();
            ((LoyaltyJoinFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.needsInjection) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState fails with the message shown.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }
}
