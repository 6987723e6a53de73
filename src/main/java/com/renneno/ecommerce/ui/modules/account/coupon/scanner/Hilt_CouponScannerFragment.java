/*
 * Attaches a dependency-injection component to the coupon scanner screen and fills its barcode
 * scanner factory before the screen uses it. A context wrapper built by FragmentComponentManager
 * stands in for the fragment's own context, and the layout inflater is cloned onto a wrapper too,
 * so lookups made through either reach the component. The component manager is built lazily, once,
 * under a lock, and generatedComponent() hands out its component. On attach the wrapper is created
 * first and then inject() runs; inject() casts this to CouponScannerFragment, so only that
 * subclass can extend this class without a ClassCastException.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import app.navigation7.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import databinding.CouponScannerBinding;
import barcode.BarcodeScannerFactory;
import com.renneno.ecommerce.ui.base.BaseFragment;
import pl.com.renneno.ecommerce.R;

/**
 * Hilt base of the EAN version's coupon scanner (as the build's scanner's): wraps the context, gives the screen
 * its view model from the activity's view-model map, and injects the camera stand-in's scanner factory on first attach;
 * its layout is coupon_scanner.
 */
public abstract class Hilt_CouponScannerFragment extends BaseFragment<CouponScannerBinding> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread skipping the lock in generatedComponent() sees a fully built
     * manager, not a half-set one.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    /**
     * Read in getContext(): after the host context is gone, false makes getContext() return null
     * and true keeps returning the stored wrapper.
     */
    private boolean contextReady = false;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject(), and the fragment can be attached again, so this flag
     * limits the field assignment to the first call.
     */
    private boolean injected = false;

    public Hilt_CouponScannerFragment() {
        super(R.layout.coupon_scanner);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflater calls made for this fragment then resolve against the wrapper instead of the
        // plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Unlocked first check; the second check inside the lock makes two racing threads build a
        // single manager.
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
        // The base factory is passed in as the fallback for view models the injection factory does
        // not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before the first attach there is no host context and no wrapper yet, so this returns
        // null just as a plain fragment would.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set together with the wrapper, so contextReady can be true only while a wrapper
            // exists.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!this.injected) {
            // Marked before the assignment, so no later call injects again.
            this.injected = true;
            ((CouponScannerFragment) this).barcodeAnalyzerFactory = new BarcodeScannerFactory(app.navigation7.AppModuleKt.getContext(((FragmentComponent) generatedComponent()).applicationComponent.getContextModule()), 0);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is never rebuilt, so attaching to a different activity would leave it
        // pointing at the old one; checkState throws IllegalStateException with this message
        // instead.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created before inject() builds the component.
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
