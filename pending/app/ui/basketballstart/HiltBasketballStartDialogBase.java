package app.ui.basketballstart;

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
import com.renneno.ecommerce.ui.modules.basketball.start.BasketballStartBottomDialog;

import hiltinternal.GeneratedComponentManager;

import hiltmanagers.ComponentManager;
import hiltmanagers.FragmentContextWrapper;

import app.cart5.AppPreferences;

/**
 * Injection base for BasketballStartBottomDialog: inject() casts this to that class, so only that
 * subclass may extend it without a ClassCastException.
 */
public abstract class HiltBasketballStartDialogBase extends ComposeFragment implements GeneratedComponentManager {
    public volatile ComponentManager componentManager;
    public FragmentContextWrapper hiltContext;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBasketballStartDialogBase() {
    }

    /**
     * Runs at most once per instance; the flag is set before any field is filled, so a second
     * attach never re-fetches the providers.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            BasketballStartEntryPoint entryPoint = ((BasketballStartEntryPoint)this.generatedComponent());
            BasketballStartBottomDialog target = (BasketballStartBottomDialog)this;
            AppModule appModule = ((FragmentComponent)entryPoint).applicationComponent;
            target.analytics = (Analytics)appModule.analyticsProvider.get();
            target.preferencesRepository = (AppPreferences)appModule.appPreferencesProvider.get();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper lets views inflated by this fragment resolve the
        // fragment-scoped component.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the field is volatile, so a second thread sees the fully built
        // manager and only one is ever created.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the flag was set, matching the platform getContext()
        // contract.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.hiltContext;
        }
    }

    public final void initializeComponentContext() {
        // Built once; later calls keep the first wrapper even if the base context changes.
        if (this.hiltContext == null) {
            this.hiltContext = new FragmentContextWrapper(super.getContext(), this);
            this.contextInjected = ContextUtils.isGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        // Set by hand because this override does not call super, which would otherwise fail the
        // fragment's lifecycle call check.
        this.mCalled = true;
        // A second attach must reach the same activity; a retained fragment reattached elsewhere
        // would keep a wrapper over the old one.
        Preconditions2.checkState(this.hiltContext == null || ComponentManager.findActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }
}
