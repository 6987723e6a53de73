/*
 * Base class for the benefits fragment that hooks it into dependency injection, where analytics is
 * the only field it fills. The component manager is created lazily and then shared, the context
 * and inflater are wrapped so lookups reach the fragment's component, and default ViewModels come
 * from the Hilt factory. Each onAttach overload builds the context wrapper and then calls inject.
 */
package welbenix.benefits;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.AppModule;
import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.ui.modules.welbenix.benefits.WelbeNixBenefitsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class WelbeNixBenefitsFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the lock-free read in generatedComponent sees a manager that another thread
   * finished building under the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Taken from FragmentGetContextFix together with the wrapper; true means getContext still
   * returns the wrapper after the base context turns null.
   */
  public boolean disableGetContext = false;

  public final Object componentLock = new Object();

  /**
   * inject sets this before assigning, so the second onAttach overload, or a repeated attach,
   * skips injection.
   */
  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The outer check skips the lock after creation, and the inner one ensures only one manager is
    // made when threads race here.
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

  public final void initializeContextWrapper() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Fills the fragment's injected fields on the first attach only.
  public final void inject() {
    if (!injected) {
      injected = true;
      WelbeNixBenefitsFragment fragment = (WelbeNixBenefitsFragment) this;
      // The result of generatedComponent must implement both the injector type and
      // FragmentComponent, or one of these casts throws.
      AppModule appModuleImpl = ((FragmentComponent) (WelbeNixBenefitsFragmentInjector) generatedComponent()).applicationComponent;
      fragment.analytics = (com.renneno.ecommerce.analytics.Analytics) appModuleImpl.getAnalyticsManagerProvider().get();
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when the base context is missing and the fix flag is off; in every other
    // case the wrapper is built if needed and returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeContextWrapper();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // With no wrapper yet this passes, and a later attach from a different activity than the
    // wrapper's fails the check.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    inject();
  }
}
