/*
 * Gives the order list fragment a Hilt-aware context, layout inflater and view-model factory, and
 * fills its analytics field from the application component. Attaching runs
 * initializeComponentContext and then inject. inject gets the component through
 * generatedComponent, which builds its FragmentComponentManager on first use under componentLock.
 * inject casts this to OrderListFragment, so any other subclass fails there with
 * ClassCastException.
 */
package order.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.ui.base2.ComposeFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

public abstract class OrderListFragmentBase extends ComposeFragment implements GeneratedComponentManager {
  /**
   * Created lazily on the first initializeComponentContext call and never replaced afterwards.
   */
  public FragmentContextWrapper componentManager;
  /**
   * When false, getContext returns null once the fragment has no host context.
   */
  public boolean disableGetContextFix = false;
  /**
   * Volatile so that the double-checked creation publishes a completely constructed manager to
   * other threads.
   */
  public volatile FragmentComponentManager generatedComponent;
  public final Object componentLock = new Object();
  /**
   * Set before the assignment in inject, so later calls from either onAttach overload do nothing.
   */
  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones with a new wrapper built around the inflater, separate from
    // componentManager.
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
    // Null comes back only when the host context is missing and the flag is false; in every other
    // case the wrapper is returned.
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
      // colorValue must also be a FragmentComponent for the next line's cast to succeed.
      OrderListFragmentInjector colorValue = ((OrderListFragmentInjector) generatedComponent());
      OrderListFragment orderListFragment = ((OrderListFragment) this);
      // A new Analytics is obtained from the provider's get on the single injecting call.
      orderListFragment.analytics = ((Analytics) ((FragmentComponent) colorValue).applicationComponent.getAnalyticsManagerProvider().get());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    // Marks the lifecycle callback as handled
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = componentManager;
    // Fails with IllegalStateException when a wrapper from an earlier attach points to a different
    // activity; a first attach passes because the wrapper is still null.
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
