package com.renneno.ecommerce.ui.modules.product.reviews.howitworks;

import Ae.g_2;
import Ae.k_2;

import Ce.b_2;

import links.LinkMovementHelper;

import component.AppComponentEntryPoint;

import functions.ViewModelFunctionRef;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.m0_2;

import com.renneno.ecommerce.analytics.AnalyticsTracker;
import com.renneno.ecommerce.ui.base.BaseBottomDialog;

import eb.S3_2;
import eb.y_2;

import binding.ReviewHowItWorksBinding;

/**
 * Bottom dialog that sets up its own injection: it wraps its context, fetches its component lazily
 * and injects the analytics tracker once.
 */
public final class ReviewHowItWorksBottomDialog extends BaseBottomDialog implements b_2 {

    public k_2 contextWrapper;

    public boolean useCompatContext;

    public volatile g_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public ReviewHowItWorksBottomDialog() {
        super(2131558463);
    }

    @Override
    public final void B(Activity activity) {
        Q0 = true;
        k_2 wrapper = contextWrapper;
        // A retained fragment re-attached to a new activity would keep a wrapper bound to the old
        // one, so a different activity fails this check.
        y_2.a(wrapper == null || g_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both steps are guarded, so repeated attach callbacks build the wrapper once and inject
        // once.
        inject();
        injectFragment();
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        inject();
        injectFragment();
    }

    @Override
    public final LayoutInflater I(Bundle bundle) {
        LayoutInflater inflater = super.I(bundle);
        // Inflating through the wrapped context makes views created here resolve their context
        // through this fragment's wrapper.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final void P(View view, Bundle bundle) {
        super.P(view, bundle);
        ReviewHowItWorksBinding binding = (ReviewHowItWorksBinding) getBinding();
        // Lets links in the content text take taps; each tap goes to the function reference built
        // from this dialog.
        LinkMovementHelper linkMovementHelper = new LinkMovementHelper(new ViewModelFunctionRef(13, this));
        binding.contentText.setMovementMethod(linkMovementHelper);
    }

    @Override // Ce.b_2
    public final Object d() {
        // Double-checked locking: the volatile field makes the first null check safe without
        // taking the lock, and the second check inside the lock stops two threads from each
        // building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public final m0_2 e() {
        return Ne.a_2.b(this, super.e());
    }

    /**
     * Runs only while the wrapper is unset, so the compat flag is read from the first base context
     * and never recomputed.
     */
    public final void inject() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new k_2(super.o(), this);
            this.useCompatContext = S3_2.b(super.o());
        }
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        // The flag is set before the lookup, so a later call returns early even if this lookup
        // throws.
        this.injected = true;
        this.analyticsTracker = (AnalyticsTracker) ((AppComponentEntryPoint) ((injector.ReviewHowItWorksBottomDialogInjector) d())).singletonComponent.analyticsTrackerProvider.get();
    }

    @Override
    public final Context o() {
        // Before attach, null is returned unless the compat flag is set; otherwise the wrapper is
        // built on demand.
        if (super.o() == null && !this.useCompatContext) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }
}
