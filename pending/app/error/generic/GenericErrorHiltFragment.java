package app.error.generic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.errors.genericerror.GenericErrorFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Hosts the fragment's component and context wrapper; the casts in injectIfNeeded mean it only
 * works as a GenericErrorFragment.
 */
public abstract class GenericErrorHiltFragment extends ComposeFragment implements c_2 {
  public k_2 contextWrapper;

  public boolean disableGetContextFix;

  public volatile g_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public GenericErrorHiltFragment() {
    disableGetContextFix = false;
  }

  @Override
  public final LayoutInflater F(Bundle bundle) {
    LayoutInflater layoutInflaterCallSuper = super.F(bundle);
    return layoutInflaterCallSuper.cloneInContext(new k_2(layoutInflaterCallSuper, this));
  }

  @Override
  public final Object c() {
    // Double-checked locking; volatile makes sure a fully built manager is seen by any thread that
    // skips the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new k_2(super.l(), this);
      disableGetContextFix = g0_2.b(super.l());
    }
  }

  public final void injectIfNeeded() {
    // The flag is set before injection, so a second attach never injects a second time.
    if (!injected) {
      injected = true;
      GenericErrorFragmentInjector injector = (GenericErrorFragmentInjector) c();
      ((GenericErrorFragment) this).analytics =
          (Analytics) ((FragmentComponent) injector).singletonComponent.analyticsProvider.get();
    }
  }

  @Override
  public final Context l() {
    // Returns null while detached unless the fix flag, set once the wrapper exists, says
    // otherwise.
    if (super.l() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void y(Activity activity) {
    // Mark the base class's attach call as made.
    Y0 = true;
    k_2 wrapper = contextWrapper;
    // A retained fragment re-attached to a different activity would keep a wrapper around the old
    // one, so this fails instead.
    w9.a(wrapper == null || g_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
          + " should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final void z(Context context) {
    // The super call comes first so that super.l() returns the new context before the wrapper is
    // built around it.
    super.z(context);
    ensureContextWrapper();
    injectIfNeeded();
  }
}
