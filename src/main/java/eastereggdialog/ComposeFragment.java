/*
 * Wires Hilt into the easter egg sheet. The host context and the layout inflater are wrapped so
 * lookups reach the fragment's component, which is built lazily, once, behind a lock. Each
 * onAttach sets up the wrapped context before injecting, and nothing else injects, so the injected
 * fields stay empty until the fragment attaches.
 */
package eastereggdialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import com.renneno.ecommerce.ui.modules.product.card.easteregg.ProductEasterEggDialogFragment;

import com.renneno.ecommerce.analytics.Analytics;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the easter egg sheet (ProductEasterEggDialogFragment, whose import names it): builds the fragment's
 * component, wraps its context and injects the sheet's analytics and query-link navigator, as the build's other Hilt
 * bases do.
 */
public abstract class ComposeFragment extends app.ui.fragment.ComposeFragment implements GeneratedComponentManager<Object> {
    public Context componentContext;
    /**
     * Read once, along with the wrapper; when set, getContext keeps returning the wrapper even
     * after super.getContext() turns null.
     */
    public boolean disableGetContext;
    /**
     * Volatile so the unlocked null check sees a manager another thread has finished building.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run for one attach; this flag keeps injection to a single pass.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get the Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so two racing threads build only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory serves any view model Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null, unless the disable flag says to keep answering
        // with the wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    private void initializeContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // Analytics is set first because the navigator below takes it as an argument.
            analytics = (Analytics) component.applicationComponent.getAnalyticsManagerProvider().get();
            ((ProductEasterEggDialogFragment) this).queryLinkNavigator = new navigation.QueryLinkNavigator((app.cart5.AppPreferences) component.applicationComponent.getPreferencesRepositoryProvider().get(),
                    analytics, (app.core.RegionConfig) component.applicationComponent.getUserSessionProvider().get());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper kept from an earlier attach must belong to this same activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }
}
