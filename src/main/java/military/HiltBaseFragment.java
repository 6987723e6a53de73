/*
 * Base fragment that wires a MilitaryFragment into Hilt. On attach it builds a context wrapper
 * once, then injects the analytics dependency once from the lazily created fragment component. The
 * layout inflater and getContext both hand out that wrapper, so views and callers see the
 * component-aware context. The order needed is that ensureComponentContext runs before
 * injectFragment.
 */
package military;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;

import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.activities.military.MilitaryFragment;

import app.navigation7.FragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the FragmentGetContextFix flag read from the context; when it is true, getContext
     * returns the wrapper even after the base context is gone.
     */
    public boolean injectionDisabled = false;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectFragment, and this flag makes the analytics assignment
     * happen only once.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterF = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get the wrapper context in place of the plain
        // fragment context.
        return layoutInflaterF.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterF, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the check inside the lock stops two threads from each creating one.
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

    public final void ensureComponentContext() {
        // Only the first call creates the wrapper; later calls keep it, which is why onAttach
        // checks that a reattach uses the same activity.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.injectionDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Assumes this object is a MilitaryFragment and that the component is both a
        // MilitaryFragmentInjector and a FragmentComponent; any other subclass fails with
        // ClassCastException.
        MilitaryFragmentInjector injector = (MilitaryFragmentInjector) generatedComponent();
        ((MilitaryFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
    }

    @Override
    public final Context getContext() {
        // Before attachment there is no context unless the fix is disabled.
        if (super.getContext() == null && !this.injectionDisabled) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException if the existing wrapper came from a different activity than
        // the one being attached.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }
}
