/*
 * Wires Hilt injection into a Compose fragment whose concrete class must be UnavailableSizeDialog.
 * Both onAttach overloads create the context wrapper if needed and then inject the analytics
 * object once. getContext and onGetLayoutInflater hand out that wrapper in place of the plain
 * context. The fragment component manager is built lazily on the first generatedComponent call and
 * reused afterwards.
 */
package app.compose;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.unavailablesize.UnavailableSizeDialog;

import ui.base.ComposeBaseFragment;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltUnavailableSizeDialogBase extends ComposeBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on first need by ensureHiltContext and kept afterwards; onAttach(Activity) checks it
     * against each new activity.
     */
    public ViewComponentManager.FragmentContextWrapper hiltContext;
    /**
     * Marked volatile so that a thread skipping the lock in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is made; while it is true, getContext keeps
     * returning the wrapper after the base context becomes null.
     */
    public boolean contextIsHilt = false;
    public final Object componentLock = new Object();
    public boolean injectorInjected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Object generatedComponent() {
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
        if (super.getContext() == null && !this.contextIsHilt) {
            return null;
        }
        this.ensureHiltContext();
        return this.hiltContext;
    }

    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            Context context = super.getContext();
            // Built only once, from the context present at the first call; later calls keep this
            // wrapper.
            this.hiltContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!this.injectorInjected) {
            // Setting the flag before injecting stops repeated or re-entrant attach calls from
            // injecting twice.
            this.injectorInjected = true;
            // The cast that follows means any subclass other than UnavailableSizeDialog throws
            // ClassCastException here.
            Object injector = this.generatedComponent();
            ((UnavailableSizeDialog)this).analytics = (Analytics)((FragmentComponent)injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach passes because hiltContext is still null; a later attach to a different
        // activity fails the check.
        Preconditions.checkState(this.hiltContext == null || FragmentComponentManager.findActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureHiltContext();
        this.injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureHiltContext();
        this.injectOnce();
    }
}
