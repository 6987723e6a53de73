/*
 * Hilt base fragment whose attach paths build a wrapped context once and inject fields once. That
 * wrapper is returned by getContext and used to clone the layout inflater, so inflated views reach
 * the fragment's component. The component manager is created lazily and exposed through
 * generatedComponent, which injectFragment casts to reach the application module's analytics
 * provider. Default ViewModel factories are routed through Hilt's fragment factory.
 */
package app.productcard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.product.card.gallery.ProductCardGalleryFragment;

import app.core.PlayerFactory;

import app.navigation7.AppModule;
import app.navigation7.FragmentComponent;

import app.ui.base2.ComposeFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Class extending the Fragment to inject its dependencies when it's attached.
 */
public abstract class HiltFragment extends ComposeFragment implements GeneratedComponentManager {

	/**
	 * Taken from the get-context fix flag; when true, getContext returns the wrapper even while
	 * the superclass context is null.
	 */
	public boolean hasSuperContext;
	public final Object componentLock = new Object();
	public boolean injected;
	/**
	 * Volatile so the unlocked first check in generatedComponent sees a fully built manager;
	 * creation runs under componentLock, so only one manager is made.
	 */
	public volatile FragmentComponentManager generatedComponent;
	public FragmentContextWrapper componentManager;

	public HiltFragment() {
		hasSuperContext = false;
		injected = false;
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		if (generatedComponent == null) {
			synchronized (componentLock) {
				if (generatedComponent == null) {
					generatedComponent = new FragmentComponentManager(this);
				}
			}
		}
		return generatedComponent.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final void ensureComponentManager() {
		if (componentManager == null) {
			Context context = super.getContext();
			componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
			hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public final void injectFragment() {
		// The flag is set before any injection work, so a second attach never injects again, even
		// if the first attempt threw.
		if (!injected) {
			injected = true;
			FragmentGeneratedInjector component = (FragmentGeneratedInjector) generatedComponent();
			// Every subclass must be a ProductCardGalleryFragment, since this cast is
			// unconditional.
			ProductCardGalleryFragment fragment = (ProductCardGalleryFragment) this;
			AppModule appModule = ((FragmentComponent) component).applicationComponent;
			fragment.analytics = (Analytics) appModule.getAnalyticsManagerProvider().get();
			// Built from the application context, so the player helper does not hold the activity.
			fragment.exoPlayerHelper = new PlayerFactory(fragment.requireContext().getApplicationContext());
		}
	}

	@Override
	public final Context getContext() {
		// Before attach, with the fix flag false, this returns null rather than wrapping a null
		// context.
		if (super.getContext() == null && !hasSuperContext) {
			return null;
		} else {
			ensureComponentManager();
			return componentManager;
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		FragmentContextWrapper componentManager = this.componentManager;
		// Re-attaching is accepted only for the activity the existing wrapper was built on; a
		// different activity fails this check with the given message.
		Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentManager();
		injectFragment();
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentManager();
		injectFragment();
	}
}
