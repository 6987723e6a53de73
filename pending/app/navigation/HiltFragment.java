package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.components.ComponentHolder;
import app.core.LocationTracker;
import app.core.PlayerFactory;
import app.hilt.FragmentComponentHolder;
import app.hilt.HiltContextWrapper;
import app.navigation7.AppModule;
import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import app.ui5.ContextUtils;
import app.ui5.ViewModelFactoryProvider;
import app.util.Preconditions2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.product.card.ProductCardFragment;

/**
 * Hilt-style fragment base: wraps the context and inflater so injection works, and injects the
 * product card's fields once on attach.
 */
public abstract class HiltFragment extends ComposeFragment implements ComponentHolder {
    public HiltContextWrapper componentManager;
    /**
     * Volatile so the double-checked creation below publishes a fully built holder to other
     * threads.
     */
    public volatile FragmentComponentHolder generatedComponent;
    public boolean hasHiltContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater inflater = super.F(savedInstanceState);
        // The inflater is cloned onto the wrapping context so inflated views resolve dependencies
        // through this fragment's component.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if(this.generatedComponent == null) {
            // The second null check under the lock stops two threads from each building a holder.
            synchronized(this.componentLock) {
                if(this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentHolder(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.j1_2 d() {
        return ViewModelFactoryProvider.fragmentFactory(this, super.d());
    }

    /**
     * Builds the wrapper once; later calls keep the first wrapper and the first hasHiltContext
     * result.
     */
    public final void ensureComponentManager() {
        if(this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.l(), this);
            this.hasHiltContext = ContextUtils.hasHiltContext(super.l());
        }
    }

    /**
     * The flag is set before injection, so a second attach never injects again. The casts assume
     * this fragment is a ProductCardFragment and that its component is a FragmentComponent.
     */
    public final void injectFragment() {
        if(!this.injected) {
            this.injected = true;
            ProductAction productAction = (ProductAction)this.generatedComponent();
            ProductCardFragment productCardFragment = (ProductCardFragment)this;
            FragmentComponent fragmentComponent = (FragmentComponent)productAction;
            AppModule appModule = fragmentComponent.applicationComponent;
            productCardFragment.analytics = (Analytics)appModule.analyticsProvider.get();
            productCardFragment.exoPlayerHelper = (PlayerFactory)appModule.playerFactoryProvider.get();
            productCardFragment.appLocationManager = (LocationTracker)fragmentComponent.provider.get();
        }
    }

    @Override
    public final Context l() {
        // With no base context and no Hilt context there is nothing to wrap, so null is returned
        // instead of building a wrapper.
        if(super.l() == null && !this.hasHiltContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void y(Activity activity) {
        this.Y0 = true;
        HiltContextWrapper contextWrapper = this.componentManager;
        // Fails if the fragment is attached again to a different activity, because the existing
        // wrapper stays bound to the first one.
        Preconditions2.checkState(contextWrapper == null || FragmentComponentHolder.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectFragment();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        this.ensureComponentManager();
        this.injectFragment();
    }
}
