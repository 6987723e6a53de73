package app.ui.landingpage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.PlayerFactory;
import app.navigation7.AppModule;
import app.navigation7.FragmentComponent;
import app.ui.base2.BindingFragment;
import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;
import app.util.Preconditions2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.landingpage.LandingPageFragment;

import pl.com.renneno.ecommerce.R;

import hiltinternal.GeneratedComponentManager;

import hiltmanagers.ComponentManager;
import hiltmanagers.FragmentContextWrapper;

/**
 * Injection base for LandingPageFragment, inflating fragment_landing_page; inject() casts this to
 * that class.
 */
public abstract class HiltLandingPageFragmentBase extends BindingFragment implements GeneratedComponentManager {
    public volatile ComponentManager componentManager;
    public FragmentContextWrapper hiltContext;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltLandingPageFragmentBase() {
        super(R.layout.fragment_landing_page);
    }

    /**
     * One-time field injection of analytics and the player factory; the flag is set first, so a
     * repeated attach does nothing.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            LandingPageEntryPoint entryPoint = (LandingPageEntryPoint)this.generatedComponent();
            LandingPageFragment target = (LandingPageFragment)this;
            AppModule appModule = ((FragmentComponent)entryPoint).applicationComponent;
            target.analytics = (Analytics)appModule.analyticsProvider.get();
            target.exoPlayerHelper = (PlayerFactory)appModule.playerFactoryProvider.get();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapped inflater lets inflated views reach the fragment-scoped component.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field yields exactly one manager.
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

    public final void initializeComponentContext() {
        // Initialised once; later calls leave the first wrapper in place.
        if (this.hiltContext == null) {
            this.hiltContext = new FragmentContextWrapper(super.getContext(), this);
            this.contextInjected = ContextUtils.isGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless the flag says to return the wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.hiltContext;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Set directly because super is skipped in this overload.
        this.mCalled = true;
        // Rejects reattachment to a different activity than the existing wrapper wraps.
        Preconditions2.checkState(this.hiltContext == null || ComponentManager.findActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        // super first, so the base context is available for the wrapper.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }
}
