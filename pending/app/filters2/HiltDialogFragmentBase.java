package app.filters2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;

import com.renneno.ecommerce.ui.modules.account.personalization.filters.success.FiltersSuccessDialogFragment;

import k50.g_2;
import k50.k_2;

import app.ui.fragment.ComposeFragment;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

import app.navigation7.FragmentComponent;

import m50.c_2;

/**
 * Injecting base for the filters success dialog; inject assumes this instance is a
 * FiltersSuccessDialogFragment.
 */
public abstract class HiltDialogFragmentBase extends ComposeFragment implements c_2 {
    public k_2 componentContext;
    public volatile g_2 componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component-aware context wrapper instead of the plain host
        // context.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    // Creates the component manager once, under the lock, and returns its component.
    @Override
    public final Object c() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return y8.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, and with no injected context, null is returned instead of building a
        // wrapper around a null context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new k_2(super.getContext(), this);
            this.contextInjected = g0_2.b(super.getContext());
        }
    }

    public final void inject() {
        // The flag is set before the lookup, so a second attach never injects twice.
        if (!this.injected) {
            this.injected = true;
            FiltersSuccessDialogFragmentInjector injector = (FiltersSuccessDialogFragmentInjector) c();
            ((FiltersSuccessDialogFragment) this).analytics = (Analytics) ((FragmentComponent) injector).singletonComponent.analyticsProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        // The assertion allows only a first attach or a re-attach to the same activity.
        k_2 fragmentContextWrapper = this.componentContext;
        w9.a(fragmentContextWrapper == null || g_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // The order is super first, then the wrapper, then injection, so the wrapper sees the
        // attached context.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
