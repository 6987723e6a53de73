package app.cart.success;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cart.success.CartSuccessFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Injection base for the cart success screen; it wraps the fragment context and fills the
 * analytics field of CartSuccessFragment once per instance.
 */
public abstract class BaseCartSuccessFragment extends ComposeFragment implements c_2 {
   public volatile g_2 componentManager;
   public k_2 hiltContext;
   public boolean hasHiltContext = false;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views receive a wrapping context built from the inflater and this fragment.
      return inflater.cloneInContext(new k_2(inflater, this));
   }

   @Override
   public final Object c() {
      // Double-checked locking on a volatile field, so only one g_2 is ever created.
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

   public final void injectContextWrapper() {
      // Built once; later attaches reuse it.
      if (this.hiltContext == null) {
         this.hiltContext = new k_2(super.getContext(), this);
         this.hasHiltContext = g0_2.b(super.getContext());
      }

   }

   public final void injectFragment() {
      if (!this.injected) {
         // Set first, so injection runs at most once per instance.
         this.injected = true;
         FragmentInjector injector = (FragmentInjector)this.c();
         ((CartSuccessFragment)this).analytics = (Analytics)((FragmentComponent)injector).applicationComponent.analyticsProvider.get();
      }

   }

   @Override
   public final Context getContext() {
      // Returns null only before attach when no wrapper is marked; otherwise the wrapper is
      // created lazily.
      if (super.getContext() == null && !this.hasHiltContext) {
         return null;
      } else {
         this.injectContextWrapper();
         return this.hiltContext;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      // stands in for the superclass call
      Y0 = true;
      // Rejects a second attach to a different activity than the one the wrapper was built from.
      w9.a(this.hiltContext == null || g_2.b(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectContextWrapper();
      this.injectFragment();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.injectContextWrapper();
      this.injectFragment();
   }
}
