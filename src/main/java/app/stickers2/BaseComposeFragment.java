package app.stickers2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.fragment.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.stickers.scanner.StickersScannerFragment;

import app.navigation7.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of {@link StickersScannerFragment}: provides its component and injects its fields.
 */
public abstract class BaseComposeFragment extends ComposeFragment
        implements GeneratedComponentManager<Object> {

    /** The wrapped {@link Context} of this fragment or its host activity. */
    public ViewComponentManager.FragmentContextWrapper componentManager;

    /** Cached reference to the {@link ComponentManager} for this class. */
    public volatile FragmentComponentManager generatedComponent;

    /**
     * Result of {@link ContextUtils#hasHostContext(Context)}; lets {@link #getContext()} answer
     * while the host context is null.
     */
    public boolean hostContextAvailable = false;

    /** Lock guarding creation of the {@link ComponentManager}. */
    public final Object componentLock = new Object();
    /** Set once the fields of this fragment have been injected. */
    public boolean injected = false;

    /** Clones the inflater into a context that carries this fragment's component. */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The clone makes views inflated for this fragment get a context that wraps the fragment,
        // so they can reach its component.
        final LayoutInflater superLayoutInflater = super.onGetLayoutInflater(bundle);
        return superLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    /**
     * Returns a reference to the {@link ComponentManager}. Returns the cached reference if it
     * exists or adds the cache if it doesn't exist.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager. At most one ComponentManager is ever created per fragment.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    /** Wraps the default view model factory of this fragment. */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories together with this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * If the componentManager is null, this wraps the context of the fragment or host activity and
     * prepares the hostContextAvailable variable.
     */
    public final void ensureComponentManager() {
        // Built once. The wrapper keeps the context seen at first call, and hostContextAvailable
        // is recorded at the same moment.
        if (componentManager == null) {
            componentManager =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hostContextAvailable =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Injects the fields of this fragment exactly once. */
    public final void injectFragment() {
        if (!injected) {
            // The flag is set before the lookup, so a failing lookup is not retried. It also keeps
            // injection single when both onAttach overloads run for one attach.
            injected = true;
            // The cast below holds only when this is a StickersScannerFragment.
            StickersScannerScopedComponent component = (StickersScannerScopedComponent) generatedComponent();
            ((StickersScannerFragment) this).analytics =
                    (Analytics) ((FragmentComponent) component).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    /**
     * Returns the wrapped {@link Context} for this fragment or its host activity. Ensures the
     * componentManager variable is valid if it's not already.
     */
    @Override
    public final Context getContext() {
        // Null only while detached with no recorded host context. Otherwise every call returns the
        // same wrapper.
        if (super.getContext() == null && !hostContextAvailable) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    /** Sets the {@link Activity} associated with this fragment. */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach must target the activity the existing wrapper was built on, since that
        // wrapper is never replaced.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager
                                .findActivity(componentManager)
                                == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The wrapper is created before injection, so the component is requested with the context
        // already wrapped.
        ensureComponentManager();
        injectFragment();
    }

    /** Sets a specific {@link Context} for this fragment. */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }
}
