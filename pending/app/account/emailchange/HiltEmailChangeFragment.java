package app.account.emailchange;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.profile.emailchange.EmailChangeFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.ui.base2.ComposeFragment;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

import app.navigation7.FragmentComponent;

/**
 * Hilt base that supplies the injected analytics and a wrapped context to the email change
 * fragment.
 */
public abstract class HiltEmailChangeFragment extends ComposeFragment implements c_2 {

    public volatile g_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public k_2 componentContext;

    public boolean disableGetContextFix = false;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // Cloned inflater wraps the context so inflated views see the component context.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking builds the component manager once; volatile makes the publication
        // visible.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory d() {
        return y8.a(this, super.d());
    }

    @Override
    public final Context l() {
        // Returns null when detached unless the fix is disabled, avoiding a wrapper over no
        // context.
        if (super.l() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    /**
     * Built once; disableGetContextFix is captured from the first host context.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new k_2(super.l(), this);
            this.disableGetContextFix = g0_2.b(super.l());
        }
    }

    /**
     * Guard flag ensures analytics is assigned only once across both attach paths.
     */
    public final void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((EmailChangeFragment) this).analytics = (Analytics) ((FragmentComponent) ((EmailChangeComponent) c())).singletonComponent.analyticsProvider.get();
        }
    }

    @Override
    public final void y(Activity activity) {
        this.Y0 = true;
        k_2 fragmentContextWrapper = this.componentContext;
        // Fails if attached again to a different activity, since the kept wrapper would be stale.
        w9.a(fragmentContextWrapper == null || g_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectMembers();
    }

    @Override
    public final void z(Context context) {
        // Superclass attach runs first so the host context can be wrapped.
        super.z(context);
        initializeComponentContext();
        injectMembers();
    }
}
