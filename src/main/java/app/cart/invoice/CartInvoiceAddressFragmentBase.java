/*
 * Gives the invoice address form its Hilt wiring: a component created lazily on first use, a
 * context wrapper handed out by getContext and by the layout inflater, and a one-time injection of
 * the form's analytics. Either onAttach overload builds the wrapper and then injects, so the
 * fields are set before the form uses them. Later attaches reuse both.
 */
package app.cart.invoice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;
import app.navigation7.AppModule;
import app.navigation7.FragmentComponent;
import app.cart5.AppPreferences;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress.CartInvoiceAddressFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

/**
 * The invoice address form's Hilt base: the same lazy component and single-injection pattern as the other base
 * fragments; it also fetches the preferences.
 */
public abstract class CartInvoiceAddressFragmentBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Set from FragmentGetContextFix when the wrapper is built. When true, getContext still
     * returns the wrapper after the host's context is gone.
     */
    public boolean hasParentContext = false;

    /**
     * Keeps inject to one run across repeated onAttach calls. It is set before the work, so an
     * injection that throws is not retried.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;

    public CartInvoiceAddressFragmentBase() {
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into the wrapper gives views inflated here the fragment's Hilt
        // context rather than the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field and the lock let concurrent first calls
        // share a single manager.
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
        // Wraps the default factory so view models requested from this fragment can be built by
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            CartInvoiceAddressFragment_GeneratedInjector injector = (CartInvoiceAddressFragment_GeneratedInjector) generatedComponent();
            CartInvoiceAddressFragment fragment = (CartInvoiceAddressFragment) this;
            // The analytics come from the application-level module that the fragment component
            // holds.
            AppModule appModule = ((FragmentComponent) injector).applicationComponent;
            fragment.analytics = (Analytics) appModule.getAnalyticsManagerProvider().get();
            AppPreferences appPreferences = (AppPreferences) appModule.getPreferencesRepositoryProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, unless the flag allows the wrapper to outlive the host's
        // context.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // A repeated attach must come from the same activity as the existing wrapper; otherwise
        // the check throws.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
}
