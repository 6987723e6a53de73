/*
 * Gives AccountFragment Hilt support by wrapping the fragment context in a component-aware wrapper
 * and building the fragment component lazily. It also fills AccountFragment's analytics and app
 * update fields once on attach. Both onAttach overloads create the wrapper first and then inject.
 * Because injectFragment casts this to AccountFragment, any other subclass fails with
 * ClassCastException on attach.
 */
package account.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.base2.ComposeFragment;
import dagger.hilt.internal.Preconditions;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.AccountFragment;
import com.renneno.ecommerce.util.AppUpdateHelper;
import core.AppInfo;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class AccountHiltFragment extends ComposeFragment implements
        GeneratedComponentManager<Object> {
    /**
     * Null until initComponentManager first runs; from then on, getContext returns it in place of
     * the base context.
     */
    public FragmentContextWrapper componentManager;

    // Whether the base context is a Hilt context.
    public boolean hasHiltContext = false;

    /**
     * Only the first call, while the wrapper is null, builds it, so later calls keep the wrapper
     * tied to the first context seen.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager =
                    (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag takes the result of FragmentGetContextFix.isFragmentGetContextFixDisabled
            // for the base context. getContext uses it to decide whether to return null while no
            // base context exists.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a clone of the inflater bound to a component-aware wrapper instead of
        // the plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager. The double
     * check in generatedComponent builds it at most once.
     */
    public volatile FragmentComponentManager generatedComponent;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Both onAttach overloads call injectFragment, and this flag turns every call after the first
     * into a no-op.
     */
    public boolean injected = false;

    public final void injectFragment() {
        // Field injection straight from the generated fragment component.
        if (!injected) {
            injected = true;
            AccountFragment fragment = (AccountFragment) this;
            // The generated component is cast to the entry point and then to FragmentComponent, so
            // a component of another type throws ClassCastException here.
            AccountComponentEntryPoint entryPoint = (AccountComponentEntryPoint) generatedComponent();
            FragmentComponent component = (FragmentComponent) entryPoint;
            fragment.analytics = (Analytics) component.applicationComponent.getAnalyticsManagerProvider().get();
            // A new AppUpdateHelper is built on each injection, tied to this fragment.
            fragment.appUpdateHelper = new AppUpdateHelper(fragment.requireContext().getApplicationContext(),
                    (AppInfo) component.applicationComponent.getAppInfoProvider().get(), fragment);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no context unless the base context is a Hilt context.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentManager = this.componentManager;
        // A second attach is allowed only to the same activity that the existing wrapper resolves
        // to. On the first attach the wrapper is still null, so the check passes.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");

        initComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }
}
