/*
 * Hooks a Compose fragment into Hilt's fragment component. Both onAttach overloads first let the
 * superclass attach, then build the context wrapper once and run injection. Injection in turn
 * creates the component manager lazily through generatedComponent. getContext and
 * onGetLayoutInflater hand out the wrapped context rather than the raw one, so lookups and
 * inflation made through this fragment reach the component. The wrapper, the injected flag and the
 * manager are each set at most once per instance and never cleared.
 */
package app.cookies3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cookies.summary.CookiesSummaryFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Supplies the component context, view model factory and one-time injection of analytics.
 * injectIfNeeded casts this to CookiesSummaryFragment, so that must be the only subclass.
 */
public abstract class CookiesSummaryFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Read from FragmentGetContextFix when the wrapper is built. While it is false, getContext
     * returns null once the host context is gone.
     */
    public boolean disableGetContext;

    /**
     * This is null until the first attach or getContext call. After that it is kept, which ties
     * the fragment to the first activity it saw.
     */
    public ContextWrapper componentContext;

    public boolean injected;

    /**
     * This lock guards only the creation of generatedComponentManager.
     */
    public final Object componentLock;

    /**
     * The field is volatile so the unlocked null check sees a fully built manager that another
     * thread published.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public CookiesSummaryFragmentBase() {
        this.disableGetContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a Hilt context wrapper so views inflated through it can
        // reach this fragment's component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                // The check is repeated inside the lock so two threads racing past the first check
                // still end up with one manager.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When the fragment is detached, this returns null unless the Hilt flag disables that
        // behaviour. In that case the stored wrapper keeps being returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Later calls find the wrapper already set, so both it and disableGetContext stay as
        // captured from the first context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Field injection runs only once, on the first attach.
    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the component is resolved, so if the provider throws, the
            // next attach does not retry.
            injected = true;
            Object comp = generatedComponent();
            var my = (CookiesSummaryFragment) (Object) this;
            Analytics analytics = (Analytics) ((FragmentComponent) comp).applicationComponent.getAnalyticsManagerProvider().get();
            my.analytics = analytics;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because componentContext is still null. Reattaching to a
        // different activity than the wrapped one fails here.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity check and only builds the wrapper and injects.
        initializeComponentContext();
        injectIfNeeded();
    }
}
