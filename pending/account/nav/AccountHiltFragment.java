package account.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;
import app.ui.base2.ComposeFragment;
import app.util.Preconditions;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.AccountFragment;
import com.renneno.ecommerce.util.AppUpdateHelper;
import app.json.FragmentComponentImpl;
import app.json.SingletonComponentImpl;
import hilt.generated.GeneratedComponentManager;
import hilt.internal.ComponentManager;
import hilt.internal.FragmentContextWrapper;
import updates.UpdateManager;

/**
 * Hilt base for AccountFragment. It wraps the context, lazily builds the component and performs
 * field injection once per instance.
 */
public abstract class AccountHiltFragment extends ComposeFragment implements
        GeneratedComponentManager {
    public FragmentContextWrapper componentManager;

    // Whether the base context is a Hilt context.
    public boolean hasHiltContext = false;

    /**
     * Created only once. hasHiltContext is captured at the same moment so that getContext can
     * answer before attach.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager =
                    new FragmentContextWrapper(context, this);
            this.hasHiltContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapped context so that views inflated by this fragment
        // see the fragment's component.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public volatile ComponentManager generatedComponent;

    public final Object componentLock = new Object();

    /**
     * Double-checked locking. The field is volatile so that other threads see a fully built
     * manager.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created for this fragment.
        return DefaultViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    /**
     * The injected flag makes this run at most once, even though both onAttach overloads call it.
     */
    public final void injectFragment() {
        // Field injection straight from the generated fragment component.
        if (!injected) {
            injected = true;
            AccountComponentEntryPoint entryPoint = (AccountComponentEntryPoint) generatedComponent();
            // This cast assumes the concrete subclass is AccountFragment. Any other subclass
            // throws ClassCastException here.
            AccountFragment fragment = (AccountFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
            fragment.analytics = (Analytics) component.singletonComponent.analyticsProvider.get();
            SingletonComponentImpl singletonComponent = component.singletonComponent;
            // A new AppUpdateHelper is built on each injection, tied to the activity of the
            // fragment component.
            fragment.appUpdateHelper = new AppUpdateHelper(singletonComponent.applicationContextModule.applicationContext,
                    (UpdateManager) singletonComponent.updateManagerProvider.get(), component.activity);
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
        // Re-attaching to a different activity fails here. The wrapper must not outlive its
        // activity.
        Preconditions.checkArgument(
                componentManager == null || ComponentManager.getActivity(componentManager) == activity,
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
