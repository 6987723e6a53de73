/*
 * Provides the dependency-injection setup shared by the inbox screen's fragment. It wraps the
 * fragment's context and inflater in a component context and creates the component manager lazily.
 * It also injects the analytics field once, on the first attach. `onAttach` must run before
 * `generatedComponent` can be used, because that call reaches the host activity through the
 * component manager. Injection fills `InboxFragment.analytics` from the application component, so
 * the cast to `InboxFragment` holds only for that subclass.
 */
package app.inbox;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.inbox.InboxFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Injecting base for InboxFragment, structured the same as the dialog base: one context wrapper, one
 * component manager, one injection.
 */
public abstract class BaseComposeFragment extends ComposeFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Created once, on the first attach or a later `getContext` call, and never replaced.
   */
  public FragmentContextWrapper componentContext;

  /**
   * `volatile` lets a thread that reads this outside the lock see the manager only after it is
   * fully built.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * When true, `getContext` still returns the wrapper after the fragment's own context has become
   * null.
   */
  public boolean contextInjected = false;

  public final Object componentLock = new Object();

  /**
   * Set before injection runs, so a second `onAttach` does not inject again.
   */
  public boolean injectionDone = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views then resolve their context through the component wrapper, not the bare
    // activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Component manager is created lazily, once, under the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The second null check stops two threads that both passed the first check from each
          // creating a manager.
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
    // Before attach, or after detach when the fix flag is off, this returns null instead of
    // building a wrapper around a null context.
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
    // Attaching to a different activity than the one the wrapper was built on fails this check and
    // throws an `IllegalStateException`.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      // Records whether the context fix is disabled, which decides `getContext`'s behaviour after
      // detach.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectIfNeeded() {
    if (!injectionDone) {
      injectionDone = true;
      InboxFragmentInjector entryPoint = (InboxFragmentInjector) generatedComponent();
      // Only valid when this instance is an InboxFragment.
      InboxFragment fragment = (InboxFragment) this;
      // The generated component is cast first to the injector type and then to
      // `FragmentComponent`, and the analytics instance comes from its application component's
      // provider.
      fragment.analytics = (Analytics) ((FragmentComponent) entryPoint).applicationComponent.getAnalyticsManagerProvider().get();
    }
  }
}
