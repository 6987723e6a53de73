package app.personalization.filters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.user.FiltersUserFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Fragment base that builds its component lazily and injects analytics into FiltersUserFragment on
 * attach.
 */
public abstract class BaseFiltersUserFragment extends ComposeFragment implements c_2 {

   public k_2 viewComponentManager;

   public volatile g_2 generatedComponentManager;

   public boolean disableGetContextFix;

   public final Object componentLock;

   public boolean injected;

   public BaseFiltersUserFragment() {
      this.disableGetContextFix = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final LayoutInflater F(Bundle bundle) {
      LayoutInflater layoutInflaterF = super.F(bundle);
      return layoutInflaterF.cloneInContext(new k_2(layoutInflaterF, this));
   }

   @Override
   public final Object c() {
      // Double-checked creation under componentLock; the volatile field makes the built manager
      // visible to other threads.
      if (this.generatedComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = new g_2(this);
            }
         }
      }

      return this.generatedComponentManager.c();
   }

   @Override
   public final j1_2 d() {
      return y8.a(this, super.d());
   }

   /**
    * Runs at most once: the wrapper and the flag come from the first context seen.
    */
   public final void initializeComponentContext() {
      if (this.viewComponentManager == null) {
         Context contextL = super.l();
         this.viewComponentManager = new k_2(contextL, this);
         this.disableGetContextFix = g0_2.b(super.l());
      }
   }

   public final void inject() {
      // The flag is set before the lookup, so a failure is not retried on the next attach.
      if (!this.injected) {
         this.injected = true;
         AppComponent appComponent = (AppComponent) c();
         // Only valid when this instance is a FiltersUserFragment; any other subclass fails this
         // cast.
         FiltersUserFragment filtersUserFragment = (FiltersUserFragment)(Object)this;
         FragmentComponent fragmentComponent = (FragmentComponent) appComponent;
         filtersUserFragment.analytics = (Analytics) fragmentComponent.applicationComponent.analyticsProvider.get();
      }
   }

   @Override
   public final Context l() {
      // With no base context and the flag off, null is returned instead of building a wrapper.
      if (super.l() == null && !this.disableGetContextFix) {
         return null;
      }
      initializeComponentContext();
      return this.viewComponentManager;
   }

   @Override
   public final void y(Activity activity) {
      this.Y0 = true;
      k_2 fragmentContextWrapper = this.viewComponentManager;
      // A second attach must bring the same activity the wrapper was built from, otherwise the
      // check fails.
      w9.a(
         fragmentContextWrapper == null || g_2.b(fragmentContextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained." 
      );
      initializeComponentContext();
      inject();
   }

   @Override
   public final void z(Context context) {
      super.z(context);
      initializeComponentContext();
      inject();
   }
}
