package app.toggle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.ui.base2.ComposeFragment;
import app.navigation7.FragmentComponent;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.BlogPushSettingsFragment;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Wraps the fragment's context so injection happens once on attach; the component is created
 * lazily and shared.
 */
public abstract class BlogPushSettingsFragmentBase extends ComposeFragment implements m50.c_2 {

    public boolean hasParentContext = false;

    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile k50.g_2 componentManager;
    public k50.k_2 componentContext;

    public BlogPushSettingsFragmentBase() {
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // The inflater is cloned over the wrapped context so inflated views see the same wrapper
        // as l().
        return inflater.cloneInContext(new k50.k_2(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking: the volatile field plus the lock make sure only one component
        // manager is ever built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new k50.g_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    /**
     * Built once; later calls keep the first wrapper even if the base context changes.
     */
    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = new k50.k_2(super.l(), this);
            this.hasParentContext = g0_2.b(super.l());
        }
    }

    public final void inject() {
        // The flag is set before the lookup, so a failing lookup is not retried on a later attach.
        if (!this.injected) {
            this.injected = true;
            BlogPushSettingsFragment_GeneratedInjector injector = (BlogPushSettingsFragment_GeneratedInjector) c();
            ((BlogPushSettingsFragment) this).analytics =
                    (Analytics) ((FragmentComponent) injector).applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Context l() {
        // Returns null before attach unless a parent context was recorded, so callers must handle
        // a detached fragment.
        if (super.l() == null && !this.hasParentContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final void y(Activity activity) {
        this.Y0 = true;
        k50.k_2 fragmentContextWrapper = this.componentContext;
        // Re-attaching to a different activity fails here, because the wrapper from the first
        // attach is kept.
        w9.a(fragmentContextWrapper == null || k50.g_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initContext();
        inject();
    }
}
