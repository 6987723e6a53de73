package app.donation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.di.FragmentComponentImpl;
import app.dialogs.ComposeDialogFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.donation.boxes.DonationBoxesDialog;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

public abstract class DonationBoxesDialogBase extends ComposeDialogFragment implements m50.c_2 {
    public k50.k_2 componentManager;
    public volatile k50.g_2 generatedComponentManager;
    public boolean hasParentContext;
    public final java.lang.Object componentLock;
    public boolean injected;

    public DonationBoxesDialogBase() {

        this.hasParentContext = false;
        Object lock = new Object();
        this.componentLock = lock;
        this.injected = false;
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        LayoutInflater wrappedInflater = inflater.cloneInContext(new k50.k_2(inflater, this));
        return wrappedInflater;
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the re-read
     * inside the lock stops two threads from each creating a component manager.
     */
    @Override
    public final java.lang.Object c() {
        k50.g_2 dagger = this.generatedComponentManager;
        if (dagger == null) {
            synchronized (this.componentLock) {
                dagger = this.generatedComponentManager;
                if (dagger == null) {
                    dagger = new k50.g_2(this);
                    this.generatedComponentManager = dagger;
                }
            }
        }
        Object component = dagger.c();
        return component;
    }

    @Override
    public final j1_2 d() {
        j1_2 factory = y8.a(this, super.d());
        return factory;
    }

    /**
     * Returns null only while there is no base context and no parent context has been recorded;
     * otherwise the wrapped context is created on demand and returned.
     */
    @Override
    public final Context l() {
        Context context = null;
        Context baseContext = super.l();
        if (baseContext == null) {
            if (this.hasParentContext == false) return context;
        }
        initializeComponentContext();
        context = this.componentManager;
        return context;
    }

    /**
     * Runs its body once per instance; later calls keep the first wrapper even if the base context
     * changes.
     */
    public final void initializeComponentContext() {
        Context baseContext;
        if (this.componentManager == null) {
            baseContext = super.l();
            k50.k_2 fragmentContextWrapper = new k50.k_2(baseContext, this);
            this.componentManager = fragmentContextWrapper;
            baseContext = super.l();
            this.hasParentContext = g0_2.b(baseContext);
        }
    }

    /**
     * The flag is set before injection so a re-entrant call from c() cannot inject twice; the cast
     * to DonationBoxesDialog assumes this class is only used as its base.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            DonationBoxesDialogInjector injector = (DonationBoxesDialogInjector) c();
            Object analytics = ((FragmentComponentImpl) injector).applicationComponent.analyticsProvider.get();
            DonationBoxesDialog donationBoxesDialog = (DonationBoxesDialog) this;
            donationBoxesDialog.analytics = (Analytics) analytics;
        }
    }

    /**
     * The assertion rejects a second attach to a different activity, since the cached wrapper
     * would still hold the old one.
     */
    @Override
    public final void y(Activity activity) {
        this.Y0 = true;
        k50.k_2 fragmentContextWrapper = this.componentManager;
        w9.a(fragmentContextWrapper == null || k50.g_2.b(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    /**
     * Context is initialised before injection because injection resolves the component through
     * that context.
     */
    @Override
    public final void z(Context context) {
        super.z(context);
        initializeComponentContext();
        injectIfNeeded();
    }
}
