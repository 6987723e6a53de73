package app.compose;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.unavailablesize.UnavailableSizeDialog;

import ui.base.ComposeBaseFragment;

import app.navigation7.FragmentComponent;

import k50.g_2;
import k50.k_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Same attach, inflate and injection sequence as the other Hilt dialog base, but it injects into
 * UnavailableSizeDialog.
 */
public abstract class HiltUnavailableSizeDialogBase extends ComposeBaseFragment implements m50.c_2 {
    public k_2 hiltContext;
    public volatile g_2 componentManager;
    public boolean contextIsHilt = false;
    public final Object componentLock = new Object();
    public boolean injectorInjected = false;

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater original = super.F(savedInstanceState);
        return original.cloneInContext(new k_2(original, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking on the volatile field: at most one g_2 is built, and readers
        // outside the lock never see a partial one.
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
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    @Override
    public final Context l() {
        // Null is returned only when there is no base context and contextIsHilt is false; after
        // that flag is set, the wrapper is returned.
        if (super.l() == null && !this.contextIsHilt) {
            return null;
        }
        this.ensureHiltContext();
        return this.hiltContext;
    }

    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            Context context = super.l();
            this.hiltContext = new k_2(context, this);
            // The flag is taken from the base context at the moment the wrapper is first built and
            // is not updated afterwards.
            this.contextIsHilt = g0_2.b(super.l());
        }
    }

    public final void injectOnce() {
        if (!this.injectorInjected) {
            // The flag is set before c() is called, so re-entry or a second attach skips
            // injection.
            this.injectorInjected = true;
            DescriptionContent injector = (DescriptionContent)this.c();
            ((UnavailableSizeDialog)this).analytics = (Analytics)((FragmentComponent)injector).applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final void y(Activity activity) {
        // y(Activity) and z(Context) both end in ensureHiltContext then injectOnce; the
        // injectorInjected flag keeps them from injecting twice.
        this.Y0 = true;
        // A second attach is allowed only to the activity that the existing wrapper was built for.
        w9.a(this.hiltContext == null || g_2.b(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureHiltContext();
        this.injectOnce();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        this.ensureHiltContext();
        this.injectOnce();
    }
}
