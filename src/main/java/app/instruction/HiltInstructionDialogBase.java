/*
 * Hilt injection base for the product instruction screen. It keeps one FragmentComponentManager,
 * created on demand, and wraps the context and inflater with it. ViewModels are created through
 * Hilt's fragment factory. On attach it builds the wrapper and then injects members a single time.
 * Injection casts this to ProductInstructionDialogFragment and supplies only its analytics, taken
 * from the application component's provider.
 */
package app.instruction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import ui.base.ComposeBaseFragment;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.product.card.instruction.ProductInstructionDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInstructionDialogBase extends ComposeBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager created under the lock is visible to the unlocked null check.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Holds the result of the get-context flag check. While it is true, getContext can hand out
     * the wrapper even with no base context.
     */
    public boolean contextReady;
    public final Object lock;
    /**
     * Set once injection starts, so that any later attach skips it.
     */
    public boolean injected;

    public HiltInstructionDialogBase() {
        this.contextReady = false;
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here receive a context wrapper tied to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The null test is repeated inside the lock, so concurrent first callers still produce
        // exactly one manager.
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
        // For example, with a null base context and contextReady false the result is null; with
        // contextReady true the cached wrapper comes back instead.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    public final void ensureContext() {
        // The first successful call fixes the wrapper, and later calls leave it unchanged.
        if (this.componentContext == null) {
            final Context baseContext = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        if (!this.injected) {
            // Marking injection done before the work means a nested call returns at once instead
            // of injecting twice.
            this.injected = true;
            final Object generatedComponent = this.generatedComponent();
            final Object fragmentComponent = generatedComponent;
            // The cast succeeds only for ProductInstructionDialogFragment instances; any other
            // subclass would throw ClassCastException here.
            final ProductInstructionDialogFragment instructionDialogFragment = (ProductInstructionDialogFragment)this;
            final FragmentComponent fragmentComponent2 = (FragmentComponent)fragmentComponent;
            instructionDialogFragment.analytics = (Analytics)fragmentComponent2.applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // This passes when no wrapper exists yet or when the wrapper's activity is this activity.
        // A different activity makes checkState throw.
        final boolean contextMatches = this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity;
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    @Override
    public final void onAttach(final Context context) {
        // The base attach must come first, so that ensureContext has a real context to wrap.
        super.onAttach(context);
        ensureContext();
        injectMembers();
    }
}
