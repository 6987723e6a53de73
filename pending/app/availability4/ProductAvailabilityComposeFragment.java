package app.availability4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.availabilityV2.ProductAvailabilityFragment;

import k50.g_2;
import k50.k_2;

import app.ui.base2.ComposeFragment;
import app.core.LocationTracker;
import app.navigation7.FragmentComponent;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Hilt-style base that wraps the context and injects the product availability fragment once on
 * attach.
 */
public abstract class ProductAvailabilityComposeFragment extends ComposeFragment implements c_2 {
    public k_2 contextWrapper;
    public volatile g_2 componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean wrapperRequired = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Created only once; later calls keep the first wrapper.
            this.contextWrapper = new k_2(super.getContext(), this);
            this.wrapperRequired = g0_2.b(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting so a second attach callback never injects twice.
            this.injected = true;
            ProductAvailabilityFragmentInjector injector = (ProductAvailabilityFragmentInjector) c();
            // This cast assumes the only concrete subclass is ProductAvailabilityFragment.
            ProductAvailabilityFragment productAvailabilityFragment = (ProductAvailabilityFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            productAvailabilityFragment.analytics = (Analytics) fragmentComponent.singletonComponent.provideFireBaseAnalyticsProvider.get();
            // Besides analytics, the location tracker is injected; both come from one component
            // lookup.
            productAvailabilityFragment.appLocationManager = (LocationTracker) fragmentComponent.locationTrackerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the base lifecycle as called, since super.onAttach(Activity) is not invoked here.
        this.Y0 = true;
        k_2 contextWrapper = this.contextWrapper;
        // Reattaching to another activity would leave the wrapper bound to the old one, so it is
        // rejected.
        w9.a(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context; null is returned unless the wrapper is required.
        if (super.getContext() == null && !this.wrapperRequired) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context so they can resolve injected dependencies.
        return onGetLayoutInflater.cloneInContext(new k_2(onGetLayoutInflater, this));
    }

    @Override // m50.c_2
    public final Object c() {
        // Double-checked locking; the field is volatile so other threads see a fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final j1_2 getDefaultViewModelProviderFactory() {
        j1_2 defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return y8.a(this, defaultViewModelProviderFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }
}
