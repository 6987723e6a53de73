package app.influencer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.core.PlayerFactory;
import app.navigation7.AppModule;
import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeFragment;
import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;
import app.util.Preconditions2;

import com.renneno.ecommerce.ui.modules.product.card.influencer.ProductInfluencerDialogFragment;

import hiltcomponents.GeneratedComponentManager;

import hiltmanagers.ComponentManager;
import hiltmanagers.FragmentContextWrapper;

/**
 * Supplies the component context, view model factory and one-time field injection. injectIfNeeded
 * casts this to ProductInfluencerDialogFragment, so that must be the only subclass.
 */
public abstract class InjectedFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    public boolean disableGetContext;

    public FragmentContextWrapper componentContext;

    public boolean injected;

    public final Object componentLock;

    public volatile ComponentManager generatedComponentManager;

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
        // The inflater is cloned over a wrapper so that views inflated for this fragment see the
        // fragment's component context, not the bare activity.
        return superInflater.cloneInContext(new FragmentContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock ensure only one ComponentManager
        // is ever created, even under concurrent first calls.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final j1_2 getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, the base context is null and this returns null. After detach it keeps
        // returning the existing wrapper if the base context was a Hilt context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper is built once and then reused, so it stays bound to the first base context.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    // Field injection runs only once, on the first attach.
    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting. A repeated attach skips injection, and if
            // injection throws it is never retried.
            injected = true;
            var comp = (AppComponent) generatedComponent();
            var my = (ProductInfluencerDialogFragment) (Object) this;
            FragmentComponent myComp = (FragmentComponent) comp;
            AppModule app = myComp.applicationComponent;
            my.analytics = app.analytics.get();
            PlayerFactory exoPlayerHelperResult = app.playerFactory.get();
            my.exoPlayerHelper = exoPlayerHelperResult;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Sets the framework's called-super flag directly instead of calling the superclass
        // version.
        mCalled = true;
        // A second attach to a different activity fails here, because the cached wrapper would
        // still point at the first one.
        Preconditions2.check(
            componentContext == null || ComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different " +
                "Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        // Super runs first so that the base context exists before the wrapper is built from it.
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }
}
