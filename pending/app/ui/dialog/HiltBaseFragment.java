package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.common.errors.NonUkrainianAddressErrorDialog;

import k50.g_2;
import k50.k_2;

import app.util.w9;

import ui.base.ComposeBaseFragment;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Injecting base for NonUkrainianAddressErrorDialog: wraps the fragment context and fills its
 * fields from the component on first attach.
 */
public abstract class HiltBaseFragment extends ComposeBaseFragment
    implements m50.c_2 {
  public k_2 componentContext;

  public volatile g_2 componentManager;

  public boolean contextInjected = false;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a wrapped context bound to this fragment, so views see the fragment's
    // context wrapper rather than the bare one.
    return inflater.cloneInContext(new k_2(inflater, this));
  }

  @Override
  public final Object c() {
    // Component manager is created lazily, once, under the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new g_2(this);
        }
      }
    }
    return componentManager.c();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return y8.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Before attach, null is returned unless the wrapper was already marked injected; otherwise
    // the wrapper is created on demand and returned instead of the raw context.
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
    // The wrapper is created once, so a second attach to a different activity would leave it
    // pointing at the old one; this check rejects that.
    w9.a(
        componentContext == null || g_2.b(componentContext) == activity,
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
          new k_2(super.getContext(), this);
      // Evaluated only once, together with the wrapper, from the context present at that moment.
      contextInjected = g0_2.b(super.getContext());
    }
  }

  public final void injectIfNeeded() {
    if (!injectionDone) {
      // The flag is set before the lookup, so a failing cast or provider does not cause a retry on
      // the next attach.
      injectionDone = true;
      NonUkrainianAddressErrorDialogInjector entryPoint = (NonUkrainianAddressErrorDialogInjector) c();
      // This cast fails for any subclass other than NonUkrainianAddressErrorDialog.
      NonUkrainianAddressErrorDialog fragment = (NonUkrainianAddressErrorDialog) this;
      fragment.analytics = (Analytics) ((FragmentComponent) entryPoint).applicationComponent.analyticsProvider.get();
    }
  }
}
