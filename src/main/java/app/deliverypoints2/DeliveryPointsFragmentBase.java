/*
 * Hilt base class for DeliveryPointsFragment that creates a component manager lazily, hands a
 * wrapped context to getContext and to the layout inflater, and injects the analytics field. Each
 * onAttach overload runs the superclass attach, then initComponentContext, then injectFragment.
 * The order matters because the wrapper is built from super.getContext(), and injection reads the
 * component that generatedComponent builds on demand.
 */
package app.deliverypoints2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class DeliveryPointsFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
   public FragmentContextWrapper componentContext;
   /**
    * volatile lets the unlocked first null check in generatedComponent see a manager that another
    * thread wrote inside the lock.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Taken from the FragmentGetContextFix flag; when it is true, getContext returns the wrapper
    * even once super.getContext() is null.
    */
   public boolean contextInitialized = false;
   public final Object componentLock = new Object();
   /**
    * Both onAttach overloads reach injectFragment, so this flag limits the analytics assignment to
    * the first call.
    */
   public boolean injected = false;

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater carries the Hilt wrapper, so views inflated from it see this
      // fragment's component context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked lazy creation of the component manager
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass default factory with Hilt's fragment factory, which falls back to it.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initComponentContext() {
      // Only the first call builds the wrapper; later calls keep it unchanged.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void injectFragment() {
      if (!this.injected) {
         this.injected = true;
         // The component is cast straight to FragmentComponent, and the cast of this to
         // DeliveryPointsFragment means any other subclass fails here with ClassCastException.
         FragmentComponent injector = (FragmentComponent) this.generatedComponent();
         ((DeliveryPointsFragment) this).analytics = (Analytics) injector.applicationComponent.getAnalyticsManagerProvider().get();
      }
   }

   @Override
   public final Context getContext() {
      // Before attach this returns null instead of wrapping a null context.
      if (super.getContext() == null && !this.contextInitialized) {
         return null;
      }
      this.initComponentContext();
      return this.componentContext;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper context = this.componentContext;
      // Re-attaching is accepted only when the existing wrapper belongs to the same activity;
      // otherwise checkState fails with the given message.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.injectFragment();
   }

   @Override
   public final void onAttach(Context context) {
      // super.onAttach runs first so super.getContext() is set before the wrapped context is made from it.
      super.onAttach(context);
      this.initComponentContext();
      this.injectFragment();
   }
}
