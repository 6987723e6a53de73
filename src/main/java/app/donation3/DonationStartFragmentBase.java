/*
 * Hilt wiring for the donation start screen, which builds on the Compose fragment base. Both
 * onAttach overloads build a wrapped context first and then inject the analytics field of the
 * concrete fragment from a component that is created on first use. getContext, the layout inflater
 * and the default view-model factory all go through that wrapping.
 */
package app.donation3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.donation.start.DonationStartFragment;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class DonationStartFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
  /**
   * Taken from the Hilt flag when the wrapper is first built; while it is true, getContext keeps
   * returning the existing wrapper even after the base context becomes null.
   */
  public boolean contextInjected = false;

  public final Object componentLock = new Object();

  public FragmentContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Builds the wrapper only once, so the context present at the first attach is the one that stays
   * wrapped.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context base = super.getContext();
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Before attach there is no wrapper to hand out unless the flag was set.
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = contextWrapper;
    // A repeat attach must resolve to the same activity as the existing wrapper, or checkState
    // throws; the first attach has no wrapper yet, so it passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  /**
   * The flag limits injection to once per instance, because either onAttach overload may run it
   * again; the cast throws unless this object is a DonationStartFragment.
   */
  public final void injectFragment() {
    if (!injected) {
      injected = true;
      DonationStartFragment_GeneratedInjector injector = (DonationStartFragment_GeneratedInjector) generatedComponent();
      ((DonationStartFragment) this).analytics =
              (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
    }
  }

  @Override
  public final Object generatedComponent() {
    // The field is volatile and is checked again under componentLock, so two threads racing here
    // create a single FragmentComponentManager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
