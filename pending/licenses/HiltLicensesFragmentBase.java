package licenses;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.settings.licenses.LicensesFragment;

import app.navigation7.FragmentComponent;
import app.util.Preconditions;
import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;

import hilt.ComponentManager;
import hilt.FragmentContextWrapper;

/**
 * Hilt base for LicensesFragment; wraps the context and fills the analytics field once on attach.
 */
public abstract class HiltLicensesFragmentBase extends app.ui.fragments.ComposeFragment implements hiltinternal.GeneratedComponentManager {
    public hilt.FragmentContextWrapper componentManager;
    public volatile hilt.ComponentManager generatedComponent;
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater0 = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters are cloned with a wrapper so inflated views resolve the Hilt-aware context.
        return layoutInflater0.cloneInContext(new FragmentContextWrapper(layoutInflater0, this));
    }

    @Override
    public final Object generatedComponentInstance() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock makes sure only one is created.
        if(this.generatedComponent == null) {
            synchronized(this.componentLock) {
                if(this.generatedComponent == null) {
                    this.generatedComponent = new hilt.ComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generate();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Created once; contextReady records whether the base context was already a fragment context,
     * which getContext relies on.
     */
    public final void injectIfNeeded() {
        if(this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.contextReady = ContextUtils.isFragmentContext(super.getContext());
        }
    }

    /**
     * The flag makes injection run once even though both onAttach overloads call it.
     */
    public final void inject() {
        if(!this.injected) {
            this.injected = true;
            ((LicensesFragment)this).analytics = (Analytics)((FragmentComponent)((LicensesFragmentEntryPoint)this.generatedComponentInstance())).applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only before attach, when there is no base context and no ready wrapper.
        if(super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.injectIfNeeded();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity0) {
        super.onAttach(activity0);
        FragmentContextWrapper fragmentContextWrapper0 = this.componentManager;
        boolean z = true;
        // A second attach to a different activity fails the check, because the wrapper still
        // points at the first one.
        if(fragmentContextWrapper0 != null && ComponentManager.findActivity(fragmentContextWrapper0) != activity0) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        this.inject();
    }

    @Override
    public final void onAttach(Context context0) {
        super.onAttach(context0);
        this.injectIfNeeded();
        this.inject();
    }
}
