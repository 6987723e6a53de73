/*
 * Shows a bottom dialog with an explanatory text whose links respond to taps, and wires the dialog
 * into Hilt dependency injection by hand. On attach, inject builds a fragment context wrapper
 * once, and injectFragment takes the analytics tracker from a lazily created component, guarded so
 * it happens only once. getContext and onGetLayoutInflater hand out that wrapper so inflated views
 * and lookups see this fragment's component, and the default ViewModel factory is wrapped through
 * Hilt the same way. onViewCreated then gives the content text a link movement method.
 */
package com.renneno.ecommerce.ui.modules.product.reviews.howitworks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import util.LinkMovementHelper;

import app.navigation7.FragmentComponent;

import functions.ViewModelFunctionRef;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.base.BaseBottomDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import binding.ReviewHowItWorksBinding;

public final class ReviewHowItWorksBottomDialog extends BaseBottomDialog implements GeneratedComponentManager<Object> {

    /**
     * Created on the first call to inject; getContext returns it instead of the raw host context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Read from the host context when the wrapper is created; when true, getContext still builds
     * and returns the wrapper even while super.getContext() is null.
     */
    public boolean useCompatContext;

    /**
     * Built lazily under componentLock; volatile so a thread that skips the lock still sees a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Makes injectFragment do its work once, even though both onAttach overloads call it.
     */
    public boolean injected = false;

    public ReviewHowItWorksBottomDialog() {
        super(pl.com.renneno.ecommerce.R.layout.bottom_dialog_review_how_it_works);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, otherwise
        // attaching fails with an IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone makes views inflated for this dialog get a context bound to this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ReviewHowItWorksBinding binding = (ReviewHowItWorksBinding) getBinding();
        // Link taps in the content text are passed to a function reference bound to this dialog.
        LinkMovementHelper linkMovementHelper = new LinkMovementHelper(new ViewModelFunctionRef(13, this));
        binding.contentText.setMovementMethod(linkMovementHelper);
    }

    @Override // Ce.b_2
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two separate managers.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the base factory so ViewModels created for this fragment can receive injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useCompatContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Fetches the analytics provider from the application component reached through this
        // fragment's component and stores its instance.
        this.analyticsTracker = (Analytics) ((FragmentComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
    }

    @Override
    public final Context getContext() {
        // When detached with the compat flag off, return null as a plain fragment would; otherwise
        // make sure the wrapper exists and return it.
        if (super.getContext() == null && !this.useCompatContext) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }
}
