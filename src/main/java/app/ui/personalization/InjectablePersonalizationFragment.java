/*
 * Gives a Compose fragment its dependency injection through a lazily built
 * FragmentComponentManager. It wraps both the fragment's context and its layout inflater in a
 * component-aware wrapper. Each onAttach sets up the wrapper first and then injects. Injection
 * runs at most once for each instance, guarded by the injected flag. Injection treats the built
 * component as both a PersonalizationComponent and a FragmentComponent, casts this object to
 * PersonalizationFragment, and sets its analytics field. If any of these casts fails, attaching
 * throws a ClassCastException.
 */
package app.ui.personalization;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.personalization.PersonalizationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

import app.ui.base2.ComposeFragment;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectablePersonalizationFragment extends ComposeFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;
    public FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a repeated attach does not inject again.
     */
    public boolean injected;
    /**
     * Comes from the FragmentGetContextFix flag. When it is true, getContext keeps returning the
     * wrapper even after the base context is null.
     */
    public boolean usesHiltContext;

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the wrapper, so inflated views resolve dependencies through
        // the component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids the lock once the manager exists. The second check, inside the
        // lock, stops two threads from both creating one.
        if ((null == this.generatedComponent)) {
            synchronized (this.componentLock) {
                if ((null == this.generatedComponent)) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextIfNeeded() {
        // The wrapper is built only once and then reused on every later attach. That is why
        // onAttach(Activity) checks that the activity matches.
        if ((this.componentContext == null)) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            // The component must be both types. It is only used as a FragmentComponent to reach
            // the application-level analytics provider.
            final PersonalizationComponent personalizationComponent = (PersonalizationComponent) this.generatedComponent();
            final FragmentComponent fragmentComponent = (FragmentComponent)personalizationComponent;
            final Analytics analytics = (Analytics)fragmentComponent.applicationComponent.getAnalyticsManagerProvider().get();
            final PersonalizationFragment personalizationFragment = (PersonalizationFragment)((Object)this);
            personalizationFragment.analytics = analytics;
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, the base context is null and the flag is false, so this returns
        // null.
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        this.initContextIfNeeded();
        return (Context)this.componentContext;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // This check runs before initContextIfNeeded. If a wrapper is left from an earlier attach,
        // its activity must be this same activity, or the check fails with the message shown.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextIfNeeded();
        this.injectIfNeeded();
    }

    @Override
    public final void onAttach(final Context context) {
        // This overload does not check that the activity matches.
        super.onAttach(context);
        this.initContextIfNeeded();
        this.injectIfNeeded();
    }
}
