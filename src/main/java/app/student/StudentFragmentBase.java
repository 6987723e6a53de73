/*
 * Hilt-style base for the student fragment that builds a component context, creates its component
 * lazily and injects the analytics field on attach. Both onAttach overloads call ensureComponent
 * before injectIfNeeded, so the context wrapper exists before injection runs. getContext and
 * onGetLayoutInflater then hand out that wrapper in place of the raw host context.
 */
package app.student;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;
import dagger.hilt.internal.Preconditions;
import app.navigation7.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.activities.student.StudentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class StudentFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, and getContext
     * uses it to decide whether to return null when there is no host context.
     */
    public boolean injected = false;
    public final Object lock = new Object();
    public boolean injectionDone = false;

    public final void ensureComponent() {
        // The wrapper is created only while componentContext is null, and the flag is read from
        // the host context at that same moment.
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            // injectionDone makes injection happen once. The cast to StudentFragment means only
            // that subclass can take this path, and the analytics manager comes from the
            // application component's provider.
            StudentInjector injector = (StudentInjector) generatedComponent();
            ((StudentFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on lock with a volatile field means concurrent callers create at
        // most one FragmentComponentManager.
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
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless the flag is true. Otherwise the wrapper is
        // created if needed and returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponent();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // A repeated attach must come from the same activity as the existing wrapper, or
        // checkState throws.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        injectIfNeeded();
    }
}
