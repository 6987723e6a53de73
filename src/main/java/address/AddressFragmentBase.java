/*
 * Gives the address list fragment its Hilt wiring: a lazily built component manager, a context
 * wrapper cached for the fragment's lifetime, an inflater and a view-model factory built on that
 * wrapper, and a one-time injection of analytics. Both onAttach overloads build the wrapper before
 * injecting, because injection reads through generatedComponent. injectMembers casts this to
 * AddressFragment to set its field, so a subclass of any other type fails there.
 */
package address;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.profile.address.AddressFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.base2.ComposeFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

/**
 * Hilt base that supplies the injected analytics and a wrapped context to the address list
 * fragment.
 */
public abstract class AddressFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile for the double-checked creation in generatedComponent, so a thread that sees it
     * non-null also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * The lock that lets only one thread create the component manager.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public FragmentContextWrapper componentContext;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The check outside the lock skips locking once the manager exists. The check inside
            // the lock makes two racing threads build only one manager.
            synchronized (this.componentManagerLock) {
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
        // A null base context means the fragment is not attached. Unless the fix flag is set, null
        // is returned instead of the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the first base context; it decides whether getContext may still return
            // the wrapper after the base context is gone.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        // Only the first attach injects; a later onAttach leaves analytics as it is.
        if (!this.injected) {
            this.injected = true;
            ((AddressFragment) this).analytics = (Analytics) ((FragmentComponent) ((AddressFragment_GeneratedInjector) generatedComponent())).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    /**
     * Stays false until initializeComponentContext sets it, so until then getContext returns null
     * without a base context.
     */
    public boolean disableGetContextFix = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Fails when the fragment is attached again to a different activity than the one its
        // cached wrapper belongs to. The first attach has no wrapper yet, so it always passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectMembers();
    }
}
