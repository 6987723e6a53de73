/*
 * Hilt injection base for the login suggestion dialog, built on ComposeContentDialogFragment. It
 * lazily creates a single FragmentComponentManager and routes the context, the inflater and the
 * ViewModel factory through Hilt wrappers. On attach it wraps the context and then injects members
 * once. Injection casts the component to LoginSuggestBottomDialogInjector and to
 * FragmentComponent, casts this to LoginSuggestBottomDialog, and sets its analytics.
 */
package app.taltenix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import ui.base.ComposeContentDialogFragment;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.taltenix.LoginSuggestBottomDialog;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltLoginSuggestDialogBase extends ComposeContentDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that readers outside the lock see the manager once it has been assigned.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Mirrors Hilt's get-context flag. When it is true, getContext still returns the wrapper after
     * the base context is cleared.
     */
    public boolean contextReady;
    public final Object lock;
    /**
     * One-shot guard, so member injection happens once even if onAttach runs repeatedly.
     */
    public boolean injected;

    public HiltLoginSuggestDialogBase() {
        this.contextReady = false;
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater clone carries a wrapper, so views inflated in this dialog can reach its
        // Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The lock is entered only while the manager is missing, and the second null check inside
        // keeps creation to one instance.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory fromSuper = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, fromSuper);
    }

    @Override
    public final Context getContext() {
        // Gives null only when there is no base context and the flag is false. Otherwise it
        // ensures the wrapper exists and returns it.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    public final void ensureContext() {
        // Built on first use from the base context. The wrapper from the first attach is kept for
        // later calls.
        if (this.componentContext == null) {
            final Context baseContext = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        if (!this.injected) {
            // The flag flips before any casts run, so a failing injection is not retried on the
            // next attach.
            this.injected = true;
            final Object generatedComponent = this.generatedComponent();
            // Both casts on the component must succeed, and this must be a
            // LoginSuggestBottomDialog; otherwise a ClassCastException is thrown.
            final LoginSuggestBottomDialogInjector fragmentComponent = (LoginSuggestBottomDialogInjector)generatedComponent;
            final LoginSuggestBottomDialog suggestBottomDialog = (LoginSuggestBottomDialog)this;
            final FragmentComponent fragmentComponent2 = (FragmentComponent)fragmentComponent;
            suggestBottomDialog.analytics = (Analytics)fragmentComponent2.applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must resolve to the same activity. Otherwise checkState throws,
        // which stops a retained dialog from being re-attached elsewhere.
        final boolean contextMatches = this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity;
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    @Override
    public final void onAttach(final Context context) {
        // The superclass attaches first so that the base context exists before the wrapper and
        // injection steps run.
        super.onAttach(context);
        ensureContext();
        injectMembers();
    }
}
