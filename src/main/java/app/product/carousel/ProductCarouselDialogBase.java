/*
 * Supplies the Hilt plumbing for the product carousel dialog. It wraps the fragment's context and
 * layout inflater in Hilt's component context and creates the fragment component once, on demand.
 * It routes default view model creation through Hilt's fragment factory. On attach, it fills the
 * subclass's analytics field from the application component, at most once per instance.
 */
package app.product.carousel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.productcarousel.ProductCarouselBottomSheetDialog;

import app.navigation7.FragmentComponent;

import app.ui.fragment.ViewBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import pl.com.renneno.ecommerce.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class ProductCarouselDialogBase extends ViewBindingFragment implements GeneratedComponentManager<Object> {
   /**
    * Created lazily by ensureComponentManager and then reused; getContext returns this wrapper
    * instead of the host context.
    */
   public FragmentContextWrapper componentManager;
   /**
    * Volatile so that the unlocked first null check in generatedComponent sees a fully built
    * manager published by another thread.
    */
   public volatile FragmentComponentManager generatedComponent;
   public boolean hasActivityContext;
   public final Object componentLock;
   public boolean injected;

   public ProductCarouselDialogBase() {
      super(R.layout.bottom_dialog_product_carousel);
      this.hasActivityContext = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflaters cloned here carry the Hilt wrapper, so views inflated through them see the
      // component context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation of the component manager
      if (this.generatedComponent == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponent == null) {
               this.generatedComponent = new FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponent.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         // The flag comes from a Hilt flag check on the raw context; getContext reads it to decide
         // whether to return the wrapper even when the host context is null.
         this.hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // With no host context and the flag false, this returns null, as a detached fragment would.
      if (super.getContext() != null || this.hasActivityContext) {
         this.ensureComponentManager();
         return (Context)this.componentManager;
      } else {
         return null;
      }
   }

   public final void injectIfNeeded() {
      if (!this.injected) {
         // Marked before the lookup, so the two onAttach overloads, which can both run during one
         // attach, inject only once.
         this.injected = true;
         // The casts require this instance to be a ProductCarouselBottomSheetDialog and the
         // component to implement both ProductCarouselComponent and FragmentComponent; otherwise a
         // ClassCastException is thrown here.
         ProductCarouselComponent component = (ProductCarouselComponent)this.generatedComponent();
         ((ProductCarouselBottomSheetDialog)this).analytics = (Analytics)((FragmentComponent)component).applicationComponent.getAnalyticsManagerProvider().get();
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean valid = this.componentManager == null;
      // Passes when no wrapper exists yet or when the existing wrapper resolves to the same
      // activity; a different activity fails the precondition check.
      if (valid || FragmentComponentManager.findActivity(this.componentManager) == activity) {
         valid = true;
      }

      Preconditions.checkArgument(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.injectIfNeeded();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      this.injectIfNeeded();
   }
}
