/*
 * Connects a Compose-based fragment to Hilt: it creates the component manager lazily, replaces the
 * host context with a Hilt context wrapper, and fills the analytics field from the application
 * component. Both onAttach overloads call inject and then injectIfNeeded. The null check and the
 * injected flag make any attach after the first do nothing more. getContext and the layout
 * inflater both hand out the wrapper, so views and view models resolve dependencies through this
 * fragment's component.
 */
package app.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.product.card.shippinginfo.ProductShippingInfoFragment;

public abstract class HiltBaseFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Built once in inject and reused afterwards.
     */
    public FragmentContextWrapper componentContext;

    public boolean contextCreated = false;
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned over a wrapper so the views it inflates see this fragment's
        // component through their context.
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked check see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Uses super.getContext, because the overridden getContext would call back into
            // inject.
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the lookup, so later attaches skip injection.
            injected = true;
            // generatedComponent must return an object that is both a ShippingInfoFragmentInjector
            // and a FragmentComponent, or these casts fail.
            ShippingInfoFragmentInjector injector = (ShippingInfoFragmentInjector) generatedComponent();
            ((ProductShippingInfoFragment) this).analytics =
                    (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, the fragment reports no context. Once the flag
        // is true, the wrapper built earlier keeps being returned.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        inject();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the lifecycle callback as handled without delegating to the superclass.
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = componentContext;
        // Throws if a wrapper already exists for a different activity, so one instance is not
        // attached to two hosts.
        Preconditions.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        inject();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        injectIfNeeded();
    }

}
