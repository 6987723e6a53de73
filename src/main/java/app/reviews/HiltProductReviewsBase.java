/*
 * Base fragment that wires Hilt injection into the product reviews screen. On attach it wraps the
 * host context, checks the fragment is not being attached to a different activity, and injects the
 * analytics field once. getContext and onGetLayoutInflater hand out the wrapped context so lookups
 * made through it reach the fragment component, which is built lazily under a lock on first
 * request. The default view-model factory is routed through Hilt's fragment factories.
 */
package app.reviews;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.product.card.reviews.ProductReviewsFragment;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class HiltProductReviewsBase extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Wrapper around the host context, created once by ensureComponentManager and returned by
     * every later getContext call.
     */
    public FragmentContextWrapper componentManager;
    public final Object componentLock;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentImpl;
    /**
     * Set before injection runs, so only the first attach performs it.
     */
    public boolean injected;
    /**
     * Holds the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper even
     * after the host context is gone.
     */
    public boolean parentInjected;

    public HiltProductReviewsBase() {
        this.componentLock = new Object();
        this.injected = false;
        this.parentInjected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager exists; the second, inside the lock,
        // stops two threads from each creating one.
        if (this.componentImpl == null) {
            synchronized (this.componentLock) {
                if (this.componentImpl == null) {
                    this.componentImpl = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentImpl.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.parentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast to the builder and fragment component types, then the
            // analytics manager is read from its application component.
            ComponentBuilder componentBuilder = (ComponentBuilder) generatedComponent();
            ((ProductReviewsFragment) this).analytics = (Analytics) ((FragmentComponent) componentBuilder).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach or after detach, unless the flag says to keep handing out the
        // wrapper.
        if (super.getContext() == null && !this.parentInjected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // Throws IllegalStateException when the fragment is attached to a second activity, because
        // the existing wrapper still points at the first.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        // This attach path skips the activity check and only ensures the wrapper and the one-time
        // injection.
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }
}
