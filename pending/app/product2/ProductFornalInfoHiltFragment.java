package app.product2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeDialogFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.product.card.details.fornal.ProductFornalInfoDialogFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Hosts the component and context wrapper for a dialog fragment; injection casts this to
 * ProductFornalInfoDialogFragment, so only that subclass is valid.
 */
public abstract class ProductFornalInfoHiltFragment extends ComposeDialogFragment implements c_2 {
    // ContextWrapper for this fragment.
    public k_2 contextWrapper;

    // Whether the getContext() fix is disabled for this fragment.
    public boolean disableGetContextFix;

    public volatile g_2 componentManager;

    // Used to ensure thread safety of componentManager.
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public ProductFornalInfoHiltFragment() {
        disableGetContextFix = false;
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater layoutInflaterCallSuper = super.F(bundle);
        // Inflated views get the wrapper as their context, so they resolve through this fragment
        // and not only through the activity.
        return layoutInflaterCallSuper.cloneInContext(new k_2(layoutInflaterCallSuper, this));
    }

    @Override
    public final Object c() {
        // The first null check skips the lock on every call after setup; the second stops two
        // threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new g_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built once from the current host context; after that the same wrapper is returned
            // until the instance is discarded.
            contextWrapper = new k_2(super.l(), this);
            disableGetContextFix = g0_2.b(super.l());
        }
    }

    /**
     * Analytics is assigned on the first attach only, whichever of y or z runs first.
     */
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ProductFornalInfoDialogFragmentInjector injector = (ProductFornalInfoDialogFragmentInjector) c();
            ((ProductFornalInfoDialogFragment) this).analytics =
                    (Analytics) ((FragmentComponent) injector).singletonComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Context l() {
        if (super.l() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void y(Activity activity) {
        // Mark the base class's attach call as made.
        Y0 = true;
        k_2 wrapper = contextWrapper;
        // Only a first attach, or a repeat with the same activity, is allowed; any other context
        // raises an error with this message.
        w9.a(wrapper == null || g_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void z(Context context) {
        // The base attach has to run before the wrapper reads super.l().
        super.z(context);
        ensureContextWrapper();
        injectIfNeeded();
    }
}
