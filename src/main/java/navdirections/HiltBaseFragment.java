/*
 * Hilt base class for the country settings fragment. It supplies a Hilt-wrapped context and
 * inflater, builds the FragmentComponentManager on first use, and injects analytics once.
 * Attaching drives the sequence: the base class attaches, the wrapper is created from the
 * now-available context, and then the component is read for injection.
 */
package navdirections;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;
import app.navigation7.FragmentComponent;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.settings.country.CountryFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends ComposeFragment implements GeneratedComponentManager<Object> {

    public FragmentContextWrapper componentManager;
    /**
     * Volatile, so that the unsynchronized first read in generatedComponent sees a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager generatedComponent;

    /**
     * Set from the context fix flag when the wrapper is first built; while true, getContext does
     * not fall back to null after detach.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the Hilt context wrapper, so views it inflates resolve
        // against that wrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside componentLock keeps two racing threads from creating
        // separate managers.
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
        // Hilt's fragment factory decorates the base factory, which remains the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Must run after attach, because both the wrapper and the flag read
            // super.getContext().
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Setting the flag first makes repeated calls from either onAttach overload no-ops.
            injected = true;
            // The component is cast to AppComponent and then to FragmentComponent. The analytics
            // value comes from the application component's provider and is written on the
            // CountryFragment subclass, so the object must be a CountryFragment.
            AppComponent component = ((AppComponent) generatedComponent());
            ((CountryFragment) this).analytics = (Analytics) ((FragmentComponent) component).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the fix flag unset, null is returned instead of building a
        // wrapper around a missing context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentManager;
        // Passes on the first attach, when no wrapper exists yet. It fails with the stated message
        // if a retained fragment is attached to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        // The super call runs first so that super.getContext() is set before the wrapper is built from it.
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }
}
