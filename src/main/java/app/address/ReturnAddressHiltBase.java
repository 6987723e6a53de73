/*
 * Supplies the Hilt setup beneath ReturnAddressFragment. Each onAttach overload first builds a
 * Hilt-wrapped context and then injects the fragment's Analytics field once. injectFragment
 * reaches the component through generatedComponent, which creates the FragmentComponentManager
 * lazily under a lock. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory
 * expose the wrapped context and Hilt's ViewModel factory to the rest of the fragment.
 */
package app.address;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address.ReturnAddressFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ReturnAddressHiltBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, together with componentLock, lets generatedComponent use double-checked locking,
     * so concurrent first calls end up sharing one manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set to true before injection runs, so a repeated onAttach through either overload does not
     * inject again.
     */
    public boolean fragmentInjected = false;
    /**
     * Read from the FragmentGetContextFix flag when the wrapper is built. When it is true,
     * getContext keeps returning the wrapper even after the inherited context becomes null.
     */
    public boolean hasParentContext = false;
    public final Object componentLock = new Object();
    /**
     * Built once by ensureContextWrapper and not reset anywhere in this class. The
     * onAttach(Activity) check compares against it.
     */
    public FragmentContextWrapper hiltContext;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a Hilt-wrapped context, so views inflated through it can
        // reach this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
        // Wraps the inherited factory, so Hilt ViewModels are built by Hilt and all others fall
        // back to the inherited factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.hiltContext == null) {
            // This calls super.getContext() rather than this class's getContext. That override
            // calls ensureContextWrapper and would recurse while hiltContext is still null.
            this.hiltContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            ReturnAddressFragmentInjector injector = (ReturnAddressFragmentInjector) generatedComponent();
            ((ReturnAddressFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with the flag off, this returns null like a plain Fragment. Otherwise the
        // wrapper is created on demand and returned.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.hiltContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the lifecycle call as made (the deprecated super implementation does only that).
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.hiltContext;
        // Throws IllegalStateException if a wrapper already exists for a different activity, as
        // happens when the fragment instance is reused after its activity is recreated.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }
}
