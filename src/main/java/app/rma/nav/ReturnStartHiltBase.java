/*
 * Hilt support for the return-start dialog fragment. It wraps the dialog's context, creates its
 * component on first use, and on first attach fills two fields: analytics and configManager. Both
 * onAttach overloads call initContextOnce before injectOnce, so the wrapper exists before
 * injection. The inflater, getContext and the view model factory go through the wrapper or the
 * component.
 */
package app.rma.nav;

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

import app.core.RegionConfig;
import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeDialogFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.returns.start.ReturnStartDialogFragment;


/**
 * Hilt base for {@link ReturnStartDialogFragment}: wraps its context and injects its fields.
 */
public abstract class ReturnStartHiltBase extends ComposeDialogFragment
    implements GeneratedComponentManager {

  public FragmentContextWrapper hiltContext;

  // When set, getContext() keeps returning the wrapper after the fragment is detached.
  public boolean contextInjected = false;

  /**
   * Volatile and paired with componentLock, so that generatedComponent builds at most one manager
   * even if two threads race.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped around the inflater's own context rather than the raw
    // host context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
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
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Null is returned only when there is no host context and the flag is unset. Otherwise the
    // wrapper is created if needed and returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextOnce();
    return hiltContext;
  }

  public final void initContextOnce() {
    if (hiltContext == null) {
      hiltContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextInjected comes from a library flag check on the host context. It decides whether
      // getContext keeps answering once the host context is gone.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectOnce() {
    if (!injected) {
      // Marked first, so a repeated attach skips injection. Both fields are read from one
      // component lookup.
      injected = true;
      ReturnStartFragment_GeneratedInjector injector = (ReturnStartFragment_GeneratedInjector) generatedComponent();
      ReturnStartDialogFragment fragment = (ReturnStartDialogFragment) this;
      fragment.analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
      // The user session provider's value is cast to RegionConfig. If the provider yields another
      // type, the cast throws on first attach.
      fragment.configManager = (RegionConfig) ((FragmentComponent) injector).applicationComponent.getUserSessionProvider().get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = hiltContext;
    // Throws IllegalStateException if a wrapper already exists for a different activity, for
    // example when a retained instance is attached to a new one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextOnce();
    injectOnce();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextOnce();
    injectOnce();
  }
}
