package ui.filters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.AppModule;
import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeFragment;

import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;

import app.util.Preconditions2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.ad.FiltersAdDialogFragment;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import app.cart5.AppPreferences;

/**
 * Base class that wraps the fragment context and injects fields once into FiltersAdDialogFragment.
 */
public abstract class FiltersAdHiltFragment extends ComposeFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public volatile ComponentManager generatedComponent;
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Only the first call creates the wrapper, so later calls keep the wrapper and flag from first
     * attach.
     */
    public final void initializeComponentContext() {
        if(this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContext = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When the flag is off and the fragment is detached, this returns null rather than a
        // wrapper around a null base context.
        if (!this.disableGetContext && super.getContext() == null) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentContext;
        // A retained fragment reattached to another activity would keep a wrapper bound to the old
        // one, so this check fails fast.
        Preconditions2.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Both onAttach overloads call this, so the flag stops the fields being set twice.
        if(this.injected) {
            return;
        }

        this.injected = true;
        // Field injection from the generated component, done only once
        FiltersAdDialogFragment_GeneratedInjector injector = (FiltersAdDialogFragment_GeneratedInjector) generatedComponent();
        // The cast is valid only if this base class is extended solely by FiltersAdDialogFragment.
        FiltersAdDialogFragment fragment = (FiltersAdDialogFragment) this;
        AppModule appModule = ((FragmentComponent) injector).appModule;
        fragment.analytics = (Analytics) appModule.analyticsProvider.get();
        fragment.appPreferences = (AppPreferences) appModule.appPreferencesProvider.get();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates the manager only once across
        // threads.
        if(this.generatedComponent == null) {
            synchronized(this.componentLock) {
                if(this.generatedComponent == null) {
                    this.generatedComponent = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }
}
