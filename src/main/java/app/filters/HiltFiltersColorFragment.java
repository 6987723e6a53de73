/*
 * Hilt base class for FiltersColorFragment that gives the fragment an injection-aware context and
 * fills its analytics field when attached. On attach, ensureComponentManager builds the context
 * wrapper once from the host context, then injectFragment asks generatedComponent for the
 * component and copies the analytics manager into the subclass. getContext and onGetLayoutInflater
 * hand out that wrapper so inflated views resolve against it, and the view model factory is
 * wrapped by Hilt's default factories.
 */
package app.filters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.ui.base2.ComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.color.FiltersColorFragment;

public abstract class HiltFiltersColorFragment
extends ComposeFragment
implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextFlag = false;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: at most one FragmentComponentManager is created even if threads
        // race here.
        if (this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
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

    public final void ensureComponentManager() {
        // Built only once; later attaches reuse this wrapper, which is why onAttach(Activity)
        // checks that it still belongs to the same activity.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // Both onAttach overloads call this and attach can happen again after a detach, so the
        // flag limits field injection to the first call.
        if (!this.injected) {
            this.injected = true;
            // The cast to FiltersColorFragment fails unless that class is the subclass; the
            // analytics value comes from the application component's provider.
            FiltersColorFragmentInjector injector = (FiltersColorFragmentInjector)this.generatedComponent();
            ((FiltersColorFragment)this).analytics = (Analytics)((FragmentComponent)injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context, the wrapper is only handed out when the flag allows it.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        this.ensureComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // checkState throws IllegalStateException when the wrapper from an earlier attach belongs
        // to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass attach must run first, so super.getContext() returns the new host when the wrapper
        // is built.
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectFragment();
    }
}
