/*
 * Supplies the return-date dialog with a component-backed context, inflater and view-model
 * factory, and injects its Analytics field when it attaches. Each onAttach overload first builds
 * the context wrapper once through initializeComponentContext, then calls inject. inject asks
 * generatedComponent for the component, which creates the FragmentComponentManager lazily under
 * componentLock. Because inject casts this to ReturnDateDialogFragment, that must be the concrete
 * class.
 */
package returns;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.date.ReturnDateDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

import app.ui.fragment.ComposeFragment;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Object type argument matches generatedComponent's Object return type.
 */
public abstract class ReturnDateFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
  /**
   * Assigned once in initializeComponentContext and returned from then on by getContext.
   */
  public FragmentContextWrapper componentManager;
  /**
   * Taken from the host context together with the wrapper; true lets getContext keep returning the
   * wrapper without a host context.
   */
  public boolean disableGetContextFix = false;
  /**
   * Volatile, so the unlocked null check in generatedComponent never sees a partly built manager.
   */
  public volatile FragmentComponentManager generatedComponent;
  public final Object componentLock = new Object();
  /**
   * Guards inject, which both onAttach overloads call, so the field is assigned at most once.
   */
  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper around the inflater is made per call; componentManager is not used here.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager, guarded by a double check
    if (generatedComponent == null) {
      synchronized (componentLock) {
        if (generatedComponent == null) {
          generatedComponent = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponent.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @SuppressWarnings("ContextUsage")
  public final Context getContext() {
    // Without a host context this returns null unless the fix is disabled, in which case the
    // wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentManager;
  }

  public final void initializeComponentContext() {
    if (componentManager == null) {
      componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // The component is cast to AppInfo here and to FragmentComponent below; both casts must
      // hold.
      AppInfo appInfo = ((AppInfo) generatedComponent());
      ReturnDateDialogFragment returnDateDialogFragment = ((ReturnDateDialogFragment) this);
      returnDateDialogFragment.analytics = ((Analytics) ((FragmentComponent) appInfo).applicationComponent.getAnalyticsManagerProvider().get());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    // Marks the lifecycle callback as handled
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = componentManager;
    // A first attach passes because the wrapper is still null; a later attach to another activity
    // throws IllegalStateException with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
