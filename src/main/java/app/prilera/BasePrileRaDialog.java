/*
 * Attaches dependency injection to the dialog fragment. The first attach wraps the host context,
 * then lazily builds the component manager and pulls the analytics provider from the application
 * component. The inflater and getContext both return that wrapper. Injection reads
 * generatedComponent, so the wrapper must exist first; both onAttach overloads keep that order.
 */
package app.prilera;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.prilera.dialog.PrileRaDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injection base for the ski jumping dialog; it wraps the fragment context and fills the analytics
 * field of PrileRaDialogFragment once per instance.
 */
public abstract class BasePrileRaDialog extends ComposeFragment implements GeneratedComponentManager<Object> {
   /**
    * Volatile for the double-checked creation in generatedComponent, so other threads never see a
    * half-built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public FragmentContextWrapper hiltContext;
   /**
    * Copied from the context fix flag when the wrapper is made; when true, getContext returns the
    * wrapper even without a base context.
    */
   public boolean hasHiltContext = false;
   public final Object componentLock = new Object();
   /**
    * Set before injection, so a second attach skips it.
    */
   public boolean injected = false;

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning onto the wrapped context lets views inflated here resolve through the fragment
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // The first null check skips locking once the manager exists; the second stops two threads
      // from both creating one.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Null is returned only when the fragment has no base context and the flag is false.
      if (super.getContext() == null && !this.hasHiltContext) {
         return null;
      } else {
         this.injectContextWrapper();
         return this.hiltContext;
      }
   }

   public final void injectContextWrapper() {
      if (this.hiltContext == null) {
         // Built only on the first call, so later attaches keep the first wrapper.
         this.hiltContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final void injectFragment() {
      if (!this.injected) {
         this.injected = true;
         // The cast of this to PrileRaDialogFragment means this base only works under that
         // subclass.
         FragmentInjector injector = (FragmentInjector)this.generatedComponent();
         ((PrileRaDialogFragment)this).analytics = (Analytics)((FragmentComponent)injector).applicationComponent.getAnalyticsManagerProvider().get();
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Throws IllegalStateException when an existing wrapper belongs to a different activity than
      // the one now attaching.
      Preconditions.checkState(this.hiltContext == null || FragmentComponentManager.findActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectContextWrapper();
      this.injectFragment();
   }

   @Override
   public final void onAttach(Context context) {
      // This overload performs no activity check, only wrapping and injection.
      super.onAttach(context);
      this.injectContextWrapper();
      this.injectFragment();
   }
}
