/*
 * Makes a Compose dialog fragment injectable by Hilt. Attach builds one wrapper around the base
 * context and runs injection once. getContext and the layout inflater then return that wrapper,
 * and the same instance serves as a lazily created component source, both for injection and for
 * view models through the default factory.
 */
package app.returns.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.returns.bank.country.ReturnCountryDialogFragment;

import app.ui.fragment.ComposeDialogFragment;
import app.navigation7.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for the dialog that gets its Analytics from the component returned by generatedComponent(); the subclass
 * must be ReturnCountryDialogFragment, or the cast in injectFragment fails.
 */
public abstract class ReturnCountryHiltFragment extends ComposeDialogFragment implements GeneratedComponentManager<Object> {

    // Wrapped context handed out by getContext().
    public FragmentContextWrapper componentContext;

    /**
     * True only if initComponentContext saw the flag check return true; it then lets getContext
     * return the wrapper after the base context is gone.
     */
    public boolean contextInjected = false;

    /**
     * Read without the lock first, so it is volatile to make a manager published by another thread
     * fully visible.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the injector is read, so injectFragment acts once per instance even if both
     * attach overloads call it.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Activity activity) {
        // The base attach marks the call as done.
        super.onAttach(activity);

        FragmentContextWrapper contextWrapper = componentContext;
        // Passes on first attach, when no wrapper exists. Afterwards the activity behind the
        // wrapper must match, since initComponentContext will not rebuild it; otherwise it throws
        // IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper tied to this dialog, so views it inflates see that wrapper
        // as their context.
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

    /**
     * Runs the same guarded steps as the Activity overload, minus the activity check; a second run
     * changes nothing.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final Context getContext() {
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
            ReturnCountryDialogFragmentInjector injector = (ReturnCountryDialogFragmentInjector) generatedComponent();
            ReturnCountryDialogFragment fragment = (ReturnCountryDialogFragment) this;
            // Analytics comes from the application component's provider, reached by casting the
            // component to FragmentComponent.
            fragment.analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }
}
