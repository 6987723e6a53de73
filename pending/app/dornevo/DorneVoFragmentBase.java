package app.dornevo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.inject.internal.GeneratedComponentSource;
import app.inject.managers.ComponentContextWrapper;
import app.inject.managers.ComponentManager;
import app.navigation7.FragmentComponentImpl;
import app.ui.fragment.ComposeDialogFragment;
import app.util.Preconditions2;
import app.ui5.ContextUtils;
import app.ui5.ViewModelFactories;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.dornevo.DorneVoDialogFragment;

/**
 * Dialog variant of the same attach-time wiring: one context wrapper, one component, and a single
 * injection.
 */
public abstract class DorneVoFragmentBase extends ComposeDialogFragment implements GeneratedComponentSource {
    public ComponentContextWrapper componentContext;
    public volatile ComponentManager component;
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no base context and the fix enabled, null is returned instead of a wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Runs only on the first call; the captured context and the flag are never refreshed after
        // that.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ComponentContextWrapper(context, this);
            this.disableGetContext = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Marked before resolving so that repeated attach callbacks never inject twice.
            this.injected = true;
            ComponentBuilder builder = (ComponentBuilder) generatedComponent();
            ((DorneVoDialogFragment) this).analytics = (Analytics) ((FragmentComponentImpl) builder).applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the lifecycle callback as handled without calling the superclass
        mCalled = true;
        ComponentContextWrapper wrapper = this.componentContext;
        // A retained dialog reattached to another activity fails here rather than keeping a
        // component from the old activity.
        Preconditions2.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Calls the superclass first so that the base context exists before the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Dialog views inflate through a clone whose context resolves this fragment's component.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Volatile read plus a locked recheck means at most one manager is ever assigned.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }
}
