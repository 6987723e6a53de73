/*
 * Hilt-style base for the maintenance dialog. It wraps the fragment's context and layout inflater
 * in a Hilt context wrapper and builds its FragmentComponentManager lazily under a lock. Attaching
 * runs ensureContextWrapper and then injectFragmentOnce, so the wrapper exists before anything is
 * injected. Only OtcfMaintenanceDialogFragment may extend it, because injection casts this to that
 * type.
 */
package app.loyalty2;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeDialogFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;
import com.renneno.ecommerce.ui.modules.errors.otcfmaintenance.OtcfMaintenanceDialogFragment;


/**
 * Hilt base (as DeeplinkLanguageHiltBase) of the maintenance dialog: injects Analytics into
 * OtcfMaintenanceDialogFragment on first attach; the dialog's events come from its getViewModel().
 */
public abstract class BaseLoyaltyDialogFragment extends ComposeDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager
     * without taking the lock on every call.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * While false and the platform context is null, getContext returns null, as an unattached
     * fragment does.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run during one attach, because Fragment.onAttach(Context) calls
     * onAttach(Activity). This flag keeps the injection to a single run.
     */
    public boolean injected = false;

    @Override
    public BaseViewModel getBaseViewModel() {
        return getViewModel();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated later get the Hilt wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again inside the lock so that two racing threads build only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models resolve through Hilt, and any other view model falls back to super's
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set from FragmentGetContextFix's flag; it decides whether getContext may still
            // return the wrapper after the platform context is gone.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragmentOnce() {
        if (!this.injected) {
            this.injected = true;
            // Field injection from the generated component, done only once.
            Object injector = generatedComponent();
            // Throws ClassCastException for any other subclass.
            OtcfMaintenanceDialogFragment fragment = (OtcfMaintenanceDialogFragment) this;
            fragment.analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException if a kept wrapper belongs to a different activity than the
        // new one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectFragmentOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectFragmentOnce();
    }
}
