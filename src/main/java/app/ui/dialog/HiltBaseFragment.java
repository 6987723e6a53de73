/*
 * Hilt base class for NonUkrainianAddressErrorDialog. It wraps the fragment's context for the
 * component and injects the analytics field once. onAttach first makes the FragmentContextWrapper
 * around the host context. injectIfNeeded then takes the component from generatedComponent, casts
 * it to NonUkrainianAddressErrorDialogInjector and FragmentComponent, and sets analytics from the
 * application component's analytics manager provider. getContext and onGetLayoutInflater return
 * the wrapped context, so code using them resolves through this fragment's component.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.common.errors.NonUkrainianAddressErrorDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;

import ui.base.ComposeBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends ComposeBaseFragment
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Made once in initContextWrapper and reused; onAttach(Activity) compares its activity with the
   * new one.
   */
  public FragmentContextWrapper componentContext;

  /**
   * Declared volatile so the double-checked creation in generatedComponent publishes the manager
   * to every thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Taken from FragmentGetContextFix when the wrapper is made. When it is true, getContext returns
   * the wrapper even if the base context is null.
   */
  public boolean contextInjected = false;

  public final Object componentLock = new Object();

  /**
   * Keeps analytics injection to a single run, even though both onAttach overloads call
   * injectIfNeeded.
   */
  public boolean injectionDone = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Component manager is created lazily, once, under the lock.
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
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Apart from the null case, any getContext call builds the wrapper on demand, so the wrapper
    // exists before onAttach has finished.
    if (super.getContext() == null && !contextInjected) {
      return null;
    } else {
      initContextWrapper();
      return componentContext;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to a different activity fails here with IllegalStateException.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper comes first so that the context is ready before the component is asked for the
    // analytics.
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  public final void initContextWrapper() {
    if (componentContext == null) {
      componentContext =
          (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectIfNeeded() {
    if (!injectionDone) {
      // The flag is set before the lookup, so a failed injection is not retried on a later attach.
      injectionDone = true;
      NonUkrainianAddressErrorDialogInjector entryPoint = (NonUkrainianAddressErrorDialogInjector) generatedComponent();
      // This cast holds only when the subclass is NonUkrainianAddressErrorDialog; any other
      // subclass throws ClassCastException.
      NonUkrainianAddressErrorDialog fragment = (NonUkrainianAddressErrorDialog) this;
      fragment.analytics = (Analytics) ((FragmentComponent) entryPoint).applicationComponent.getAnalyticsManagerProvider().get();
    }
  }
}
