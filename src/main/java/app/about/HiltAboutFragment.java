/*
 * Sets up Hilt dependency injection for AboutFragment. It builds the fragment's component lazily,
 * wraps the fragment's context and layout inflater so they are tied to this fragment, and fills
 * the analytics field on the first attach. Both onAttach overloads call ensureComponentManager and
 * then injectFragmentOnce, in that order.
 */
package app.about;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.navigation7.FragmentComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.base2.ComposeFragment;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.settings.about.AboutFragment;

public abstract class HiltAboutFragment extends ComposeFragment
  implements GeneratedComponentManager<Object>
{
  public FragmentContextWrapper componentManager;
  /**
   * Volatile so that the double-checked null test in generatedComponent sees a manager published
   * by another thread; componentLock guards its one-time creation.
   */
  public volatile FragmentComponentManager generatedComponentManager;
  public boolean isContextWrapperRequired = false;
  public final Object componentLock = new Object();
  public boolean isInjected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapper tied to this fragment instead of the plain inflater
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent()
  {
    if (this.generatedComponentManager == null) {
      synchronized (this.componentLock) {
        if (this.generatedComponentManager == null) {
          this.generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.generatedComponentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // The superclass factory is handed to Hilt's DefaultViewModelFactories, which returns the
    // factory used for this fragment's view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the wrapper once, from super.getContext(), and computes isContextWrapperRequired at
   * the same moment. Calling the overridden getContext here would recurse back into this method,
   * because getContext itself calls ensureComponentManager.
   */
  public final void ensureComponentManager()
  {
    if (this.componentManager == null) {
      this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.isContextWrapperRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectFragmentOnce() {
    // isInjected is set before injecting, so repeated attaches inject at most once.
    if (!this.isInjected) {
      this.isInjected = true;
      // The cast requires this instance to be an AboutFragment; any other subclass fails here with
      // a ClassCastException.
      AboutFragment injectedFragment = (AboutFragment)this;
      AboutFragmentComponent component = (AboutFragmentComponent)generatedComponent();
      // Analytics comes from the application component's provider, reached through the fragment
      // component.
      injectedFragment.analytics = ((Analytics)((FragmentComponent)component).applicationComponent.getAnalyticsManagerProvider().get());
    }
  }

  @Override
  public final Context getContext()
  {
    // Before attach there is no context to wrap, unless the wrapper is always required.
    if (super.getContext() == null && !this.isContextWrapperRequired) {
      return null;
    }
    ensureComponentManager();
    return this.componentManager;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = this.componentManager;
    // Re-attaching is allowed only to the activity the existing wrapper already belongs to. A
    // different activity fails checkState with the message shown.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureComponentManager();
    injectFragmentOnce();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectFragmentOnce();
  }
}
