/*
 * Equips a Compose fragment with lazy dependency-component access and one-time injection of its
 * analytics field. On attach the context wrapper is built first and injection follows; injection
 * reaches the component through generatedComponent, which creates the manager under a lock on
 * first use. getContext returns the cached wrapper, and onGetLayoutInflater gives inflated views a
 * wrapped context.
 */
package stickers.error;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.stickers.error.StickersErrorFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class StickersErrorHiltBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Created at most once through double-checked locking; volatile lets the unlocked first check
     * see a complete object.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    /**
     * Decides, through getContext, whether the wrapper outlives the base context; it is set only
     * when the wrapper is first built.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater itself each time, separate from the cached contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Reached only by the first thread to take the lock while the field is still
                    // null.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The result comes from DefaultViewModelFactories, with the framework's default factory
        // passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // The first call wins and later calls keep this wrapper; super.getContext() is used to
            // avoid looping back through getContext.
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragmentOnce() {
        if (!this.injected) {
            // Setting the flag up front means injection runs at most once per instance, whether or
            // not the steps below succeed.
            this.injected = true;
            // Field injection from the generated component, done only once.
            StickersErrorInjector injector = (StickersErrorInjector) generatedComponent();
            // Only an instance of that fragment subclass passes this cast; any other subclass
            // throws ClassCastException.
            StickersErrorFragment fragment = (StickersErrorFragment) this;
            fragment.analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Example: before attach, with contextReady still false, this returns null without
        // creating a wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // Rejects reattachment to a different activity once a wrapper exists, by throwing
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectFragmentOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The guards in ensureContextWrapper and injectFragmentOnce make a call after the Activity
        // overload a no-op.
        this.ensureContextWrapper();
        this.injectFragmentOnce();
    }
}
