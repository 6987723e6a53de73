/*
 * Hilt support for the basketball news fragment. It wraps the fragment's context, builds the
 * fragment's component lazily, and fills the analytics field on first attach. Each onAttach
 * overload runs initContextOnce, then injectOnce. getContext, the layout inflater and the view
 * model factory all route through the wrapper or the component.
 */
package app.news.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.basketball.news.BasketballNewsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for {@link BasketballNewsFragment}: wraps its context and injects its fields.
 */
public abstract class BasketballNewsHiltBase extends ComposeFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Created once by initContextOnce and returned by getContext from then on.
   */
  public FragmentContextWrapper hiltContext;

  // When set, getContext() keeps returning the wrapper after the fragment is detached.
  public boolean contextInjected = false;

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a manager fully published
   * by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone wraps the inflater's own context, so views inflated by this fragment see the
      // Hilt wrapper.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

    @Override 
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When the host context is null but contextInjected is true, hiltContext is already
        // non-null, because the flag is only set right after the wrapper is created.
        if (super.getContext() == null && !contextInjected) {
        return null;
        }
        initContextOnce();
        return hiltContext;
    }

    public final void initContextOnce() {
    if (hiltContext == null) {
      hiltContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
    }

    public final void injectOnce() {
        if (!injected) {
            // The flag is set before the lookup, so the second onAttach overload or any later call
            // does nothing. The cast of this means only a BasketballNewsFragment can extend this
            // base.
            injected = true;
            BasketballNewsFragment_GeneratedInjector injector = (BasketballNewsFragment_GeneratedInjector) generatedComponent();
            ((BasketballNewsFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = hiltContext;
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
