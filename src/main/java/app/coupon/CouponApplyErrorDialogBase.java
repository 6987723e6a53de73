/*
 * Hilt base for a dialog fragment. It lazily creates one FragmentComponentManager, wraps the
 * fragment's context and layout inflater with that component's context, and fills the Analytics
 * field of CouponApplyErrorDialogFragment on attach. Each attach builds the context wrapper first
 * and injects second, and both steps are guarded so repeated attaches do no extra work. getContext
 * hands out the wrapper rather than the raw host context.
 */
package app.coupon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.coupons.details.error.CouponApplyErrorDialogFragment;

import app.ui.fragment.ComposeDialogFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CouponApplyErrorDialogBase extends ComposeDialogFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent() publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean disableContextInjection = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapped context makes views inflated by this fragment see the
        // component's context instead of the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids locking once the manager exists; the locked recheck stops
        // racing threads from creating two managers.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models with injected constructors can be
        // created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While detached, super.getContext() is null and this returns null. The exception is when
        // an earlier init found the flag disabled; then the wrapper already built is returned.
        if (super.getContext() == null && !disableContextInjection) {
            return null;
        }
        initContextIfNeeded();
        return componentContext;
    }

    public final void initContextIfNeeded() {
        // Built only once, so a reattach reuses the first wrapper; onAttach(Activity) checks that
        // wrapper against the new activity.
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so the other onAttach overload or a later attach does not
            // inject a second time.
            injected = true;
            // Works only when this object is a CouponApplyErrorDialogFragment, because the next
            // step casts to that class to set its analytics field.
            CouponApplyErrorDialogFragmentInjector injector = (CouponApplyErrorDialogFragmentInjector) generatedComponent();
            ((CouponApplyErrorDialogFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // The base attach passes the fragment's super-call check.
        super.onAttach(activity);
        // Fails when a wrapper from an earlier attach resolves to a different activity, since the
        // cached component was built for that first activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach runs before componentContext is built from super.getContext().
        super.onAttach(context);
        initContextIfNeeded();
        injectIfNeeded();
    }
}
