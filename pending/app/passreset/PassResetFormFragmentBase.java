package app.passreset;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.ui.base2.BindingFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.passresetform.PassResetFormFragment;

import app.json.FragmentComponentImpl;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import pl.com.renneno.ecommerce.R;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Hilt injection base for the pass reset form; inflates fragment_pass_reset_form and injects
 * analytics once.
 */
public abstract class PassResetFormFragmentBase extends BindingFragment implements c_2 {
  public boolean contextInjected = false;

  public final Object componentLock = new Object();

  public k_2 contextWrapper;

  public volatile g_2 componentManager;

  public boolean injected = false;

  public PassResetFormFragmentBase() {
    super(R.layout.fragment_pass_reset_form);
  }

  @Override
  public final LayoutInflater F(Bundle savedInstanceState) {
    LayoutInflater inflater = super.F(savedInstanceState);
    // Child inflation gets the wrapped context so injected views resolve the fragment's component.
    return inflater.cloneInContext(new k_2(inflater, this));
  }

  @Override
  public final j1_2 d() {
    return y8.a(this, super.d());
  }

  /**
   * Builds the wrapper once; a later call never replaces it.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context base = super.l();
      contextWrapper = new k_2(base, this);
      contextInjected = g0_2.b(super.l());
    }
  }

  // Before attach there is no wrapper to hand out unless the flag was set.
  @Override
  public final Context l() {
    // Before attach this returns null unless contextInjected was already set.
    if (super.l() == null && !contextInjected) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void y(Activity activity) {
    Y0 = true;
    k_2 wrapper = contextWrapper;
    // Fails when reattached to another activity, since the existing wrapper still holds the old
    // one.
    w9.a(wrapper == null || g_2.b(wrapper) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  @Override
  public final void z(Context context) {
    super.z(context);
    initContextWrapper();
    injectFragment();
  }

  public final void injectFragment() {
    // Both attach paths call this; the flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      PassResetFormFragment_GeneratedInjector injector = (PassResetFormFragment_GeneratedInjector) c();
      ((PassResetFormFragment) this).analytics =
              (Analytics) ((FragmentComponentImpl) injector).singletonComponent.analyticsProvider.get();
    }
  }

  @Override
  public final Object c() {
    // Double-checked locking on a volatile field so only one manager is ever built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new g_2(this);
        }
      }
    }
    return componentManager.c();
  }
}
