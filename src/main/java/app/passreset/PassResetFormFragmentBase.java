/*
 * Hilt wiring for the password reset form fragment, which inflates the fragment_pass_reset_form
 * layout through a view-binding base. On attach it builds a wrapped context once and then injects
 * the analytics field of the concrete PassResetFormFragment from a component created on first use.
 * getContext, the inflater and the default view-model factory all use that wrapping.
 */
package app.passreset;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.BindingFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.passresetform.PassResetFormFragment;

import app.navigation7.FragmentComponent;
import app.databinding.PassResetFormBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import pl.com.renneno.ecommerce.R;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PassResetFormFragmentBase extends BindingFragment<PassResetFormBinding> implements GeneratedComponentManager<Object> {
  /**
   * When the base context is null, getContext still returns the wrapper only if this is true; the
   * value comes from the Hilt flag the first time the wrapper is built.
   */
  public boolean contextInjected = false;

  public final Object componentLock = new Object();

  public FragmentContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public boolean injected = false;

  public PassResetFormFragmentBase() {
    super(R.layout.fragment_pass_reset_form);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment receive the wrapped context instead of the plain host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The body runs only once, so after contextWrapper is set, the flag and the wrapper stay as the
   * first attach left them.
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
    // If this attach is to a different activity than the one behind the existing wrapper,
    // checkState throws; a first attach always passes.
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
   * Repeated attaches or both onAttach overloads inject only once; the cast throws unless this
   * object is a PassResetFormFragment.
   */
  public final void injectFragment() {
    if (!injected) {
      injected = true;
      ((PassResetFormFragment) this).analytics =
              (Analytics) ((FragmentComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Checking again inside the lock means racing callers build only one manager, and the volatile
    // field makes the unlocked first check see a fully set value.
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
