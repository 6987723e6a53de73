/*
 * Base for BlogPushSettingsFragment that wraps the fragment's context for Hilt, creates its
 * component lazily and fills the analytics field. Either onAttach overload calls initContext and
 * then inject. initContext builds the FragmentContextWrapper once, and inject takes the component
 * from generatedComponent and runs at most once per instance. getContext and onGetLayoutInflater
 * both expose the wrapper rather than the host context. The component manager is created under
 * double-checked locking on componentLock, using the volatile componentManager field.
 */
package app.toggle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;
import app.navigation7.FragmentComponent;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.BlogPushSettingsFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BlogPushSettingsFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {

    /**
     * Set from FragmentGetContextFix at the first initContext. When true, getContext returns the
     * wrapper even after the host context becomes null.
     */
    public boolean hasParentContext = false;

    /**
     * Guards inject so repeated onAttach calls do not assign analytics again.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Assigned only while null, so the first wrapper stays for the life of the instance.
     */
    public FragmentContextWrapper componentContext;

    public BlogPushSettingsFragmentBase() {
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over the wrapped context so inflated views see the same wrapper
        // as getContext().
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists, and the second stops two threads
        // that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only when the wrapper is first built, from the host context present at
            // that moment.
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Obtaining the component here may create the manager on first use, through the
            // locking path in generatedComponent.
            Object injector = generatedComponent();
            ((BlogPushSettingsFragment) this).analytics =
                    (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false. Otherwise the
        // wrapper is built if needed and returned, even when the host context is gone.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // On a second attach, the existing wrapper's activity must be the newly given activity, or
        // the check fails with the message shown.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created before injection, in both onAttach overloads.
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
}
