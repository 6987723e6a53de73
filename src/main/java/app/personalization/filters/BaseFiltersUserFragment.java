/*
 * Base for the user filters fragment that hooks it into Hilt injection. Attaching builds a
 * FragmentContextWrapper around the host context and then injects once, copying Analytics from the
 * application component into the FiltersUserFragment subclass. A single component manager is
 * created lazily under a lock. getContext and inflated views use the wrapper, and ViewModels get
 * Hilt's default factory.
 */
package app.personalization.filters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.user.FiltersUserFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseFiltersUserFragment extends ComposeFragment implements GeneratedComponentManager<Object> {

   /**
    * This wrapper is created from the base context on the first attach or getContext and kept
    * afterwards.
    */
   public FragmentContextWrapper viewComponentManager;

   /**
    * Being volatile lets the unlocked null check in generatedComponent see a fully constructed
    * manager.
    */
   public volatile FragmentComponentManager generatedComponentManager;

   /**
    * When false, getContext returns null while the fragment has no base context.
    */
   public boolean disableGetContextFix;

   public final Object componentLock;

   /**
    * This flag is set before the fields are read, so repeated attach calls inject only once.
    */
   public boolean injected;

   public BaseFiltersUserFragment() {
      this.disableGetContextFix = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater layoutInflaterF = super.onGetLayoutInflater(bundle);
      // The inflater is cloned with the fragment's wrapper, so inflated views get that wrapper
      // instead of the raw host context.
      return layoutInflaterF.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterF, this));
   }

   @Override
   public final Object generatedComponent() {
      // The second null check inside the lock stops two threads from each creating a manager.
      if (this.generatedComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeComponentContext() {
      if (this.viewComponentManager == null) {
         Context contextL = super.getContext();
         this.viewComponentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(contextL, this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         // The component must implement both AppComponent and FragmentComponent, and this must be
         // a FiltersUserFragment, or a ClassCastException is thrown.
         AppComponent appComponent = (AppComponent) generatedComponent();
         FiltersUserFragment filtersUserFragment = (FiltersUserFragment)(Object)this;
         FragmentComponent fragmentComponent = (FragmentComponent) appComponent;
         filtersUserFragment.analytics = (Analytics) fragmentComponent.applicationComponent.getAnalyticsManagerProvider().get();
      }
   }

   @Override
   public final Context getContext() {
      // Returns null when detached with the fix enabled; otherwise returns the wrapper, creating
      // it if needed.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      initializeComponentContext();
      return this.viewComponentManager;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper fragmentContextWrapper = this.viewComponentManager;
      // This fails with IllegalStateException if a wrapper from an earlier attach points to a
      // different activity.
      Preconditions.checkState(
         fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained." 
      );
      initializeComponentContext();
      inject();
   }

   @Override
   public final void onAttach(Context context) {
      // AndroidX routes onAttach(Context) through onAttach(Activity) for activity hosts, so these
      // calls may repeat; both are guarded against running twice.
      super.onAttach(context);
      initializeComponentContext();
      inject();
   }
}
