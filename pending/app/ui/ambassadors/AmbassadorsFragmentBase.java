package app.ui.ambassadors;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.ui.base2.ComposeFragment;
import app.navigation7.FragmentComponent;
import app.ui5.ContextUtils;
import app.util.Preconditions2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.AmbassadorsFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.ui5.y8;

/**
 * Base for the ambassadors fragment. It lazily creates its component holder, wraps the context,
 * and injects analytics exactly once.
 */
public abstract class AmbassadorsFragmentBase extends ComposeFragment implements c_2 {

  public volatile g_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object c() {
    // Double-checked locking on a volatile field, so concurrent callers share a single g_2.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new g_2(this);
        }
      }
    }
    return componentManager.c();
  }

  public k_2 contextWrapper;

  public boolean contextDisabled;

  @Override
  public final j1_2 d() {
    return y8.a(this, super.d());
  }

  @Override
  public final Context l() {
    // Returns null before attach, unless contextDisabled was set by an earlier wrapper setup.
    if (super.l() == null && !contextDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void y(Activity activity) {
    Y0 = true;
    k_2 wrapper = contextWrapper;
    // A retained fragment re-attached to a different activity would keep a wrapper bound to the
    // old one, so that case is rejected.
    Preconditions2.checkArgument(
        wrapper == null || g_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    initContextWrapper();
    injectOnce();
  }

  @Override
  public final void z(Context context) {
    super.z(context);
    initContextWrapper();
    injectOnce();
  }

  @Override
  public final LayoutInflater F(Bundle savedInstanceState) {
    LayoutInflater inflater = super.F(savedInstanceState);
    return inflater.cloneInContext(new k_2(inflater, this));
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper. Later attaches keep the original base context.
    if (contextWrapper == null) {
      contextWrapper = new k_2(super.l(), this);
      contextDisabled = ContextUtils.isActivityContext(super.l());
    }
  }

  public final void injectOnce() {
    // The flag is set before lookup, so injection runs once. The cast assumes this is an
    // AmbassadorsFragment.
    if (!injected) {
      injected = true;
      AmbassadorsFragmentBase_GeneratedInjector injector = ((AmbassadorsFragmentBase_GeneratedInjector) c());
      AmbassadorsFragment fragment = ((AmbassadorsFragment) this);
      Analytics analytics = ((FragmentComponent) injector).applicationComponent.analyticsProvider.get();
      fragment.analytics = analytics;
    }
  }
}
