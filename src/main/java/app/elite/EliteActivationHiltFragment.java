/*
 * Base for EliteActivationSuccessFragment that wraps the host context once and, on attach, injects
 * the fragment's analytics from the component. Each onAttach overload runs the superclass attach,
 * then initComponentManager, then inject. getContext returns the stored wrapper, and the layout
 * inflater is cloned into a wrapper of its own. generatedComponent builds its manager on first
 * use.
 */
package app.elite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.elite.EliteActivationSuccessFragment;

import app.navigation7.FragmentComponent;
import ui.base.ComposeBaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of {@link EliteActivationSuccessFragment}: wraps the fragment's context and injects its
 * analytics when the fragment is attached.
 */
public abstract class EliteActivationHiltFragment extends ComposeBaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Set only by initComponentManager, and only while it is still null.
   */
  public FragmentContextWrapper componentManager;

  /**
   * Read from the host context when the wrapper is first made; when true, getContext keeps
   * returning the wrapper after detach.
   */
  public boolean disableContextFix = false;
  /**
   * Volatile, so the unlocked null check in generatedComponent sees a manager that another thread
   * has fully built.
   */
  public volatile FragmentComponentManager generatedComponentManager;
  public final Object componentManagerLock = new Object();

  /**
   * Lets inject run its body at most once per instance.
   */
  public boolean injected = false;

  // layout inflater bound to the wrapped context
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // component of this fragment, created once under componentManagerLock
  @Override
  public final java.lang.Object generatedComponent() {
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, so two threads racing past the first check build only one
        // manager.
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  // default view-model factory, routed through Hilt
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentManager() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // Evaluated only when the wrapper is created, so later context changes do not alter it.
      disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // wrapped context; null while detached unless disableContextFix is set
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  public final void inject() {
    if (!injected) {
      // Set before the component lookup, so a second attach through either onAttach overload skips
      // injection.
      injected = true;
      EliteActivationSuccessFragmentInjector injector = (EliteActivationSuccessFragmentInjector) generatedComponent();
      ((EliteActivationSuccessFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
    }
  }

  // attached with an activity; the wrapper must stay bound to that same activity
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final FragmentContextWrapper wrapper = componentManager;
    // Only the activity passed here is compared; onAttach(Context) performs no such check.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    // Runs after the check, so an existing wrapper is kept as it is; initComponentManager creates
    // one only if none exists.
    initComponentManager();
    inject();
  }

  // attached with a context
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    inject();
  }
}
