/*
 * Supplies the basketball main fragment's Hilt plumbing. The inflater and getContext() use a
 * context wrapper tied to this fragment. The view model factory goes through Hilt's defaults. The
 * analytics field is filled from the application component. Either onAttach overload builds the
 * wrapper before injecting, and injection happens at most once per instance.
 */
package com.renneno.ecommerce.ui.modules.basketball;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;

import app.navigation7.FragmentComponent;
import app.ui.base2.BindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Injecting base of the basketball main screen (declared nowhere; Hilt's form, as the Categories tab's): wraps its
 * context, gives it the app's view model factory and injects its analytics.
 */
public abstract class Hilt_BasketballMainFragment<B extends ViewDataBinding> extends BindingFragment<B> implements GeneratedComponentManager<Object> {
    /**
     * Built lazily by initializeComponentContext and kept for the fragment's life;
     * onAttach(Activity) checks it against the activity.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * volatile lets the double-checked lock in generatedComponent publish the manager fully built
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Despite its name, this holds the getContext-fix-disabled flag read from the host context.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    /**
     * Guards inject so that a second attach leaves the fields as they are.
     */
    public boolean injected = false;

    public Hilt_BasketballMainFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists. The check inside the lock stops
        // two threads that both saw null from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, super has no context and null is returned unless the fix flag is set.
        // Otherwise the wrapper is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is computed once, alongside the wrapper, so later detaches do not change
            // getContext's answer.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The cast through the injector interface throws ClassCastException if the component
            // does not implement it.
            FragmentComponent component = (FragmentComponent) ((BasketballMainFragment_GeneratedInjector) generatedComponent());
            ((BasketballMainFragment) this).analytics = (Analytics) component.applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // A wrapper already built must belong to this same activity; re-attaching to a different
        // activity fails the check with the given message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Context overload: same order as the Activity one, wrapper first and then injection, but
        // without the activity check.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
