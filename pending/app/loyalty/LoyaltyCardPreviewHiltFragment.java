package app.loyalty;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.di.FragmentComponentImpl;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewFragment;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Wraps the fragment's context so injection and inflation go through the component manager; the
 * subclass must be LoyaltyCardPreviewFragment or injection fails its cast.
 */
public abstract class LoyaltyCardPreviewHiltFragment extends ComposeFragment implements m50.c_2 {

    public k50.k_2 componentManager;
    public volatile k50.g_2 componentManagerHolder;
    public boolean hasParentContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // Inflaters cloned here carry the wrapped context, so views inflated later resolve
        // dependencies through this fragment.
        k50.k_2 wrappedContext = new k50.k_2(inflater, this);
        return inflater.cloneInContext(wrappedContext);
    }

    @Override
    public final Object c() {
        // Double-checked locking: the volatile holder is read once without the lock and then
        // created only once under componentLock.
        if (componentManagerHolder == null) {
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = new k50.g_2(this);
                }
            }
        }
        return componentManagerHolder.c();
    }

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Created at most once; hasParentContext records whether a parent context existed at
            // that moment.
            componentManager = new k50.k_2(super.l(), this);
            hasParentContext = g0_2.b(super.l());
        }
    }

    public final void injectFragmentOnce() {
        if (!injected) {
            // Set before injecting so a second attach path (y or z) never injects twice.
            injected = true;

            LoyaltyCardPreviewComponent component =
                (LoyaltyCardPreviewComponent) c();
            // This cast throws unless the concrete fragment is LoyaltyCardPreviewFragment.
            LoyaltyCardPreviewFragment instance = (LoyaltyCardPreviewFragment) this;
            // Analytics comes from the application-level component's provider.
            instance.analytics = (Analytics) ((FragmentComponentImpl) component).applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Context l() {
        // Before attach there is no base context, so null is returned instead of building a
        // wrapper around null.
        if (super.l() == null && !hasParentContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void y(Activity activity) {
        Y0 = true;
        k50.k_2 wrappedContext = componentManager;
        // A retained fragment reattached to a different activity would keep a stale wrapped
        // context, so this check rejects it.
        w9.a(
            wrappedContext == null || k50.g_2.b(wrappedContext) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragmentOnce();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        ensureComponentManager();
        injectFragmentOnce();
    }
}
