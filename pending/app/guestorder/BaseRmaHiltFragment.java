package app.guestorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.ui.modules.account.rma.guest.confirm.RmaGuestConfirmFragment;

import k50.FragmentContextWrapper;

import m50.GeneratedComponentManager;

import app.ui.base2.ComposeFragment;

import app.util.Preconditions2;

import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

/**
 * Same lazy component and one-time injection as the other base, but it injects analytics into
 * RmaGuestConfirmFragment.
 */
public abstract class BaseRmaHiltFragment extends ComposeFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean disableGetContext = false;
    public volatile k50.ComponentManager generatedComponent;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a wrapped context so inflated views resolve through this
        // fragment's component.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object componentManager() {
        // Double-checked locking on a volatile field builds the manager only once even when
        // threads race.
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = new k50.ComponentManager(this);
                }
            }
        }
        return generatedComponent.componentManager();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // Marking injected first makes each attach after the first a no-op.
        if (!injected) {
            injected = true;
            // Valid only when this instance is a RmaGuestConfirmFragment; otherwise the cast
            // throws.
            RmaGuestConfirmFragment_GeneratedInjector injector = (RmaGuestConfirmFragment_GeneratedInjector) componentManager();
            ((RmaGuestConfirmFragment) this).analytics = (com.renneno.ecommerce.analytics.AnalyticsManager)
                    ((FragmentComponent) injector).singletonComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Gives null while detached unless the context fix is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the lifecycle call as done without calling super, so the base class check still
        // passes.
        super.mCalled = true;
        FragmentContextWrapper context = componentManager;
        // Reattaching to a different activity breaks this check; reattaching to the same one is
        // allowed.
        Preconditions2.checkState(context == null || k50.ComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }
}
