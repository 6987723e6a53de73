/*
 * Base fragment that sets up dependency injection for the coupon-groups screen. On attach it wraps
 * the host context, then injects the analytics field once from the component that
 * generatedComponent builds lazily. The inflater, getContext and the view-model factory all use
 * that same wrapper and component. The wrapper, the injected flag and the component manager are
 * per-instance state shared by these methods.
 */
package app.coupon2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.coupons.groups.CouponGroupsFragment;

import app.ui.base2.ComposeFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

 public abstract class CouponGroupsHiltFragment extends ComposeFragment implements GeneratedComponentManager 
    {

        /**
         * Volatile so the unlocked read in generatedComponent never sees a half-built manager; it
         * is assigned only inside the lock.
         */
        public volatile FragmentComponentManager componentManager;

        /**
         * Null until the first attach or getContext call; after that it is reused, and
         * onAttach(Activity) checks it against the incoming activity.
         */
        public FragmentContextWrapper viewContextWrapper;

        /**
         * When true, getContext returns the cached wrapper even while the base context is null.
         */
        public boolean contextWrapperDisabled = false;

        public final Object componentManagerLock = new Object();

        /**
         * Makes injection happen once no matter how many onAttach calls arrive.
         */
        public boolean injected = false;

        @Override
        public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater lf = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapper context, so they can reach this fragment's component.
        return lf.cloneInContext(FragmentComponentManager.createContextWrapper(lf, this));
    }

        @Override
        public final void onAttach(Activity activity) 
    {
            super.onAttach(activity);
            FragmentContextWrapper wrapper = this.viewContextWrapper;
            // A second attach to another activity is rejected, since the existing wrapper is bound
            // to the first one.
            Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            ensureContextWrapper();
            injectIfNeeded();
        }

        @Override
        public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

        @Override
        public final Context getContext() 
    {
            // Mirrors a detached fragment by returning null, unless the flag read at wrapper
            // creation says to keep the wrapper.
            if (super.getContext() == null && !this.contextWrapperDisabled) {
                return null;
            }
            ensureContextWrapper();
            return this.viewContextWrapper;
        }

        @Override
        public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() 
    {
            // Lets view models for this fragment be built with dependencies from the component.
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }

        public final void ensureContextWrapper() 
    {
            if (this.viewContextWrapper == null) {
                // Uses the base context directly; the overridden getContext would re-enter this
                // method while the wrapper is still null.
                this.viewContextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                this.contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            }
        }

        public final void injectIfNeeded() {
            if (!this.injected) {
                // Marked done first, so an exception during injection leaves the field unset and
                // is not retried.
                this.injected = true;
                CouponGroupsComponent couponGroupsComponent = ((CouponGroupsComponent) this.generatedComponent());
                // The cast holds only when the concrete fragment is a CouponGroupsFragment.
                CouponGroupsFragment couponGroupsFragment = (CouponGroupsFragment) this;
                // The analytics instance comes from the application component's provider, reached
                // through the fragment component.
                couponGroupsFragment.analytics = (Analytics) ((FragmentComponent) couponGroupsComponent)
                        .applicationComponent.getAnalyticsManagerProvider().get();
            }
        }

        @Override
        public final Object generatedComponent() {
            // The first check avoids the lock on later calls; the second, under the lock, makes
            // sure only one manager is ever created.
            if (this.componentManager == null) {
                synchronized (this.componentManagerLock) 
            {
                    if (this.componentManager == null) {
                        this.componentManager = new FragmentComponentManager(this);
                    }
                }
            }
            return this.componentManager.generatedComponent();
        }
    }
