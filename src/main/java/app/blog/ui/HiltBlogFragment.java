/*
 * Base fragment that adds Hilt injection to a Compose fragment and fills the analytics field of
 * BlogFragment. On attach it first creates a context wrapper and then injects, at most once.
 * getContext and the layout inflater both hand out contexts wrapped by FragmentComponentManager.
 * The component manager is built lazily under a lock on first use.
 */
package app.blog.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.blog.BlogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBlogFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from FragmentGetContextFix. While it is true, getContext keeps returning the wrapper
     * even after the base context becomes null.
     */
    public boolean hasHiltContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Layout Inflater

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater original = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a wrapper, so views inflated through it get the
        // fragment-scoped context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists. The inner check stops two threads
        // that both saw null from creating two managers.
        if (componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context original = super.getContext();
            // Uses super.getContext rather than this.getContext, because the override calls back
            // into this method and would recurse.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(original, this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the component lookup, so any later call returns at once.
            this.injected = true;
            BlogFragmentInjector blogEntryPoint = (BlogFragmentInjector) generatedComponent();
            FragmentComponent bmComponent = (FragmentComponent) blogEntryPoint;
            ((BlogFragment) this).analytics = (Analytics) bmComponent.applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context and the fix flag is off, as on a fresh
        // instance before attach.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
        // activity. A first attach always passes because the wrapper is still null.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        // Both overloads end in the same two calls. Their null and flag guards make a repeated
        // pass a no-op.
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }
}
