/*
 * Wires a Compose dialog fragment into Hilt by hand. When the fragment attaches,
 * initializeComponentContext wraps the host context in a FragmentContextWrapper, and inject then
 * reads the analytics once from the lazily built FragmentComponentManager's component. getContext
 * and the layout inflater hand out that wrapper, so lookups made through them reach this
 * fragment's component. Default view models come from Hilt's fragment factory. The order on attach
 * matters: the context wrapper must exist before injection reads the component.
 */
package couponerror;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import ui.base.ComposeBaseFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the Compose dialogs that import it (as ObdeRioStartFragmentBase; the scanner's error dialog stands on
 * its first-commit base, app.ui.coupon.InjectableCouponFragment): wraps the context and injects the dialog's analytics
 * once.
 */
public abstract class CouponErrorFragmentBase extends ComposeBaseFragment implements GeneratedComponentManager {
  /**
   * Built on the first attach or getContext call, then kept. onAttach(Activity) compares its
   * activity with the new one.
   */
  public FragmentContextWrapper componentManager;
  /**
   * Read from Hilt's flag when the wrapper is built. While it is false, getContext returns null
   * whenever the fragment has no context.
   */
  public boolean disableGetContextFix = false;
  public volatile FragmentComponentManager generatedComponent;
  public final Object componentLock = new Object();
  /**
   * Set before the component is read, so a second attach callback skips injection.
   */
  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through the cloned inflater lets views reach this fragment's component instead of
    // the bare activity context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager, guarded by a double check
    if (generatedComponent == null) {
      synchronized (componentLock) {
        if (generatedComponent == null) {
          generatedComponent = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponent.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @SuppressWarnings("ContextUsage")
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentManager;
  }

  public final void initializeComponentContext() {
    if (componentManager == null) {
      componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      analytics = ((Analytics) ((FragmentComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    // Marks the lifecycle callback as handled
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = componentManager;
    // Passes on the first attach, when no wrapper exists yet, or when the same activity attaches
    // again. A different activity throws IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
