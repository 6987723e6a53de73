package app.donation3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.donation.start.DonationStartFragment;

import app.json.FragmentComponentImpl;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Hilt injection base: wraps the context, builds the component once and injects analytics once per
 * instance.
 */
public abstract class DonationStartFragmentBase extends ComposeFragment implements c_2 {
  public boolean contextInjected = false;

  public final Object componentLock = new Object();

  public k_2 contextWrapper;

  public volatile g_2 componentManager;

  public boolean injected = false;

  @Override
  public final LayoutInflater F(Bundle savedInstanceState) {
    LayoutInflater inflater = super.F(savedInstanceState);
    // Inflaters handed to children use the wrapped context so views see the fragment's component.
    return inflater.cloneInContext(new k_2(inflater, this));
  }

  @Override
  public final j1_2 d() {
    return y8.a(this, super.d());
  }

  /**
   * Creates the wrapper only once; later calls keep the first base context.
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
    // Returns null before attach unless an earlier check set contextInjected, so callers must
    // handle null.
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
    // A retained fragment reattached to a different activity would keep a stale wrapper, so this
    // check rejects it.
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
    // Guard makes injection run once even though both attach overloads call it.
    if (!injected) {
      injected = true;
      DonationStartFragment_GeneratedInjector injector = (DonationStartFragment_GeneratedInjector) c();
      ((DonationStartFragment) this).analytics =
              (Analytics) ((FragmentComponentImpl) injector).singletonComponent.analyticsProvider.get();
    }
  }

  @Override
  public final Object c() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock stops two threads creating two.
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
