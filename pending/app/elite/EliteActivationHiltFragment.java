package app.elite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.elite.EliteActivationSuccessFragment;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;
import app.util.Preconditions2;

/**
 * Hilt base of {@link EliteActivationSuccessFragment}: wraps the fragment's context and injects its
 * analytics when the fragment is attached.
 */
public abstract class EliteActivationHiltFragment extends ComposeFragment implements m50.c_2 {
  /**
   * Context wrapper handed out by l(); created lazily and kept for the fragment's lifetime, so a
   * later attach must reuse the same activity.
   */
  public k50.k_2 componentManager;

  public boolean disableContextFix = false;
  public volatile k50.g_2 generatedComponentManager;
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  // layout inflater bound to the wrapped context
  @Override
  public final LayoutInflater F(Bundle savedInstanceState) {
    LayoutInflater inflater = super.F(savedInstanceState);
    return inflater.cloneInContext(new k50.k_2(inflater, this));
  }

  // component of this fragment, created once under componentManagerLock
  @Override
  public final java.lang.Object c() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // inner check stops a second one being created.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new k50.g_2(this);
        }
      }
    }
    return generatedComponentManager.c();
  }

  // default view-model factory, routed through Hilt
  @Override
  public final j1_2 d() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.d());
  }

  public final void initComponentManager() {
    if (componentManager == null) {
      Context context = super.l();
      componentManager = new k50.k_2(context, this);
      // Read after the wrapper is built, so a detached fragment whose flag is set still gets the
      // wrapper from l().
      disableContextFix = ContextUtils.shouldDisableContextFix(super.l());
    }
  }

  // wrapped context; null while detached unless disableContextFix is set
  @Override
  public final Context l() {
    // While detached, returning null keeps callers from using a wrapper around a missing base
    // context.
    if (super.l() == null && !disableContextFix) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  public final void inject() {
    if (!injected) {
      // Set before the lookup so a repeated attach never injects analytics again, even if the
      // first injection threw.
      injected = true;
      EliteActivationSuccessFragmentInjector injector = (EliteActivationSuccessFragmentInjector) c();
      ((EliteActivationSuccessFragment) this).analytics = (Analytics) ((FragmentComponent) injector).singletonComponent.analyticsProvider.get();
    }
  }

  // attached with an activity; the wrapper must stay bound to that same activity
  @Override
  public final void y(Activity activity) {
    // The superclass attach is not called here; this flag is set directly instead.
    Y0 = true;
    final k50.k_2 wrapper = componentManager;
    Preconditions2.checkState(
            wrapper == null || k50.g_2.b(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    // Order matters: the same-activity check reads the old wrapper before one may be created.
    initComponentManager();
    inject();
  }

  // attached with a context
  @Override
  public final void z(Context context) {
    super.z(context);
    initComponentManager();
    inject();
  }
}
