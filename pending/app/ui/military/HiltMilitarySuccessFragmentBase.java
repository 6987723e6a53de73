package app.ui.military;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.hilt.GeneratedComponentManager;
import app.hilt.android.ComponentManager;
import app.hilt.android.FragmentContextWrapper;
import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;
import app.util.Preconditions2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.activities.military.success.MilitarySuccessFragment;

/**
 * Injection base for the military success screen; it builds the component lazily and wraps the
 * context so injection sees the fragment.
 */
public abstract class HiltMilitarySuccessFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so double-checked locking publishes the manager safely across threads.
     */
    public volatile ComponentManager componentManager;

    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltMilitarySuccessFragmentBase() {
        super();
    }

    @Override 
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapping context so inflated views resolve the
        // fragment's component.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps the lock off the hot path and makes sure only one manager
        // is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final j1_2 getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // Set up once; the wrapper is never replaced later, even if the base context changes.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            contextInjected = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Fields are injected once per instance, even though onAttach can run more than once.
        if (!injected) {
            injected = true;
            // The cast relies on this base being extended only by the matching fragment.
            final MilitarySuccessFragmentInjector component = (MilitarySuccessFragmentInjector) generatedComponent();
            ((MilitarySuccessFragment) this).analytics = (Analytics) ((FragmentComponent) component).applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the compatibility check allows the wrapper to be
        // handed out.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        superCalled = true;
        FragmentContextWrapper contextWrapper = componentContext;
        // A retained fragment attached to a new activity would keep the old wrapper; this check
        // fails fast in that case.
        Preconditions2.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void onAttachContext(Context context) {
        // The super call comes first so super.getContext is set before the wrapper wraps it.
        super.onAttachContext(context);
        initContext();
        inject();
    }
}
