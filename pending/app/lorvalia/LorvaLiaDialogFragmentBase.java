package app.lorvalia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.info.LorvaLiaDialogFragment;

import app.navigation7.FragmentComponent;

import fragment.ComposeDialogFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Dialog variant of the same component holder: wrapped context and one-time analytics injection.
 */
public abstract class LorvaLiaDialogFragmentBase extends ComposeDialogFragment implements c_2 {
    public boolean disableGetContext = false;
    public volatile g_2 generatedComponent;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public k_2 componentManager;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.F(bundle);
        // Dialog views inflate through a wrapper linked to this fragment.
        return onGetLayoutInflater.cloneInContext(new k_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object c() {
        // The second null check under the lock stops two threads both creating components.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new g_2(this);
                }
            }
        }
        return this.generatedComponent.c();
    }

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    @Override
    public final void y(Activity activity) {
        // Marks the callback as handled without calling the superclass
        this.Y0 = true;
        k_2 fragmentContextWrapper = this.componentManager;
        // A changed activity on reattach signals a retained fragment, which this setup cannot
        // serve.
        w9.a(fragmentContextWrapper == null || g_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initComponentManager();
        injectFragment();
    }

    @Override
    public final Context l() {
        // Detached with the flag unset yields null instead of a wrapper over a null context.
        if (super.l() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    public final void initComponentManager() {
        // The wrapper and the flag come from the first base context only.
        if (this.componentManager == null) {
            this.componentManager = new k_2(super.l(), this);
            this.disableGetContext = g0_2.b(super.l());
        }
    }

    public final void injectFragment() {
        // Both attach callbacks reach here; the flag keeps the field assignment single.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((LorvaLiaDialogFragment) this).analytics = (Analytics) ((FragmentComponent) ((LorvaLiaDialogFragmentComponent) c())).applicationComponent.analyticsProvider.get();
    }
}
