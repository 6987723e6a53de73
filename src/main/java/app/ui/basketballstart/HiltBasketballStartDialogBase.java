/*
 * Hilt base for BasketballStartBottomDialog that injects its Analytics and AppPreferences and
 * gives it a Hilt-aware context. On attach it builds the context wrapper before inject runs. Both
 * steps run only once per instance, however often onAttach is called. generatedComponent lazily
 * creates one FragmentComponentManager under componentLock, and inject reaches the application
 * component through it.
 */
package app.ui.basketballstart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.AppModule;
import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.basketball.start.BasketballStartBottomDialog;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.cart5.AppPreferences;

public abstract class HiltBasketballStartDialogBase extends ComposeDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Read outside the lock in generatedComponent, so it must be volatile for the double-checked
     * creation to be visible across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper hiltContext;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    /**
     * Set once inject has started, and never reset.
     */
    public boolean injected = false;

    public HiltBasketballStartDialogBase() {
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            BasketballStartEntryPoint entryPoint = ((BasketballStartEntryPoint)this.generatedComponent());
            // Throws ClassCastException if the concrete dialog is not a
            // BasketballStartBottomDialog.
            BasketballStartBottomDialog target = (BasketballStartBottomDialog)this;
            AppModule appModule = ((FragmentComponent)entryPoint).applicationComponent;
            target.analytics = (Analytics)appModule.getAnalyticsManagerProvider().get();
            // Both fields are filled, in this order, from providers on the same application
            // component.
            target.preferencesRepository = (AppPreferences)appModule.getPreferencesRepositoryProvider().get();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapped context, so inflated views get the Hilt wrapper as their
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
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
        // Returns null while detached unless contextInjected is true, in which case the wrapper
        // made during attach is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.hiltContext;
        }
    }

    public final void initializeComponentContext() {
        if (this.hiltContext == null) {
            this.hiltContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured once alongside the wrapper, and decides whether getContext keeps returning
            // the wrapper after detachment.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper kept from an earlier attach must point at the same activity, otherwise
        // IllegalStateException is thrown.
        Preconditions.checkState(this.hiltContext == null || FragmentComponentManager.findActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        // No activity check happens on this path: it calls super and then the same two run-once
        // steps.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }
}
