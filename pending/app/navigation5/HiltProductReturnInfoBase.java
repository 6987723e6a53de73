package app.navigation5;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.AppModule;
import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;
import app.util.Preconditions2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.product.card.returninfo.ProductReturnInfoFragment;

import hiltinternal.GeneratedComponentManager;

import hiltmanagers.ComponentManager;
import hiltmanagers.FragmentContextWrapper;

/**
 * Injection base for ProductReturnInfoFragment; inject() casts this to it, so only that subclass
 * may extend it.
 */
public abstract class HiltProductReturnInfoBase extends ComposeFragment implements GeneratedComponentManager {
    public volatile ComponentManager componentManager;
    public FragmentContextWrapper hiltContext;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltProductReturnInfoBase() {
    }

    /**
     * One-time injection guarded by the flag, which is set before the lookup.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ProductReturnInfoEntryPoint entryPoint = (ProductReturnInfoEntryPoint)this.generatedComponent();
            ProductReturnInfoFragment target = (ProductReturnInfoFragment)this;
            AppModule appModule = ((FragmentComponent)entryPoint).applicationComponent;
            target.analytics = (Analytics)appModule.analyticsProvider.get();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries this fragment's component to inflated views.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; volatile makes the finished manager visible across threads.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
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

    public final void initializeComponentContext() {
        // Wrapper created once per instance.
        if (this.hiltContext == null) {
            this.hiltContext = new FragmentContextWrapper(super.getContext(), this);
            this.contextInjected = ContextUtils.isGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Null before attach unless the flag permits returning the wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.hiltContext;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Set by hand because super is not called in this overload.
        this.mCalled = true;
        // Reattachment must target the same activity the wrapper already holds.
        Preconditions2.checkState(this.hiltContext == null || ComponentManager.findActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        // super first so the base context exists for the wrapper.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }
}
