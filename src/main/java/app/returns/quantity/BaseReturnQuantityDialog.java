/*
 * Injection base for the return quantity dialog. It wraps the host context on first attach and
 * lazily creates a FragmentComponentManager. It then injects the analytics field of
 * ReturnQuantityDialogFragment once. The inflater and getContext hand out the wrapped context.
 * Unlike its siblings, this base implements the raw GeneratedComponentManager type and runs its
 * attach check through a private helper.
 */
package app.returns.quantity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.quantity.ReturnQuantityDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseReturnQuantityDialog extends ComposeFragment implements GeneratedComponentManager {
   /**
    * Volatile so the double-checked creation below publishes the manager to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public FragmentContextWrapper hiltContext;
   /**
    * Set from the context fix flag; when true, getContext returns the wrapper even with no base
    * context.
    */
   public boolean hasHiltContext = false;
   public final Object componentLock = new Object();
   /**
    * Makes injectFragment run its body only once per instance.
    */
   public boolean injected = false;

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone uses the wrapped context, so inflated views resolve through the fragment's
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // The outer check avoids locking after creation; the inner one keeps a second thread from
      // replacing the manager.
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
      // Null is returned only before a base context exists when the flag is false.
      if (super.getContext() == null && !this.hasHiltContext) {
         return null;
      } else {
         this.injectContextWrapper();
         return this.hiltContext;
      }
   }

   public final void injectContextWrapper() {
      if (this.hiltContext == null) {
         // Only the first call builds the wrapper, so later attaches keep that context.
         this.hiltContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final void injectFragment() {
      if (!this.injected) {
         this.injected = true;
         // The cast of this to ReturnQuantityDialogFragment requires that concrete subclass.
         FragmentInjector injector = (FragmentInjector)this.generatedComponent();
         ((ReturnQuantityDialogFragment)this).analytics = (Analytics)((FragmentComponent)injector).applicationComponent.getAnalyticsManagerProvider().get();
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Runs before injectContextWrapper, so the check compares against a wrapper left by an
      // earlier attach.
      Preconditions(activity);
      this.injectContextWrapper();
      this.injectFragment();
   }

   private void Preconditions(Activity activity) {
      // Throws IllegalStateException if an existing wrapper belongs to another activity; with no
      // wrapper yet it passes.
      Preconditions.checkState(this.hiltContext == null || FragmentComponentManager.findActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
   }

   @Override
   public final void onAttach(Context context) {
      // This overload skips the activity check and only wraps and injects.
      super.onAttach(context);
      this.injectContextWrapper();
      this.injectFragment();
   }
}
