/*
 * Hilt base for ProductReturnInfoFragment that supplies its Analytics dependency and a Hilt-aware
 * context. Attaching runs initializeComponentContext and then inject, and both calls do their work
 * only once. Repeated attaches reuse the first wrapper and skip further injection. The component
 * manager is created lazily under a lock and feeds inject, while the stored wrapper backs
 * getContext.
 */
package app.navigation5;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.AppModule;
import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.product.card.returninfo.ProductReturnInfoFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class HiltProductReturnInfoBase extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper hiltContext;
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context
     * becomes null.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltProductReturnInfoBase() {
    }

    public final void inject() {
        // The flag stops the two onAttach paths, or repeated attaches, from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ProductReturnInfoEntryPoint entryPoint = (ProductReturnInfoEntryPoint)this.generatedComponent();
            // This cast throws ClassCastException unless the concrete fragment is a
            // ProductReturnInfoFragment.
            ProductReturnInfoFragment target = (ProductReturnInfoFragment)this;
            AppModule appModule = ((FragmentComponent)entryPoint).applicationComponent;
            target.analytics = (Analytics)appModule.getAnalyticsManagerProvider().get();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapped context makes views inflated by this fragment see the Hilt
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
        // Wraps the superclass factory so Hilt can supply injected view models, while other view
        // models still use the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.hiltContext == null) {
            this.hiltContext = (FragmentContextWrapper)FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // A detached fragment reports null unless contextInjected is true, in which case the
        // wrapper built earlier is returned.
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
        // Throws IllegalStateException if a kept wrapper belongs to a different activity than the
        // one now attaching. Super runs first so that the base context exists before wrapping.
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
