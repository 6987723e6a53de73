/*
 * Gives the scanner screen its Hilt wiring: a fragment component built on first request, a context
 * and layout inflater wrapped around that component, and a view-model factory drawn from it.
 * Attachment drives the flow. Either onAttach overload wraps the host context first and then
 * injects once. Injection reads the analytics manager from the application component and builds a
 * barcode scanner factory from its context module. generatedComponent, getContext and inject share
 * the component manager, the wrapper and the injected flag. getContext returns null until the
 * fragment has a host context, unless the fix flag was read as disabled.
 */
package app.navigation3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;

import com.renneno.ecommerce.ui.modules.scanner.ScannerFragment;

import androidx.databinding.ViewDataBinding;

import barcode.BarcodeScannerFactory;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.base2.BindingFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injecting base for the scanner screen (Hilt's form); inject assumes this instance is a ScannerFragment.
 */
public abstract class ScannerFragmentBase<B extends ViewDataBinding> extends BindingFragment<B> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context that carries this fragment's component;
     * initializeComponentContext builds it once and getContext returns it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from FragmentGetContextFix when the wrapper is built; while true, getContext keeps
     * returning the wrapper after super.getContext() becomes null.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    /**
     * Keeps inject to a single run, since both onAttach overloads call it.
     */
    public boolean injected = false;

    public ScannerFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps this fragment, so views inflated through it can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the component manager once, under the lock, and returns its component.
    @Override
    public final Object generatedComponent() {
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
        // View models created through this fragment get Hilt's factory, with the superclass
        // factory passed in as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: before attach, super.getContext() is null and the flag is false, so null comes
        // back; after attach, the first call builds the wrapper and later calls reuse it.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first built, so this instance keeps that first answer.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the members are looked up, so if a lookup throws, a later attach will not
            // run it again.
            this.injected = true;
            // The component is cast to ScannerFragmentInjector and then to FragmentComponent. The
            // scanner factory gets the context module's context and 0 as its arguments.
            ScannerFragmentInjector injector = (ScannerFragmentInjector) generatedComponent();
            ((ScannerFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
            ((ScannerFragment) this).barcodeAnalyzerFactory = new BarcodeScannerFactory(app.navigation7.AppModuleKt.getContext(((FragmentComponent) injector).applicationComponent.getContextModule()), 0);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // If the wrapper already exists around a different activity, this throws
        // IllegalStateException instead of reusing a context tied to the old host.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // This overload skips the activity check. Like the other one, it wraps the context before
        // injecting.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
