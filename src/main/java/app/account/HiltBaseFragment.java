package app.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;
import com.renneno.ecommerce.ui.modules.passreset.PassResetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that builds its component lazily, wraps its context and layout inflater, and
 * injects fields once the fragment is attached.
 */
public abstract class HiltBaseFragment<VM extends BaseViewModel>
    extends ComposeFragment
    implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a manager published under the lock is seen fully built by threads that read
     * it without the lock.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Whether {@link #getContext()} hands out the wrapper even while the parent context is null.
     */
    public boolean contextReady = false;

    /**
     * Wrapper around the parent context that {@link #getContext()} returns.
     */
    public FragmentContextWrapper hiltContext;
    public final Object componentLock = new Object();

    /**
     * Flag used to indicate whether {@link #injectFragment()} has been called.
     * This is set to {@code true} when Hilt field injection is performed on the fragment.
     */
    public boolean fragmentInjected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second null check under the lock, so two threads racing past the first check
                // create only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is only ever created here, so it is never null at this point.
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over the context wrapper, so views inflated by this fragment see
        // the wrapper rather than the bare parent context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory fragmentFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the fragment's default factory instead of replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, fragmentFactory);
    }

    /**
     * Creates the context wrapper once and reads whether the wrapper may be returned while
     * the parent context is null.
     */
    public final void initContext() {
        // Runs only once: after the first call the wrapper is kept even if the parent context
        // changes later.
        if (hiltContext == null) {
            final Context parentContext = super.getContext();
            hiltContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            // Read once together with creating the wrapper, so later changes to the setting have
            // no effect.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects the fragment's fields, at most once.
     */
    public final void injectFragment() {
        if (!fragmentInjected) {
            // Set before injection runs, so a second attach does not inject again, even if the
            // first injection threw.
            fragmentInjected = true;
            // Casts this fragment to PassResetFragment, so only that subclass may extend this
            // class; any other subclass fails here with a ClassCastException.
            PassResetFragmentInjector injector = (PassResetFragmentInjector) generatedComponent();
            ((PassResetFragment) this).analytics =
                (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    /**
     * Returns the context wrapper, or null while the parent context is null and the
     * wrapper may not be handed out yet.
     */
    @Override
    public final Context getContext() {
        // When the parent context is null and the flag is false, this returns null instead of a
        // wrapper around a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return hiltContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContext, which would otherwise create the wrapper around the new context
        // and make the check always pass.
        FragmentContextWrapper hiltContext = this.hiltContext;
        // The activity must be the one the context wrapper was created for.
        Preconditions.checkState(
            hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass runs first so the parent context is set before the wrapper is built from
        // it.
        super.onAttach(context);
        initContext();
        injectFragment();
    }
}
