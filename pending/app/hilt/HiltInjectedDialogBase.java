package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.product.card.technology.ProductTechnologyDialogFragment;

import app.ui.fragment.ComposeFragment;

import app.navigation7.FragmentComponent;

import k50.g_2;
import k50.k_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Base for the Hilt-injected dialog; ComposeFragment hooks y, z, F, l, c and d are overridden here
 * and made final.
 */
public abstract class HiltInjectedDialogBase extends ComposeFragment
    implements m50.c_2 {

  public k_2 hiltContext;
  public volatile g_2 componentManager;
  public boolean contextIsHilt = false;
  public final Object componentLock = new Object();
  public boolean injectorInjected = false;

  // Inflated views get the Hilt context wrapper instead of the plain one.
  @Override
  public final LayoutInflater F(Bundle savedInstanceState) {
    LayoutInflater original = super.F(savedInstanceState);
    return original.cloneInContext(new k_2(original, this));
  }

  @Override
  public final Object c() {
    // Double-checked locking: componentManager is volatile, so a thread skipping the lock still
    // sees a fully built instance, and only one g_2 is ever made.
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
  public final j1_2 d() {
    return y8.a(this, super.d());
  }

  @Override
  public final Context l() {
    // Returns null only when there is no base context and the flag is unset; once contextIsHilt is
    // true, the wrapper is returned even after super.l() goes null.
    if (super.l() == null && !contextIsHilt) {
      return null;
    }
    ensureHiltContext();

    return hiltContext;
  }

  public final void ensureHiltContext() {
    if (hiltContext == null) {
      Context context = super.l();
      hiltContext = new k_2(context, this);
      // contextIsHilt is computed once, together with the wrapper, and never reset here.
      contextIsHilt = g0_2.b(super.l());
    }
  }

  public final void injectOnce() {
    if (!injectorInjected) {
      // The flag is set before injecting, so a later y or z call, or a re-entrant one, never
      // injects twice.
      injectorInjected = true;
      HiltEntryPoint injector = (HiltEntryPoint) c(); // injects into Fragment
      ((ProductTechnologyDialogFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.analyticsProvider.get();
    }
  }

  @Override
  public final void y(Activity activity) {
    // Both attach paths, y(Activity) and z(Context), run ensureHiltContext then injectOnce; the
    // flag keeps injection to one.
    Y0 = true;

    // An existing context wrapper must belong to the same activity
    w9.a(
        hiltContext == null || g_2.b(hiltContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureHiltContext();
    injectOnce();
  }

  @Override
  public final void z(Context context) {
    super.z(context);
    ensureHiltContext();
    injectOnce();
  }
}
