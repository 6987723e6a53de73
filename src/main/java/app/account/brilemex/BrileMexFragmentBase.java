/*
 * Serves as the base of a Hilt-injected compose fragment. It lazily builds a fragment component,
 * wraps the context so that inflation and view models go through that component, and injects the
 * analytics field of the concrete BrileMexFragment once. Each attach runs initializeComponent and
 * then injectOnce, so the wrapped context exists before any dependency is fetched. getContext
 * hands out the wrapper rather than the host context.
 */
package app.account.brilemex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;

import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.BrileMexFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.navigation7.FragmentComponent;

import dagger.hilt.internal.Preconditions;

public abstract class BrileMexFragmentBase extends ComposeFragment implements GeneratedComponentManager {

    /**
     * The field is volatile so that the double-checked creation in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    /**
     * This lock guards the one-time creation of componentManager.
     */
    public final Object componentLock;
    public boolean disableGetContext;
    public boolean injected;

    public BrileMexFragmentBase() {
        this.componentLock = new Object();
        this.disableGetContext = false;
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapped context so that views inflated for this fragment
        // can reach its component.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists, and the inner check stops two
        // racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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

    public final void initializeComponent() {
        // Only the first call builds the wrapper, and later calls keep it, so the wrapper stays
        // tied to the context seen at that first call.
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!this.injected) {
            // The flag is set before the lookup, so a lookup that throws is not retried on a later
            // attach.
            this.injected = true;
            BrileMexFragment fragment = (BrileMexFragment) this;
            // The component must implement both AppsFlyerHelper and FragmentComponent, or these
            // casts throw ClassCastException.
            AppsFlyerHelper injectedComponent = (AppsFlyerHelper) this.generatedComponent();
            fragment.analytics = (Analytics) ((FragmentComponent) injectedComponent).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // When there is no host context and the flag is still false, the method returns null
        // instead of wrapping a null context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initializeComponent();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // A first attach, with no wrapper yet, passes this check, but a later attach to a
        // different activity fails it.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponent();
        this.injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponent();
        this.injectOnce();
    }
}
