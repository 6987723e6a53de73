/*
 * Base for CouponDuplicateErrorFragment, a ComposeFragment, that performs Hilt injection.
 * Attaching first wraps the host context in a FragmentContextWrapper, then inject sets the
 * subclass's analytics field from the fragment component. That component comes from a
 * FragmentComponentManager created on first use. getContext and onGetLayoutInflater expose the
 * wrapper, and view models are created through Hilt's default factory around the superclass one.
 * Both onAttach overloads run ensureContext before inject.
 */
package app.ui.errors;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.errors.couponduplicate.CouponDuplicateErrorFragment;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseCouponDuplicateErrorFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * null until ensureContext first runs; the same instance is handed out by getContext from then
     * on.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from Hilt's get-context flag when the wrapper is made; when true, getContext still
     * returns the wrapper once the superclass context is null.
     */
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards inject so analytics is assigned at most once even though both attach overloads call
     * it.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper and reads the flag from the superclass context only the first time; later
     * calls leave both fields as they are.
     */
    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * injected is set before the casts, so a failing cast is not tried again; this cast succeeds
     * only for CouponDuplicateErrorFragment.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            CouponDuplicateErrorComponent component = (CouponDuplicateErrorComponent) generatedComponent();
            CouponDuplicateErrorFragment fragment = (CouponDuplicateErrorFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) component;
            // Analytics is obtained from the application component's provider via the fragment
            // component.
            fragment.analytics = (Analytics) fragmentComponent.applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus a re-check inside the lock ensures one manager even under concurrent
        // calls.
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment see the wrapped context.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory rather than replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // null only while the superclass context is null and the flag is false; with the flag
        // true, the wrapper built earlier is returned even after detach.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Always passes on a first attach, with no wrapper yet; on a later attach the activity
        // must equal the one found through the existing wrapper.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
