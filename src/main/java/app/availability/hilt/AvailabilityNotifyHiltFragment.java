/*
 * Adds Hilt field injection to a Compose base fragment whose concrete class must be
 * ConfirmAvailabilityNotifyDialog. Either onAttach overload builds the wrapped context once and
 * injects analytics once. After that, getContext and onGetLayoutInflater hand out that wrapper,
 * and generatedComponent lazily builds the component manager whose component also serves as the
 * injector.
 */
package app.availability.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.availability.notify.confirm.ConfirmAvailabilityNotifyDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import ui.base.ComposeBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import app.navigation7.FragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AvailabilityNotifyHiltFragment extends ComposeBaseFragment implements GeneratedComponentManager<Object> {

    // Wrapped context handed out by getContext().
    public FragmentContextWrapper componentContext;

    /**
     * Set only inside initComponentContext; once true, getContext keeps returning the existing
     * wrapper even after the base context turns null.
     */
    public boolean contextInjected = false;

    /**
     * Volatile so the unlocked null check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injecting, so later attaches skip injection even when the first attempt threw.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper contextWrapper = componentContext;
        // Fails with IllegalStateException when a wrapper exists for a different activity; on the
        // first attach the wrapper is still null, so the check passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once.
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

    @Override
    public final Context getContext() {
        // Null only before attach: contextInjected is set in the same step as the wrapper, so when
        // it is true the wrapper exists and is returned unchanged.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injectionDone) {
            injectionDone = true;
            ConfirmAvailabilityNotifyDialogInjector injector = (ConfirmAvailabilityNotifyDialogInjector) generatedComponent();
            ConfirmAvailabilityNotifyDialog fragment = (ConfirmAvailabilityNotifyDialog) this;
            // The component must implement both the injector interface and FragmentComponent; only
            // analytics is filled, from the application component's provider.
            fragment.analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }
}
