/*
 * Provides Hilt injection for a Compose dialog fragment. On attach it builds a context wrapper
 * tied to the fragment component, then injects analytics into the DonationBoxesDialog subclass
 * once. The component manager is created lazily under a lock and reused, and the inflater and
 * getContext hand out the wrapped context. super.onAttach must run first, because the wrapper is
 * built from the context it supplies.
 */
package app.donation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeDialogFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.donation.boxes.DonationBoxesDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class DonationBoxesDialogBase extends ComposeDialogFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Volatile so the unlocked first read in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Set from Hilt's getContext fix flag once the wrapper is built; when true, getContext keeps
     * returning the wrapper after the base context has become null.
     */
    public boolean hasParentContext;
    public final java.lang.Object componentLock;
    public boolean injected;

    public DonationBoxesDialogBase() {

        this.hasParentContext = false;
        Object lock = new Object();
        this.componentLock = lock;
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into the wrapper makes views inflated by this dialog see the Hilt
        // component context.
        LayoutInflater wrappedInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return wrappedInflater;
    }

    @Override
    public final java.lang.Object generatedComponent() {
        FragmentComponentManager dagger = this.generatedComponentManager;
        if (dagger == null) {
            // Double-checked locking: the second read inside the lock stops two threads from each
            // creating a manager.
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

    @Override
    public final Context getContext() {
        Context context = null;
        Context baseContext = super.getContext();
        if (baseContext == null) {
            // Before attach, or after detach with the flag false, the base context is null and
            // null is returned instead of building a wrapper from it.
            if (this.hasParentContext == false) return context;
        }
        initializeComponentContext();
        context = this.componentManager;
        return context;
    }

    public final void initializeComponentContext() {
        Context baseContext;
        if (this.componentManager == null) {
            baseContext = super.getContext();
            // The wrapper is built once per instance; the cast assumes createContextWrapper
            // returns a FragmentContextWrapper.
            ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            this.componentManager = fragmentContextWrapper;
            baseContext = super.getContext();
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(baseContext);
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the component is resolved, so a later call skips injection
            // even if this one throws.
            this.injected = true;
            DonationBoxesDialogInjector injector = (DonationBoxesDialogInjector) generatedComponent();
            Object analytics = ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
            // Casting this means the concrete fragment must be a DonationBoxesDialog, otherwise a
            // ClassCastException is thrown.
            DonationBoxesDialog donationBoxesDialog = (DonationBoxesDialog) this;
            donationBoxesDialog.analytics = (Analytics) analytics;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // Fails with the message when an existing wrapper belongs to a different activity than the
        // one now being attached.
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
