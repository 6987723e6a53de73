package app.cart.error;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponent;
import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;
import app.util.Preconditions2;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cart.error.CartErrorDialog;
import k50.g_2;
import k50.k_2;
import m50.c_2;
import ui.base.ComposeBaseFragment;

/**
 * Supplies the injection component and the wrapped context for the cart error dialog before its
 * own code uses them.
 */
public abstract class CartErrorDialogHilt extends ComposeBaseFragment implements c_2 {
   public k_2 componentContext;
   public volatile g_2 componentManager;
   public boolean contextInitialized = false;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final LayoutInflater F(Bundle bundle) {
      LayoutInflater inflater = super.F(bundle);
      // Inflated views get the wrapped context, so they resolve through this fragment's component.
      return inflater.cloneInContext(new k_2(inflater, this));
   }

   @Override
   public final Object c() {
      // Double-checked lazy creation of the component manager
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new g_2(this);
            }
         }
      }
      // componentManager is volatile, so the unlocked null check sees a fully built manager; the
      // lock stops two threads each creating one.
      return this.componentManager.c();
   }

   @Override
   public final j1_2 d() {
      return DefaultViewModelFactories.createViewModelStore(this, super.d());
   }

   @Override
   public final Context l() {
      // Returns null before attach, unless a wrapped context was already made from a Hilt context.
      if (super.l() == null && !this.contextInitialized) {
         return null;
      }
      this.initComponentContext();
      return this.componentContext;
   }

   public final void initComponentContext() {
      // The wrapped context is built once; later calls keep the first one even if super.l()
      // changes.
      if (this.componentContext == null) {
         Context context = super.l();
         this.componentContext = new k_2(context, this);
         this.contextInitialized = ContextUtils.isHiltContext(super.l());
      }
   }

   public final void injectFragment() {
      // The flag is set before the field is filled, so repeat attach calls inject only once.
      if (!this.injected) {
         this.injected = true;
         CartErrorDialogHilt_GeneratedInjector injector = (CartErrorDialogHilt_GeneratedInjector) this.c();
         ((CartErrorDialog) this).analytics = (Analytics) ((FragmentComponent) injector).singletonComponent.analyticsProvider.get();
      }
   }

   @Override
   public final void y(Activity activity) {
      // Marks the superclass attach callback as called
      this.Y0 = true;
      k_2 context = this.componentContext;
      // A second attach with a different activity fails here, because the kept wrapped context
      // would still point at the first one.
      Preconditions2.checkState(context == null || g_2.b(context) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.injectFragment();
   }

   @Override
   public final void z(Context context) {
      // super.z runs first so super.l() is set before the wrapped context is made from it.
      super.z(context);
      this.initComponentContext();
      this.injectFragment();
   }
}
