package app.returns.quantity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.quantity.ReturnQuantityDialogFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Injection base for the return quantity dialog; it wraps the fragment context and fills the
 * analytics field of ReturnQuantityDialogFragment once per instance.
 */
public abstract class BaseReturnQuantityDialog extends ComposeFragment implements c_2 {
   public volatile g_2 componentManager;
   public k_2 hiltContext;
   public boolean hasHiltContext = false;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views receive a wrapping context built from the inflater and this fragment, not
      // the plain host context.
      return inflater.cloneInContext(new k_2(inflater, this));
   }

   @Override
   public final Object c() {
      // Double-checked locking: the volatile field plus the lock make sure only one g_2 is created
      // even under concurrent calls.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new g_2(this);
            }
         }
      }

      return this.componentManager.c();
   }

   @Override
   public final j1_2 getDefaultViewModelProviderFactory() {
      return y8.a(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Returns null only before attach and when no wrapper has been marked; otherwise the wrapper
      // is created lazily and returned.
      if (super.getContext() == null && !this.hasHiltContext) {
         return null;
      } else {
         this.injectContextWrapper();
         return this.hiltContext;
      }
   }

   public final void injectContextWrapper() {
      // The wrapper is built once; later attaches keep the first one.
      if (this.hiltContext == null) {
         this.hiltContext = new k_2(super.getContext(), this);
         this.hasHiltContext = g0_2.b(super.getContext());
      }

   }

   public final void injectFragment() {
      if (!this.injected) {
         // The flag is set before the lookup, so a failing cast does not lead to a second
         // injection attempt.
         this.injected = true;
         FragmentInjector injector = (FragmentInjector)this.c();
         ((ReturnQuantityDialogFragment)this).analytics = (Analytics)((FragmentComponent)injector).applicationComponent.analyticsProvider.get();
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      // stands in for the superclass call
      Y0 = true;
      // Fails when the fragment is attached again to a different activity than the one the
      // existing wrapper was built from.
      Preconditions(activity);
      this.injectContextWrapper();
      this.injectFragment();
   }

   private void Preconditions(Activity activity) {
      w9.a(this.hiltContext == null || g_2.b(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.injectContextWrapper();
      this.injectFragment();
   }
}
