/*
 * Hilt base for LandingPageFragment, built on BindingFragment with the landing page layout, that
 * injects Analytics and a PlayerFactory. Attaching first creates the context wrapper and then
 * inject fills the fields once. The wrapper must exist first because inject calls requireContext,
 * which goes through the overridden getContext. generatedComponent lazily creates one component
 * manager under a lock.
 */
package app.ui.landingpage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.PlayerFactory;
import app.navigation7.FragmentComponent;
import app.databinding.LandingPageBindingBase;
import app.ui.base2.BindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.landingpage.LandingPageFragment;

import pl.com.renneno.ecommerce.R;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltLandingPageFragmentBase extends BindingFragment<LandingPageBindingBase> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    /**
     * Typed as a plain ContextWrapper, unlike the other Hilt bases here, so no cast is needed when
     * it is assigned.
     */
    public ContextWrapper hiltContext;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    /**
     * Keeps a second onAttach from injecting again, and is set before any field is filled.
     */
    public boolean injected = false;

    public HiltLandingPageFragmentBase() {
        super(R.layout.fragment_landing_page);
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            LandingPageEntryPoint entryPoint = (LandingPageEntryPoint)this.generatedComponent();
            LandingPageFragment target = (LandingPageFragment)this;
            target.analytics = (Analytics)((FragmentComponent)entryPoint).applicationComponent.getAnalyticsManagerProvider().get();
            // Each injection creates a new PlayerFactory bound to the application context rather
            // than to the fragment's wrapper.
            target.exoPlayerHelper = new PlayerFactory(target.requireContext().getApplicationContext());
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see the Hilt wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field is tested again inside componentLock, so only
        // one manager is ever created.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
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

    public final void initializeComponentContext() {
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether getContext may still return the wrapper after the base context is
            // gone.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // With contextInjected false a detached fragment reports null, so requireContext would
        // throw. Otherwise the wrapper is created or reused.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.hiltContext;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity while a wrapper exists fails with
        // IllegalStateException.
        Preconditions.checkState(this.hiltContext == null || FragmentComponentManager.findActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }
}
