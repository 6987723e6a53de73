/*
 * Hooks LicenseDetailFragment, which must be the concrete subclass, into Hilt. Attach wraps the
 * base context once and injects its analytics field once, after which getContext and the layout
 * inflater expose that wrapper. The component behind injection comes from a manager that
 * generatedComponent creates lazily under a lock.
 */
package app.licenses.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.settings.licenses.details.LicenseDetailFragment;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LicenseDetailHiltFragment extends ComposeFragment implements GeneratedComponentManager<Object> {

    // Wrapped context handed out by l().
    public FragmentContextWrapper componentContext;

    /**
     * Volatile because generatedComponent checks it before taking the lock; without that, another
     * thread could see a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Prevents a second injection when both onAttach overloads run or the fragment is attached
     * again.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Activity activity) {
        // Inlined base attach: marks the call as done.
        super.onAttach(activity);

        FragmentContextWrapper contextWrapper = componentContext;
        // Once a wrapper exists it stays bound to its activity, so attaching to a different
        // activity throws IllegalStateException rather than reusing a wrapper of the old host.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Runs only when no wrapper exists, so contextInjected is fixed by the first call and
            // never changes afterwards.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Declared after the methods that use it, yet still false before any of them runs, because
     * field initializers finish during construction.
     */
    public boolean contextInjected = false;

    @Override
    public final Context getContext() {
        // The only null case is a missing base context with contextInjected false; when it is
        // true, the wrapper made earlier is returned unchanged.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void injectFragment() {
        if (!injectionDone) {
            injectionDone = true;
            LicenseDetailFragmentInjector injector = (LicenseDetailFragmentInjector) generatedComponent();
            LicenseDetailFragment fragment = (LicenseDetailFragment) this;
            // The component is cast to both the injector interface and FragmentComponent, and only
            // analytics is filled, from the application component's provider.
            fragment.analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }
}
