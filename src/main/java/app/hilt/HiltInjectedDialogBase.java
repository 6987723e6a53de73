package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.product.card.technology.ProductTechnologyDialogFragment;

import app.ui.fragment.ComposeFragment;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for the Hilt-injected dialog; ComposeFragment hooks onAttach, onGetLayoutInflater, getContext, generatedComponent and the view-model factory are overridden here
 * and made final.
 */
public abstract class HiltInjectedDialogBase extends ComposeFragment
    implements GeneratedComponentManager<Object> {

  public FragmentContextWrapper hiltContext;
  public volatile FragmentComponentManager componentManager;
  public boolean contextIsHilt = false;
  public final Object componentLock = new Object();
  public boolean injectorInjected = false;

  // Inflated views get the Hilt context wrapper instead of the plain one.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: componentManager is volatile, so a thread skipping the lock still
    // sees a fully built instance, and only one manager is ever made.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and the flag is unset; once contextIsHilt is
    // true, the wrapper is returned even after super.getContext() goes null.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    ensureHiltContext();

    return hiltContext;
  }

  public final void ensureHiltContext() {
    if (hiltContext == null) {
      Context context = super.getContext();
      hiltContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // contextIsHilt is computed once, together with the wrapper, and never reset here.
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectOnce() {
    if (!injectorInjected) {
      // The flag is set before injecting, so a later onAttach call, or a re-entrant one, never
      // injects twice.
      injectorInjected = true;
      Object injector = generatedComponent(); // injects into Fragment
      ((ProductTechnologyDialogFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    // Both attach paths, onAttach(Activity) and onAttach(Context), run ensureHiltContext then injectOnce; the
    // flag keeps injection to one.
    super.onAttach(activity);

    // An existing context wrapper must belong to the same activity
    Preconditions.checkState(
        hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureHiltContext();
    injectOnce();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureHiltContext();
    injectOnce();
  }
}
