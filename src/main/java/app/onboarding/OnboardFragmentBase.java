/*
 * Provides Hilt injection for a Compose onboarding fragment. Attaching builds a context wrapper
 * tied to the fragment component, then injects analytics into the OnboardFragment subclass a
 * single time. The component manager is created lazily and shared, the inflater and getContext
 * hand out the wrapped context, and view models come from Hilt's factory. Injection needs the
 * wrapper, and the wrapper needs the context from super.onAttach, so that order must hold.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.onboard.OnboardFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;

public abstract class OnboardFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    /**
     * Volatile so the lock-free read in generatedComponent sees a manager published by another
     * thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Taken from the getContext fix flag; when true, getContext keeps returning the wrapper even
     * after the base context becomes null.
     */
    public boolean hasParentContext;
    public final java.lang.Object componentLock;
    public boolean injected;

    public OnboardFragmentBase() {

        this.hasParentContext = false;
        Object lock = new Object();
        this.componentLock = lock;
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating through the clone gives views the component context instead of the plain one.
        LayoutInflater wrappedInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return wrappedInflater;
    }

    @Override
    public final java.lang.Object generatedComponent() {
        FragmentComponentManager dagger = this.generatedComponentManager;
        if (dagger == null) {
            // The repeated read under the lock stops two threads from both creating a manager.
            synchronized (this.componentLock) {
                dagger = this.generatedComponentManager;
                if (dagger == null) {
                    dagger = new FragmentComponentManager(this);
                    this.generatedComponentManager = dagger;
                }
            }
        }
        Object component = dagger.generatedComponent();
        return component;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return factory;
    }

    public final void initializeComponentContext() {
        Context baseContext;
        // The wrapper is built at most once and later attaches reuse it, which is why
        // onAttach(Activity) checks that it still belongs to the new activity.
        if (this.componentManager == null) {
            baseContext = super.getContext();
            ContextWrapper fragmentContextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.componentManager = fragmentContextWrapper;
            baseContext = super.getContext();
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(baseContext);
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Marked before the lookup, so injection runs at most once even if the lookup throws.
            this.injected = true;
            Object injector = generatedComponent();
            Object analytics = ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
            // Casting this requires the concrete fragment to be an OnboardFragment, otherwise a
            // ClassCastException is thrown.
            OnboardFragment onboardFragment = (OnboardFragment) this;
            onboardFragment.analytics = (Analytics) analytics;
        }
    }

    @Override
    public final Context getContext() {
        Context context = null;
        Context baseContext = super.getContext();
        if (baseContext == null) {
            // With no base context and the flag false, null is returned and no wrapper is built
            // from a null context.
            if (this.hasParentContext == false) return context;
        }
        initializeComponentContext();
        context = this.componentManager;
        return context;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        // Fails with the message when the existing wrapper was built for an activity other than
        // the one now passed in.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
