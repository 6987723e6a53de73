package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.receipt.scanner.error.ReceiptErrorDialogFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Same host pattern as the other error fragments; injectIfNeeded casts this to
 * ReceiptErrorDialogFragment.
 */
public abstract class ReceiptErrorHiltFragment extends ComposeFragment implements c_2 {
  public k_2 contextWrapper;

  public boolean disableGetContextFix;

  public volatile g_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public ReceiptErrorHiltFragment() {
    disableGetContextFix = false;
  }

  @Override
  public final LayoutInflater F(Bundle bundle) {
    LayoutInflater layoutInflaterCallSuper = super.F(bundle);
    return layoutInflaterCallSuper.cloneInContext(new k_2(layoutInflaterCallSuper, this));
  }

  @Override
  public final Object c() {
    // Lazily built once under componentManagerLock; volatile makes the unlocked read see a
    // complete object.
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
      // Read once, together with wrapper creation; later changes to the host context do not update
      // it.
      disableGetContextFix = g0_2.b(super.l());
    }
  }

  public final void injectIfNeeded() {
    // Marked first, so re-entrant or repeated attach calls do not inject again.
    if (!injected) {
      injected = true;
      ReceiptErrorDialogFragmentInjector injector = (ReceiptErrorDialogFragmentInjector) c();
      ((ReceiptErrorDialogFragment) this).analytics =
          (Analytics) ((FragmentComponent) injector).singletonComponent.analyticsProvider.get();
    }
  }

  @Override
  public final Context l() {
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
    // Passes on the first attach or when re-attaching to the same activity; any other activity
    // raises an error.
    w9.a(wrapper == null || g_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
          + " should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final void z(Context context) {
    // The base class records the context before the wrapper is created from it.
    super.z(context);
    ensureContextWrapper();
    injectIfNeeded();
  }
}
