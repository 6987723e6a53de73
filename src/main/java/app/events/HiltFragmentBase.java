/*
 * Hilt injection base for a Compose fragment. It lazily creates one FragmentComponentManager, and
 * it wraps both the context and the layout inflater so that inflated views resolve through that
 * component. ViewModel creation goes through Hilt's fragment factory. Each onAttach overload lets
 * the superclass attach first, then builds the context wrapper, then injects members once. The
 * Activity overload also rejects a re-attach to a different activity. Injection casts this to
 * RennenoEventDetailsFragment and fills in its analytics and exoPlayerHelper.
 */
package app.events;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.PlayerFactory;
import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.elrinia.details.RennenoEventDetailsFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked first read in generatedComponent sees a manager that another
     * thread has already published.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    /**
     * Copied from Hilt's get-context flag. When it is true, getContext keeps returning the wrapper
     * after the base context is gone.
     */
    public boolean contextReady;
    public final Object lock;
    /**
     * Guards injectMembers so that repeated attaches inject at most once per instance.
     */
    public boolean injected;

    public HiltFragmentBase() {
        this.contextReady = false;
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component-aware wrapper lets views inflated by this fragment
        // reach the fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is null, and the inner
        // check stops two threads that both saw null from creating two managers.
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

    public final void ensureContext() {
        // The wrapper is created once and then reused, so it stays bound to the context of the
        // first attach.
        if (this.componentContext == null) {
            final Context baseContext = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        if (!this.injected) {
            // The flag is set before the component is resolved, so a nested call during injection
            // returns immediately.
            this.injected = true;
            final HiltFragmentBase hiltFragmentBase = this;
            final Object generatedComponent = hiltFragmentBase.generatedComponent();
            // Only works when this instance is a RennenoEventDetailsFragment and the component
            // implements both injector types; otherwise a ClassCastException is thrown.
            final RennenoEventDetailsFragmentInjector fragmentComponent = (RennenoEventDetailsFragmentInjector)generatedComponent;
            final RennenoEventDetailsFragment eventDetailsFragment = (RennenoEventDetailsFragment)this;
            final FragmentComponent fragmentComponent2 = (FragmentComponent)fragmentComponent;
            eventDetailsFragment.analytics = (Analytics)fragmentComponent2.applicationComponent.getAnalyticsManagerProvider().get();
            final RennenoEventDetailsFragment social_menu = (RennenoEventDetailsFragment)this;
            final FragmentComponent social_menu2 = (FragmentComponent)fragmentComponent;
            // requireContext goes through the overridden getContext, which relies on ensureContext
            // having run; onAttach calls ensureContext just before this. The player factory
            // receives only the application context.
            social_menu.exoPlayerHelper = new PlayerFactory(social_menu.requireContext().getApplicationContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment is detached and the flag is false. For example, a
        // null base with contextReady true still returns the cached wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // This is true on the first attach, when no wrapper exists yet, or when the existing
        // wrapper resolves to this same activity. Any other case makes checkState throw with the
        // message below.
        final boolean contextMatches = this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity;
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    @Override
    public final void onAttach(final Context context) {
        // The superclass attaches first so that super.getContext is non-null when ensureContext
        // builds the wrapper.
        super.onAttach(context);
        ensureContext();
        injectMembers();
    }
}
