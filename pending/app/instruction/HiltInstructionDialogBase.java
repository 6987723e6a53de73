package app.instruction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponent;
import ui.base.ComposeBaseFragment;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.product.card.instruction.ProductInstructionDialogFragment;
import k50.g_2;
import k50.k_2;
import app.util.w9;
import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Base for the product instruction dialog, which injects only analytics once on attach.
 */
public abstract class HiltInstructionDialogBase extends ComposeBaseFragment implements m50.c_2 {
    public volatile g_2 componentManager;
    public k_2 componentContext;
    public boolean contextReady;
    public final Object lock;
    public boolean injected;

    public HiltInstructionDialogBase() {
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
        // Double-checked locking; volatile publishes the built manager to readers that skip the
        // lock.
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
        // Returns null before attach unless a wrapped context already exists and the flag allows
        // it.
        if (super.l() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    /**
     * Wraps once; later calls keep the first base context even if the fragment is attached again.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            final Context baseContext = super.l();
            this.componentContext = new k_2(baseContext, this);
            this.contextReady = g0_2.b(super.l());
        }
    }

    public final void injectMembers() {
        // The flag is set before injection, so a cast failure is not retried on a later attach.
        if (!this.injected) {
            this.injected = true;
            final Object generatedComponent = this.c();
            final ProductInstructionDialogFragmentInjector fragmentComponent = (ProductInstructionDialogFragmentInjector)generatedComponent;
            // Throws ClassCastException unless this instance is a
            // ProductInstructionDialogFragment.
            final ProductInstructionDialogFragment instructionDialogFragment = (ProductInstructionDialogFragment)this;
            final FragmentComponent fragmentComponent2 = (FragmentComponent)fragmentComponent;
            ((ProductInstructionDialogFragment)instructionDialogFragment).analytics = (Analytics)fragmentComponent2.applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final void y(final Activity activity) {
        Y0 = true;
        // Rejects a second attach to a different activity; a first attach always passes.
        final boolean contextMatches = this.componentContext == null || g_2.b(this.componentContext) == activity;
        w9.a(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    @Override
    public final void z(final Context context) {
        // Must run after super.z so that super.l() returns the new context.
        super.z(context);
        ensureContext();
        injectMembers();
    }
}
