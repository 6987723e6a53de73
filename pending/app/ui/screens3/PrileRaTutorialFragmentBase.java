package app.ui.screens3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;
import hiltcomponents.GeneratedComponentManager;
import hiltmanagers.ComponentManager;
import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;
import app.util.Preconditions2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.prilera.tutorial.PrileRaTutorialFragment;

import app.navigation7.FragmentComponent;

import hiltmanagers.FragmentContextWrapper;

/**
 * Hilt base for the ski jumping tutorial fragment; injects analytics once on attach.
 */
public abstract class PrileRaTutorialFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean disableGetContext = false;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views resolve dependencies through this fragment's component.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates the manager once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The wrapper is tied to the first context and not rebuilt.
        if (contextWrapper == null) {
            Context fragmentContext = super.getContext();
            contextWrapper = new FragmentContextWrapper(fragmentContext, this);
            disableGetContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // Set before injection so later attach callbacks skip it.
        if (!injected) {
            injected = true;
            PrileRaTutorialFragment_GeneratedInjector injector =
                    ((PrileRaTutorialFragment_GeneratedInjector) generatedComponent());
            ((PrileRaTutorialFragment) this).analytics =
                (Analytics)
                    ((FragmentComponent) injector)
                        .applicationComponent
                        .analyticsProvider
                        .get();
        }
    }

    @Override
    public final Context getContext() {
        // Null before attach, unless the Hilt context check disabled this.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper currentContextWrapper = contextWrapper;
        // Fails if reattached to a different activity while a wrapper already exists.
        Preconditions2.checkState(
                currentContextWrapper == null
                        || ComponentManager.getActivity(currentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }
}
