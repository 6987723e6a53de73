package app.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;
import app.util.Preconditions2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.splash.SplashFragment;

import hiltcomponents.GeneratedComponentManager;

import hiltmanagers.ComponentManager;
import hiltmanagers.FragmentContextWrapper;

/**
 * Supplies the component context, view model factory and one-time injection of analytics.
 * injectIfNeeded casts this to SplashFragment, so that must be the only subclass.
 */
public abstract class SplashFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    public boolean disableGetContext;

    public FragmentContextWrapper componentContext;

    public boolean injected;

    public final Object componentLock;

    public volatile ComponentManager generatedComponentManager;

    public SplashFragmentBase() {
        this.disableGetContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        return superInflater.cloneInContext(new FragmentContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates exactly one ComponentManager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final j1_2 getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null before attach. After detach, the old wrapper is returned only when the base
        // context was a Hilt context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    // Field injection runs only once, on the first attach.
    public final void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so injection happens at most once, even if it throws.
            injected = true;
            var comp = (DeliveryPointsRepository) generatedComponent();
            var my = (SplashFragment) (Object) this;
            Analytics analytics = ((FragmentComponent) comp).applicationComponent.analytics.get();
            my.analytics = analytics;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the lifecycle callback as handled without calling the superclass version.
        mCalled = true;
        // Reattaching to a different activity fails, because the wrapper is never rebuilt.
        Preconditions2.check(
            componentContext == null || ComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        // Super first, so the base context exists before the wrapper reads it.
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }
}
