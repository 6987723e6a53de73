/*
 * Gives a Compose fragment a dependency component that is created on first request, a context
 * wrapper, and a single injection of its analytics field. Both onAttach overloads run
 * ensureContextWrapper and then injectFragmentOnce, in that order, and injection gets the
 * component from generatedComponent. getContext and onGetLayoutInflater then serve wrapped
 * contexts so that lookups reach the component.
 */
package survey;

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
import com.renneno.ecommerce.ui.modules.survey.start.SurveyStartFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class SurveyStartHiltBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile because generatedComponent reads it without the lock before deciding whether to
     * create it.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    /**
     * Stays false until the wrapper is built; then it controls whether getContext returns null
     * once the base context is gone.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Builds a fresh wrapper around the inflater on each call rather than reusing
        // contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The repeated null test inside the lock keeps a slower thread from
                    // overwriting a manager that was already made.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories receives this fragment and the framework default, and its
        // return value becomes this fragment's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built once and then cached; super.getContext() is read here because the overridden
            // getContext would call back into this method.
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragmentOnce() {
        if (!this.injected) {
            // The flag is raised before the work, so a repeated attach, or a failure partway, does
            // not inject again.
            this.injected = true;
            // Field injection from the generated component, done only once.
            SurveyStartInjector injector = (SurveyStartInjector) generatedComponent();
            // Requires this object to be that fragment subclass, otherwise ClassCastException.
            SurveyStartFragment fragment = (SurveyStartFragment) this;
            fragment.analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when no base context exists and contextReady is false; otherwise the
        // wrapper is ensured and returned.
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
        // The check is skipped while no wrapper exists; once one does, reattaching to another
        // activity throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectFragmentOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectFragmentOnce();
    }
}
