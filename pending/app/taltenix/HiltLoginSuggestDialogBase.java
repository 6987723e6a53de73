package app.taltenix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponent;
import ui.base.ComposeBaseFragment;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.taltenix.LoginSuggestBottomDialog;
import k50.g_2;
import k50.k_2;
import app.util.w9;
import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Base for the login suggest bottom dialog, which injects analytics once on attach.
 */
public abstract class HiltLoginSuggestDialogBase extends ComposeBaseFragment implements m50.c_2 {
    public volatile g_2 componentManager;
    public k_2 componentContext;
    public boolean contextReady;
    public final Object lock;
    public boolean injected;

    public HiltLoginSuggestDialogBase() {
        this.contextReady = false;
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater F(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.F(savedInstanceState);
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object c() {
        // The volatile field plus the lock means only one component manager is ever built, even
        // under concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final j1_2 d() {
        final j1_2 fromSuper = super.d();
        return y8.a(this, fromSuper);
    }

    @Override
    public final Context l() {
        // Null before attach unless a wrapped context already exists and the flag allows it.
        if (super.l() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    /**
     * Runs once; a later attach reuses the first wrapper.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            final Context baseContext = super.l();
            this.componentContext = new k_2(baseContext, this);
            this.contextReady = g0_2.b(super.l());
        }
    }

    public final void injectMembers() {
        // Marked before injecting, so an exception here is not retried.
        if (!this.injected) {
            this.injected = true;
            final Object generatedComponent = this.c();
            final LoginSuggestBottomDialogInjector fragmentComponent = (LoginSuggestBottomDialogInjector)generatedComponent;
            // Fails with ClassCastException unless this instance is a LoginSuggestBottomDialog.
            final LoginSuggestBottomDialog suggestBottomDialog = (LoginSuggestBottomDialog)this;
            final FragmentComponent fragmentComponent2 = (FragmentComponent)fragmentComponent;
            ((LoginSuggestBottomDialog)suggestBottomDialog).analytics = (Analytics)fragmentComponent2.applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final void y(final Activity activity) {
        Y0 = true;
        // A second attach is allowed only from the same activity as the first.
        final boolean contextMatches = this.componentContext == null || g_2.b(this.componentContext) == activity;
        w9.a(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    @Override
    public final void z(final Context context) {
        // The super call comes first so the base context is set before it is wrapped.
        super.z(context);
        ensureContext();
        injectMembers();
    }
}
