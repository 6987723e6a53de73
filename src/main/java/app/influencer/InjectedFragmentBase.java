/*
 * Base for a dialog fragment that supplies its own component manager, context wrapper and view
 * model factory, and fills the subclass's fields when attached. Attaching runs the superclass
 * attach, builds the context wrapper from the real context, then injects once. getContext and the
 * layout inflater both hand out wrapped contexts tied to this fragment. The component manager is
 * created lazily under a lock, so concurrent callers share one.
 */
package app.influencer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.PlayerFactory;
import app.navigation7.FragmentComponent;
import com.renneno.ecommerce.analytics.Analytics;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import influencer.InfluencerBaseDialogFragment;

import com.renneno.ecommerce.ui.modules.product.card.influencer.ProductInfluencerDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class InjectedFragmentBase extends InfluencerBaseDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Set from FragmentGetContextFix when the wrapper is first built; while true, getContext
     * returns the wrapper even after the real context is gone.
     */
    public boolean disableGetContext;

    /**
     * Created once, on first use after attach; later attaches reuse it, and the onAttach check
     * requires them to belong to the same activity.
     */
    public FragmentContextWrapper componentContext;

    public boolean injected;

    public final Object componentLock;

    /**
     * volatile so that a thread reading it outside the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    // This class is the base class of:
    // com.renneno.ecommerce.ui.modules.product.card.influencer.ProductInfluencerDialogFragment
    public InjectedFragmentBase() {
        this.disableGetContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        // Clones the superclass inflater into a context wrapper built for this fragment, so views
        // inflated through it see the wrapped context.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked test skips the lock once the manager exists, and
        // the second test inside the lock stops two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory in Hilt's fragment factory, so view models
        // requested without an explicit factory go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no real context and the flag false, returns null rather than a wrapper, matching a
        // detached fragment.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Builds the wrapper only once; super.getContext() must be non-null here, which holds when
        // it is called after super.onAttach.
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Field injection runs only once, on the first attach.
    public final void injectIfNeeded() {
        // The flag is set before any work, so a second attach skips injection entirely.
        if (!injected) {
            injected = true;
            var comp = generatedComponent();
            // This base only injects correctly when the instance is a
            // ProductInfluencerDialogFragment; any other subclass would fail this cast.
            var my = (ProductInfluencerDialogFragment) (Object) this;
            FragmentComponent myComp = (FragmentComponent) comp;
            var app = myComp.applicationComponent;
            my.analytics = (Analytics) app.getAnalyticsManagerProvider().get();
            // requireContext goes through the overridden getContext, which is why onAttach builds
            // the wrapper before injecting; the player factory gets the application context.
            PlayerFactory exoPlayerHelperResult = new PlayerFactory(my.requireContext().getApplicationContext());
            my.exoPlayerHelper = exoPlayerHelperResult;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // The superclass's attach runs first.
        super.onAttach(activity);
        // On a repeat attach, the existing wrapper must resolve to the same activity, otherwise
        // checkState fails with this message; the first attach passes because no wrapper exists
        // yet.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different " +
                "Context! Hilt Fragments should not be retained.");
        // The wrapper is created before injection because injection reads the context.
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        // The same sequence as the activity overload, but without the same-activity check.
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }
}
