package app.loyalty.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.hilt.GeneratedComponentManager;
import app.hilt.android.ComponentManager;
import app.hilt.android.FragmentContextWrapper;
import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;
import app.util.Preconditions2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.LoyaltyCardPersonalizationFragment;

/**
 * Injection base for the loyalty card personalisation screen; its lifecycle follows the military
 * success base.
 */
public abstract class HiltLoyaltyCardFragmentBase extends ComposeFragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentContext;

    public volatile ComponentManager componentManager;

    public boolean contextInjected = false;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltLoyaltyCardFragmentBase() {
        super();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        FragmentContextWrapper fragmentContextWrapper = new FragmentContextWrapper(inflater, this);
        // Views inflated through the clone resolve the fragment-scoped context.
        LayoutInflater layoutInflaterCloneInContext = inflater.cloneInContext(fragmentContextWrapper);
        return layoutInflaterCloneInContext;
    }

    @Override

    public final Object generatedComponent() {
        // The check is repeated inside the lock so that only one manager is created under
        // contention.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    ComponentManager componentManager = new ComponentManager(this);

                    this.componentManager = componentManager;


                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final j1_2 getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // Created once; later attaches reuse this wrapper.
        if (this.componentContext == null) {
            Context context1 = super.getContext();
            this.componentContext = new FragmentContextWrapper(context1, this);


            this.contextInjected = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Guards against injecting again on a later attach.
        if (!this.injected) {
            this.injected = true;
            // The cast only holds for the matching fragment subclass.
            LoyaltyCardPersonalizationFragmentInjector component = (LoyaltyCardPersonalizationFragmentInjector) generatedComponent();

            ((LoyaltyCardPersonalizationFragment) this).analytics = (Analytics) ((FragmentComponent) component).applicationComponent.analyticsProvider.get();


        }
    }

    @Override
    public final Context getContext() {

        // Before attach this returns null unless the compatibility flag permits the wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();

        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        this.superCalled = true;


        FragmentContextWrapper fragmentContextWrapper = this.componentContext;

        // Catches reuse of a retained fragment under a different activity.
        Preconditions2.checkState(fragmentContextWrapper == null || ComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");


        initContext();
        inject();
    }

    @Override

    public final void onAttachContext(Context context) {
        // The context must be attached before initContext reads it.
        super.onAttachContext(context);


        initContext();
        inject();
    }
}
