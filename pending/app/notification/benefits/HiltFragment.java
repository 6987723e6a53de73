/*
 * Adds dependency-injection support to a Compose fragment: a component manager created once on
 * demand, a context wrapper built on first use, and one-time field injection. Both onAttach
 * overloads build the wrapper first and then inject. getContext and the layout inflater hand out
 * the wrapped context instead of the raw one. The injection step casts the fragment to
 * NotificationBenefitsDialogFragment, so any other subclass fails with a ClassCastException when
 * attached.
 */
package app.notification.benefits;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.NotificationPermissionRequester;
import app.navigation7.FragmentComponent;
import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;
import app.ui.fragment.ComposeFragment;
import app.util.StateChecks;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.notificationbenefits.NotificationBenefitsDialogFragment;

import components.GeneratedComponentManager;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

public abstract class HiltFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Created at most once, in generatedComponent; volatile so that the unlocked first null check
     * sees a fully built manager.
     */
    public volatile ComponentManager componentManager;
    /**
     * Set from ContextUtils.isFixDisabled when the wrapper is built, and it lets getContext keep
     * returning the wrapper after the base context goes null.
     */
    public boolean contextCreated = false;
    public final Object componentLock = new Object();
    /**
     * Guards inject so fields are assigned only on the first attach.
     */
    public boolean injected = false;
    public FragmentContextWrapper componentContext;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around the fragment's wrapper, so views inflated through it see the
        // wrapped context rather than the base one.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, or after detach unless contextCreated was set. Otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initContext();
        return componentContext;
    }

    public final void initContext() {
        // Builds the wrapper only once, so later calls keep the first wrapper even if the base
        // context changes.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            contextCreated = ContextUtils.isFixDisabled(super.getContext());
        }
    }

    // Injects the dependencies of NotificationBenefitsDialogFragment once.
    public final void inject() {
        if (!injected) {
            // The flag is set before the work is done, so a repeated call, even a nested one, does
            // nothing.
            injected = true;
            NotificationBenefitsInjector injector = (NotificationBenefitsInjector) this.generatedComponent();
            NotificationBenefitsDialogFragment fragment = (NotificationBenefitsDialogFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            // Analytics comes from the application-level provider, while a new permission
            // requester is built around the component's fragment.
            fragment.analytics = (Analytics) fragmentComponent.applicationComponent.analyticsProvider.get();
            fragment.permissionRequester = new NotificationPermissionRequester(fragmentComponent.fragment);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;
        FragmentContextWrapper wrapper = componentContext;
        // Fails if a wrapper already exists from an attach to a different activity. A first attach
        // always passes because the wrapper is still null.
        StateChecks.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Super runs first so the base context exists before initContext wraps it.
        super.onAttach(context);
        initContext();
        inject();
    }
}
