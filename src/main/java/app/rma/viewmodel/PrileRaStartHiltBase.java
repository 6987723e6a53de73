/*
 * Hilt support for the PrileRa start fragment. It wraps its context lazily, creates one component
 * manager under a lock, and injects the analytics field once per instance. onAttach calls
 * initContextOnce and then injectOnce, while getContext, the inflater and the view model factory
 * use the wrapper or component. The cast in injectOnce ties this base to PrileRaStartFragment.
 */
package app.rma.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.prilera.start.PrileRaStartFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for {@link PrileRaStartFragment}: wraps its context and injects its fields.
 */
public abstract class PrileRaStartHiltBase extends ComposeFragment implements GeneratedComponentManager<Object> {

  /**
   * Stays null until the first attach or a getContext call made while a host context exists.
   */
  public FragmentContextWrapper hiltContext;
  // When set, getContext() keeps returning the wrapper after the fragment is detached.
  public boolean contextInjected = false;

  public volatile FragmentComponentManager componentManager;
  /**
   * Guards creation of componentManager. The volatile field lets later calls skip the lock once it
   * is set.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // A null host context with contextInjected true still returns the stored wrapper, which must
    // already exist because the flag is set only after creating it.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextOnce();
    return hiltContext;
  }

  public final void initContextOnce() {
    if (hiltContext == null) {
      hiltContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }

    // Every call returns the component from the single shared manager.
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void injectOnce() {
    if (!injected) {
      // Set before injection, so both onAttach overloads running on one instance inject only once.
      injected = true;
      PrileRaStartFragment_GeneratedInjector injector = (PrileRaStartFragment_GeneratedInjector) generatedComponent();
      ((PrileRaStartFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = hiltContext;
    // Throws IllegalStateException when a wrapper already exists for a different activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextOnce();
    injectOnce();
  }

  @Override
  public final void onAttach(Context context) {
    // This overload skips the activity check and goes straight to wrapping and injection.
    super.onAttach(context);
    initContextOnce();
    injectOnce();
  }


}
