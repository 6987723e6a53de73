package app.ui.compose2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.components.GeneratedComponentManager;
import app.di.PreferencesRepository;
import app.hilt.ComponentManager;
import app.hilt.FragmentContextWrapper;
import app.ui.base2.ComposeFragment;
import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;
import app.util.Preconditions2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryFragment;

/**
 * Hilt-style base for a Compose fragment: wraps the context, builds the component lazily and
 * injects once on attach.
 */
public abstract class HiltFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean contextInitialized = false;
    public volatile ComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so views inflated by this fragment see the wrapped context rather
        // than the plain one.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation: the field is volatile so the unlocked read sees a fully
        // built manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the wrapper only once; later calls keep the first wrapper even if the base context
     * changes.
     */
    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.contextInitialized = ContextUtils.shouldKeepContext(super.getContext());
        }
    }

    /**
     * Runs at most once, since both onAttach overloads call it. The cast assumes this base is only
     * ever extended by RmaHistoryFragment.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RmaHistoryFragment) this).analytics = (Analytics) ((PreferencesRepository) ((RmaHistoryFragmentInjector) generatedComponent())).context.analyticsProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach with no kept context, returns null instead of creating a wrapper around a
        // null base.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        // Rejects reattaching to a different activity, because the existing wrapper was built
        // around the old one.
        Preconditions2.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Same setup as the Activity overload but without the reattach check.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
