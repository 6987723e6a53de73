/*
 * Hilt base for CouponScannerSuccessDialogFragment, built on ComposeBaseFragment. One
 * FragmentComponentManager is created on demand, and the context and inflater are wrapped around
 * this fragment. On the first attach, the subclass's analytics field is filled from the
 * application component's provider. Each onAttach overload builds the wrapper first and then
 * injects, so generatedComponent is reached with the wrapper already in place.
 */
package app.ui.couponscanner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import ui.base.ComposeBaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.coupons.scanner.success.CouponScannerSuccessDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CouponScannerSuccessFragmentBase extends ComposeBaseFragment implements GeneratedComponentManager {

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards injectOnce, so re-attaching leaves the injected Analytics untouched.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on a volatile field, so concurrent callers share a single manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public FragmentContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix when the wrapper is built. When it is true, getContext returns
   * the wrapper even after the base context is gone.
   */
  public boolean contextDisabled;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Null is returned only when the base context is missing and the flag is false; every other
    // case returns the wrapper.
    if (super.getContext() == null && !contextDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = contextWrapper;
    // checkState fails when an existing wrapper belongs to a different activity than the one now
    // attaching.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    initContextWrapper();
    // Wrapper first, then injection: injectOnce reads generatedComponent, whose manager is built
    // over this fragment.
    injectOnce();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectOnce();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapper so views inflated here see the fragment-bound
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    // Runs once; the first context seen decides both the wrapper and contextDisabled.
    if (contextWrapper == null) {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectOnce() {
    if (!injected) {
      injected = true;
      // The casts require the component to be a FragmentComponent and this object to be a
      // CouponScannerSuccessDialogFragment; otherwise a ClassCastException is thrown.
      CouponScannerSuccessFragmentBase_GeneratedInjector injector = ((CouponScannerSuccessFragmentBase_GeneratedInjector) generatedComponent());
      CouponScannerSuccessDialogFragment fragment = ((CouponScannerSuccessDialogFragment) this);
      Analytics analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
      fragment.analytics = analytics;
    }
  }
}
