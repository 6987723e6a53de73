package military;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;

import app.util.Preconditions2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.activities.military.MilitaryFragment;

import app.navigation7.FragmentComponent;

import generated.GeneratedComponentManager;

import hiltcomponents.ComponentManager;
import hiltcomponents.FragmentContextWrapper;

import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;

/**
 * Lazily builds the dependency component and wraps the fragment context so injection uses this
 * fragment.
 */
public abstract class HiltBaseFragment extends ComposeFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation below publishes a fully constructed manager to other
     * threads.
     */
    public volatile ComponentManager componentManager;
    public boolean injectionDisabled = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater layoutInflaterF = super.F(bundle);
        // The inflater is cloned around the wrapper context so inflated views resolve through the
        // component.
        return layoutInflaterF.cloneInContext(new FragmentContextWrapper(layoutInflaterF, this));
    }

    @Override // generated.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller pays for the lock, and exactly one manager
        // is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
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
        // Runs once; later calls keep the first wrapper even if the fragment is reattached.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.injectionDisabled = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // Guard makes injection idempotent, since both onAttach overloads may run for one
        // attachment.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Requires this fragment to be a MilitaryFragment and the component to implement the
        // injector; otherwise the casts throw.
        MilitaryFragmentInjector injector = (MilitaryFragmentInjector) generatedComponent();
        ((MilitaryFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.analyticsProvider.get();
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
        this.Y0 = true;
        FragmentContextWrapper componentContext = this.componentContext;
        // Reattaching to a different activity fails, because the stored wrapper would still point
        // at the old one.
        Preconditions2.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Context is ensured before injection so the component sees the wrapped context.
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }
}
