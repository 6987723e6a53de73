/*
 * Gives a fragment its dependency injection through a lazily built FragmentComponentManager. It
 * wraps both the fragment's context and its layout inflater in a component-aware wrapper. Each
 * onAttach first sets up the wrapper and then injects, in that order. Injection runs at most once
 * for each instance, because the injected flag guards it. The injection step casts this object to
 * CouponScannerErrorDialogFragment and sets its analytics field, so any other subclass would fail
 * with a ClassCastException when it attaches.
 */
package app.ui.coupon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.coupons.scanner.error.CouponScannerErrorDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

import ui.base.ComposeBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableCouponFragment extends ComposeBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a second attach never injects again.
     */
    public boolean injected;
    public FragmentContextWrapper componentContext;
    /**
     * Comes from the FragmentGetContextFix flag. When it is true, getContext returns the cached
     * wrapper even after the base context has become null.
     */
    public boolean usesHiltContext;

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the wrapper, so views it inflates see the component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two threads from each creating a manager.
        if (this.generatedComponent == null) {
            final Object componentLock = this.componentLock;
            synchronized (componentLock) {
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

    @Override
    public final Context getContext() {
        // Before the first attach, the base context is null and the flag is false, so this returns
        // null.
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        this.initContextIfNeeded();
        return (Context)this.componentContext;
    }

    public final void initContextIfNeeded() {
        // The wrapper is built once and then reused on later attaches. That is why
        // onAttach(Activity) checks that the activity has not changed.
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) this.generatedComponent();
            // The analytics object comes from the application-level provider, reached through the
            // fragment component.
            Analytics analytics = (Analytics) component.applicationComponent.getAnalyticsManagerProvider().get();
            ((CouponScannerErrorDialogFragment) this).analytics = analytics;
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = this.componentContext;
        // This check runs before initContextIfNeeded. If a wrapper is left from an earlier attach,
        // its activity must be this same activity, or the check fails with the message shown.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextIfNeeded();
        this.injectIfNeeded();
    }

    @Override
    public final void onAttach(final Context context) {
        // This overload runs without the activity-match check.
        super.onAttach(context);
        this.initContextIfNeeded();
        this.injectIfNeeded();
    }
}
