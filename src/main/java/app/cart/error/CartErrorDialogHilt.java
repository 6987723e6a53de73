/*
 * Base class for CartErrorDialog that connects it to Hilt by wrapping the fragment context,
 * creating a component manager on first use and injecting the analytics field. Attach is the entry
 * point: each onAttach overload runs the superclass attach, then builds the wrapped context, then
 * injects. getContext and onGetLayoutInflater hand out the wrapped context, so lookups made
 * through them reach the Hilt component.
 */
package app.cart.error;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cart.error.CartErrorDialog;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.base.ComposeViewModelDialog;

public abstract class CartErrorDialogHilt extends ComposeViewModelDialog implements GeneratedComponentManager<Object> {
   public ViewComponentManager.FragmentContextWrapper componentContext;
   /**
    * volatile lets the unlocked first null check in generatedComponent see a manager that another
    * thread wrote inside the lock.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Set from the FragmentGetContextFix flag; when it is true, getContext keeps returning the
    * wrapper even after super.getContext() has become null.
    */
   public boolean contextInitialized = false;
   public final Object componentLock = new Object();
   /**
    * Both onAttach overloads call injectFragment and both can run for one attach, so this flag
    * keeps the field from being assigned twice.
    */
   public boolean injected = false;

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through this inflater get the wrapper tied to this fragment instead of the
      // plain host context.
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
      // Hilt's fragment factory is layered over the superclass default factory, which it receives
      // as the fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Before attach super.getContext() is null and contextInitialized is false, so null is
      // returned rather than a wrapper built around null.
      if (super.getContext() == null && !this.contextInitialized) {
         return null;
      }
      this.initComponentContext();
      return this.componentContext;
   }

   public final void initComponentContext() {
      // The wrapper is built only once; later calls keep the first one even if super.getContext()
      // changes.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void injectFragment() {
      if (!this.injected) {
         this.injected = true;
         // Calling generatedComponent here creates the component manager if no earlier call has
         // done so.
         CartErrorDialogHilt_GeneratedInjector injector = (CartErrorDialogHilt_GeneratedInjector) this.generatedComponent();
         ((CartErrorDialog) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      // The base attach passes the fragment's super-call check.
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper context = this.componentContext;
      // A second attach passes only if the existing wrapper resolves to the same activity; a
      // different activity makes checkState fail with this message.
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
