/*
 * Hooks a Compose dialog fragment for the filters ad into Hilt. On attach it wraps the host
 * context once, then injects analytics and the preferences repository into the
 * FiltersAdDialogFragment subclass. Both come from the application module that the fragment
 * component exposes. The component manager is built lazily under a lock. Inflated views use the
 * wrapper so they reach the same component.
 */
package ui.filters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.AppModule;
import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.ad.FiltersAdDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.cart5.AppPreferences;

public abstract class FiltersAdHiltFragment extends ComposeDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first initialization; after that the same wrapper is handed out by
     * getContext.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so that the unlocked check in generatedComponent never sees a partly built manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; while false, getContext yields
     * null after the base context is gone.
     */
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    /**
     * Flipped before injecting, so calls from both attach overloads, or a later reattach, do not
     * inject twice.
     */
    public boolean injected = false;

    public final void initializeComponentContext() {
        if(this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated once, together with wrapper creation, so later context changes do not
            // update this flag.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Until the wrapper is built this flag is false, so a fragment without a base context
        // returns null here.
        if (!this.disableGetContext && super.getContext() == null) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater clone carries the wrapper, so views inflated by the dialog can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // A dialog fragment reattached to another activity fails this check, because the stored
        // wrapper still refers to the first activity.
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
        FiltersAdDialogFragment_GeneratedInjector injector = (FiltersAdDialogFragment_GeneratedInjector) generatedComponent();
        // The cast requires the concrete subclass to be FiltersAdDialogFragment; any other
        // subclass throws ClassCastException.
        FiltersAdDialogFragment fragment = (FiltersAdDialogFragment) this;
        // One lookup of the application module serves both providers below.
        AppModule appModule = ((FragmentComponent) injector).applicationComponent;
        fragment.analytics = (Analytics) appModule.getAnalyticsManagerProvider().get();
        // Unlike the settings fragment, nothing here needs the context, so injection depends only
        // on the component.
        fragment.preferencesRepository = (AppPreferences) appModule.getPreferencesRepositoryProvider().get();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking ensures one manager per fragment, and each call returns that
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
