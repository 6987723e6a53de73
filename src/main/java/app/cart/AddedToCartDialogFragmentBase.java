/*
 * Supplies dependency injection for the added-to-cart Compose dialog fragment. On attach it
 * follows a fixed sequence: super call, one-time context wrapping, then a single injection that
 * sets only the analytics field from the application component. getContext and the layout inflater
 * expose the wrapped context, so component lookups from views resolve to this fragment.
 */
package app.cart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeDialogFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.addedtocart.AddedToCartDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class AddedToCartDialogFragmentBase
extends ComposeDialogFragment
implements GeneratedComponentManager<Object> {
    /**
     * Created on first need and kept for the fragment's lifetime; its activity is what
     * onAttach(Activity) compares against.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * volatile so the check outside the lock in generatedComponent sees a manager published under
     * componentLock.
     */
    public volatile FragmentComponentManager generatedComponent;
    public boolean hasContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapped context lets views inflated through this inflater reach the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: at most one FragmentComponentManager is created even if two callers
        // race, and later calls skip the lock.
        if (this.generatedComponent == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hasContext comes from FragmentGetContextFix.isFragmentGetContextFixDisabled and
            // later decides whether getContext may return null.
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // The injected flag makes repeated attaches skip injection; the cast fails with
        // ClassCastException unless this is an AddedToCartDialogFragment.
        if (!this.injected) {
            this.injected = true;
            Object addedToCartDialogFragment_GeneratedInjector = this.generatedComponent();
            AddedToCartDialogFragment addedToCartDialogFragment = (AddedToCartDialogFragment)this;
            Analytics analytics = (Analytics)((FragmentComponent)addedToCartDialogFragment_GeneratedInjector).applicationComponent.getAnalyticsManagerProvider().get();
            addedToCartDialogFragment.analytics = analytics;
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the super context is null and hasContext is false; otherwise
        // returns the wrapper, built if missing.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A reattach to a different activity than the one behind the existing wrapper fails with
        // the given message.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is available when ensureComponentContext builds the
        // manager.
        super.onAttach(context);
        this.ensureComponentContext();
        this.injectFragment();
    }
}
