/*
 * Supplies dependency injection for the agreement settings Compose fragment. On either onAttach,
 * the super call runs first, then ensureComponentContext wraps the context once. After that,
 * injectFragment pulls analytics and the session helper from the application component and builds
 * a notification permission requester for the fragment. The injected flag limits this to one run
 * per instance. getContext and the layout inflater both hand out the wrapped context, so later
 * lookups reach the same component.
 */
package app.agreement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.core.NotificationPermissionRequester;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsFragment;
import com.renneno.ecommerce.util.JallaVoHelper;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AgreementSettingsFragmentBase
extends ComposeFragment
implements GeneratedComponentManager<Object> {
    /**
     * Set once by ensureComponentContext and not cleared in this class, so a second attach reuses
     * it.
     */
    public FragmentContextWrapper componentManager;
    /**
     * volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponent;
    public boolean hasContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context so that views it inflates can reach the
        // fragment's injection component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer check skips the lock once a manager exists, and the
        // inner check stops two racing callers from each building one.
        if (this.generatedComponent == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models obtained through this fragment can be built
        // with injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Created only on first use; hasContext records whether the super context existed at that
     * moment, and getContext() relies on it later.
     */
    public final void ensureComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hasContext takes the result of
            // FragmentGetContextFix.isFragmentGetContextFixDisabled, which getContext consults
            // once the super context is gone.
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs once per instance; the cast requires this object to be an AgreementSettingsFragment,
     * and any other subclass fails here with ClassCastException.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            Object agreementSettingsFragment_GeneratedInjector = this.generatedComponent();
            AgreementSettingsFragment agreementSettingsFragment = (AgreementSettingsFragment)this;
            FragmentComponent fragmentComponent = (FragmentComponent)agreementSettingsFragment_GeneratedInjector;
            Analytics analytics = (Analytics)fragmentComponent.applicationComponent.getAnalyticsManagerProvider().get();
            agreementSettingsFragment.analytics = analytics;
            // The requester is built from the component's fragment instance, not fetched from the
            // application component like the other two fields.
            NotificationPermissionRequester notificationPermissionRequester = new NotificationPermissionRequester(fragmentComponent.fragment);
            agreementSettingsFragment.notificationPermissionManager = notificationPermissionRequester;
            agreementSettingsFragment.jallaVoHelper = (JallaVoHelper)fragmentComponent.applicationComponent.getSessionHelperProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the super context is null and hasContext is false. Otherwise the
        // wrapper is built if needed and returned, even after the super context has gone.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        // The super call marks the attach before the check, so the lifecycle sees it even if the assertion fails.
        super.onAttach(activity);
        // Fails with the given message when a wrapper already exists and belongs to a different
        // activity; a first attach, or a reattach to the same activity, passes.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        // The super call must run first so that super.getContext() is not null when the component context
        // is built.
        super.onAttach(context);
        this.ensureComponentContext();
        this.injectFragment();
    }
}
