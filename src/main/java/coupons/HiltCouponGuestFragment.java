/*
 * Gives the coupon guest dialog its Hilt injection, and the cast in injectMembers requires the
 * instance to be a CouponGuestDialogFragment. A single FragmentComponentManager is created on
 * demand and reused for every generatedComponent call. The context and layout inflater are wrapped
 * with that manager instead of being the host's own. Each onAttach overload prepares the wrapped
 * context and then injects the analytics field once.
 */
package coupons;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.coupons.guest.CouponGuestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.fragment.ComposeDialogFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

public abstract class HiltCouponGuestFragment extends ComposeDialogFragment implements GeneratedComponentManager {

    /**
     * Lazily initialised with a locked second null check; volatile so readers on other threads see
     * the complete manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Ensures the analytics field is assigned on the first attach only.
     */
    public boolean injected = false;
    public FragmentContextWrapper componentContext;

    /**
     * Taken from FragmentGetContextFix with the wrapper; if true, getContext returns the wrapper
     * even with no host context.
     */
    public boolean disableGetContextFix = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gets a wrapped context, so inflated views see this fragment's
        // wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    @Override
    public final Context getContext() {
        // Returns null when detached unless the fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Runs once; the first wrapper and flag are reused afterwards.
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        // The value comes from the application component's analytics provider through the
        // component casts below.
        if (!this.injected) {
            this.injected = true;
            ((CouponGuestDialogFragment) this).analytics = (Analytics) ((FragmentComponent) ((CouponGuestFragmentComponent) generatedComponent())).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // If a wrapper exists, its activity must be the one passed in, otherwise checkState
        // throws, preventing reattachment to another activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectMembers();
    }
}
