package app.cart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeDialogFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.addedtocart.AddedToCartDialogFragment;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Hilt base for the added-to-cart dialog; it follows the same attach and injection pattern as the
 * other fragment bases, but injects only analytics.
 */
public abstract class AddedToCartDialogFragmentBase
extends ComposeDialogFragment
implements m50.c_2 {
    public k50.k_2 componentManager;
    public volatile k50.g_2 generatedComponent;
    public boolean hasContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater layoutInflater = super.F(bundle);
        // The cloned inflater carries the component context, so dialog views can resolve Hilt
        // bindings.
        return layoutInflater.cloneInContext(new k50.k_2(layoutInflater, this));
    }

    @Override
    public final Object c() {
        // Lazy, thread-safe creation of the component: the volatile field is checked again under
        // the lock, so only one instance is ever built.
        if (this.generatedComponent == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new k50.g_2(this);
                }
            }
        }
        return this.generatedComponent.c();
    }

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    public final void ensureComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = new k50.k_2(super.l(), this);
            // hasContext reflects the super context at the time the manager is first built, and is
            // read by l() before attach.
            this.hasContext = g0_2.b(super.l());
        }
    }

    public final void injectFragment() {
        // Guarded so that onAttach(Activity) and onAttach(Context) together inject only once.
        if (!this.injected) {
            this.injected = true;
            AddedToCartDialogFragment_GeneratedInjector addedToCartDialogFragment_GeneratedInjector = (AddedToCartDialogFragment_GeneratedInjector)this.c();
            AddedToCartDialogFragment addedToCartDialogFragment = (AddedToCartDialogFragment)this;
            Analytics analytics = (Analytics)((FragmentComponent)addedToCartDialogFragment_GeneratedInjector).applicationComponent.analyticsProvider.get();
            addedToCartDialogFragment.analytics = analytics;
        }
    }

    @Override
    public final Context l() {
        // Before attach, with no context, this returns null; after that it returns the
        // Hilt-wrapped context.
        if (super.l() == null && !this.hasContext) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentManager;
    }

    @Override
    public final void y(Activity activity) {
        this.Y0 = true;
        // Fails if the dialog is attached again to a different Activity, because the stored
        // manager is bound to the first one.
        w9.a(this.componentManager == null || k50.g_2.b(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectFragment();
    }

    @Override
    public final void z(Context context) {
        // super.z runs first so that super.l() is available when ensureComponentContext builds the
        // manager.
        super.z(context);
        this.ensureComponentContext();
        this.injectFragment();
    }
}
