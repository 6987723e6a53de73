/*
 * Connects GenericErrorFragment to Hilt. It wraps the attach context in a FragmentContextWrapper,
 * builds the component manager lazily and injects the analytics field from the application
 * component. On attach the order is super first, then the wrapper, then injection, and injection
 * runs once per instance. Layout inflaters and the default ViewModel factory go through the same
 * wrapper and Hilt factories.
 */
package app.error.generic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.errors.genericerror.GenericErrorFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class GenericErrorHiltFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix when the wrapper is first created; while false, getContext
   * returns null once the base fragment has no context.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile together with componentManagerLock, so the double-checked creation in
   * generatedComponent publishes one fully built manager to every thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the component is fetched, so a failure during injection is not retried on a later
   * attach.
   */
  public boolean injected = false;

  public GenericErrorHiltFragment() {
    disableGetContextFix = false;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflaterCallSuper = super.onGetLayoutInflater(bundle);
    // Clones the inflater onto a wrapper so views inflated by this fragment see the Hilt context
    // rather than the plain one.
    return layoutInflaterCallSuper.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCallSuper, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    // The wrapper is made once and kept across later attaches; onAttach(Activity) relies on that
    // to compare activities.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectIfNeeded() {
    if (!injected) {
      injected = true;
      // The casts require this instance to be a GenericErrorFragment and the component to
      // implement GenericErrorFragmentInjector; either mismatch throws ClassCastException here.
      GenericErrorFragmentInjector injector = (GenericErrorFragmentInjector) generatedComponent();
      ((GenericErrorFragment) this).analytics =
          (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached when attached, or when detached with the fix disabled, in which case the wrapper
    // made during an earlier attach is returned.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, when no wrapper exists; a later attach to a different activity
    // throws IllegalStateException with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
          + " should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final void onAttach(Context context) {
    // The super call comes first so that super.getContext() returns the new context before the
    // wrapper is built around it.
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }
}
