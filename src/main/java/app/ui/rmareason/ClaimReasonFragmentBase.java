/*
 * Hilt base for ClaimReasonFragment, built on ComposeFragment. A lazily created
 * FragmentComponentManager supplies the component. Both the context and the layout inflater are
 * wrapped around this fragment. On the first attach, Analytics from the application component is
 * written into the subclass's analytics field, and the wrapper is always set up before that
 * injection.
 */
package app.ui.rmareason;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.base2.ComposeFragment;
import app.navigation7.FragmentComponent;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonFragment;


public abstract class ClaimReasonFragmentBase extends ComposeFragment implements GeneratedComponentManager {

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped before injection, so only the first onAttach injects.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The volatile field with a second check inside the lock keeps concurrent first calls from
    // building two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public FragmentContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix the first time the wrapper is built. When it is true,
   * getContext skips the null check on the base context.
   */
  public boolean contextDisabled;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // No base context and a false flag yield null; otherwise the wrapper is built if needed and
    // returned.
    if (super.getContext() == null && !contextDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = contextWrapper;
    // Fails if a wrapper already exists and findActivity on it gives an activity other than the
    // one now attaching.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    initContextWrapper();
    injectOnce();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectOnce();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapped around the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper; later calls are no-ops.
    if (contextWrapper == null) {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectOnce() {
    if (!injected) {
      injected = true;
      // The casts assume the component is a FragmentComponent and this object is a
      // ClaimReasonFragment; otherwise a ClassCastException is thrown.
      ClaimReasonFragmentBase_GeneratedInjector injector = ((ClaimReasonFragmentBase_GeneratedInjector) generatedComponent());
      ClaimReasonFragment fragment = ((ClaimReasonFragment) this);
      Analytics analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
      fragment.analytics = analytics;
    }
  }
}
