/*
 * Adds Hilt injection to a compose fragment. On attach it wraps the fragment's context in a
 * FragmentContextWrapper and fills LoyaltyCardPersonalizationFragment's analytics field from the
 * generated component. The component manager is created lazily, with double-checked locking over a
 * volatile field. getContext and onGetLayoutInflater hand out the wrapped context, so inflation
 * and lookups see the component. Both onAttach overloads run initContext and then inject.
 */
package app.loyalty.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.LoyaltyCardPersonalizationFragment;

public abstract class HiltLoyaltyCardFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first initContext call, then kept. onAttach(Activity) compares its activity
     * against this wrapper's activity.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built manager once
     * another thread has published it.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Copied from the FragmentGetContextFix flag. When true, getContext keeps returning the
     * wrapper even after the superclass context becomes null.
     */
    public boolean contextInjected = false;

    public final Object componentLock = new Object();

    /**
     * Both onAttach overloads call inject, and the framework's onAttach(Context) can itself call
     * onAttach(Activity). This flag keeps injection to a single run.
     */
    public boolean injected = false;

    public HiltLoyaltyCardFragmentBase() {
        super();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto the component wrapper so that inflated views resolve
        // dependencies through the fragment component.
        LayoutInflater layoutInflaterCloneInContext = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return layoutInflaterCloneInContext;
    }

    @Override

    public final Object generatedComponent() {
        // The check is repeated inside the lock, so two threads racing here still create only one
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    FragmentComponentManager componentManager = new FragmentComponentManager(this);

                    this.componentManager = componentManager;


                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (this.componentContext == null) {
            Context context1 = super.getContext();
            // Built from the superclass context, not from the overridden getContext, which would
            // recurse back into initContext.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context1, this);


            // Records whether the get-context fix is disabled; getContext reads this value when
            // the superclass context is null.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Both casts assume this object is a LoyaltyCardPersonalizationFragment and the
            // component implements both interfaces; otherwise a ClassCastException is thrown. The
            // analytics instance is taken from the application component's provider.
            LoyaltyCardPersonalizationFragmentInjector component = (LoyaltyCardPersonalizationFragmentInjector) generatedComponent();

            ((LoyaltyCardPersonalizationFragment) this).analytics = (Analytics) ((FragmentComponent) component).applicationComponent.getAnalyticsManagerProvider().get();


        }
    }

    @Override
    public final Context getContext() {

        // Trace: when detached, a false flag returns null; a true flag skips this branch and
        // returns the wrapper built earlier.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();

        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);


        FragmentContextWrapper fragmentContextWrapper = this.componentContext;

        // This fails only when a wrapper already exists and belongs to a different activity, as
        // when a retained fragment is attached to a new activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");


        initContext();
        inject();
    }

    @Override

    public final void onAttach(Context context) {
        // This overload performs no activity check and goes straight to setting up the context and
        // injecting.
        super.onAttach(context);


        initContext();
        inject();
    }
}
