/*
 * Gives ReceiptErrorDialogFragment its Hilt wiring on top of ComposeFragment. Attaching builds a
 * FragmentContextWrapper around the base context, then fills the analytics field once from the
 * application component, reached through a lazily created FragmentComponentManager. getContext and
 * the layout inflater hand out that wrapper, and the default ViewModel factory is replaced by
 * Hilt's.
 */
package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.receipt.scanner.error.ReceiptErrorDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ReceiptErrorHiltFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach or getContext call made while a context exists; nothing here
   * clears it, so it outlives a detach.
   */
  public FragmentContextWrapper contextWrapper;

  /**
   * Stays false until the wrapper is created; while false, getContext returns null when the base
   * fragment has no context.
   */
  public boolean disableGetContextFix;

  /**
   * Checked outside and again inside the lock in generatedComponent; volatile lets the unlocked
   * read see a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public ReceiptErrorHiltFragment() {
    disableGetContextFix = false;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflaterCallSuper = super.onGetLayoutInflater(bundle);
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
    if (contextWrapper == null) {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectIfNeeded() {
    if (!injected) {
      // Flipped before the lookup so repeated attach calls skip injection; if the lookup throws,
      // the flag stays set.
      injected = true;
      // Both casts must hold: the component must implement ReceiptErrorDialogFragmentInjector, and
      // the concrete fragment must be a ReceiptErrorDialogFragment.
      ReceiptErrorDialogFragmentInjector injector = (ReceiptErrorDialogFragmentInjector) generatedComponent();
      ((ReceiptErrorDialogFragment) this).analytics =
          (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
    }
  }

  @Override
  public final Context getContext() {
    // Returning null here matches the base fragment while detached, instead of exposing a wrapper
    // built for an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    // Mark the base class's attach call as made.
    super.onAttach(activity);
    FragmentContextWrapper wrapper = contextWrapper;
    // The first attach has no wrapper and passes; a repeat attach must come from the activity the
    // existing wrapper was built for, or IllegalStateException is thrown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
          + " should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super so that super.getContext() already holds the new context when the wrapper
    // is built.
    ensureContextWrapper();
    injectIfNeeded();
  }
}
