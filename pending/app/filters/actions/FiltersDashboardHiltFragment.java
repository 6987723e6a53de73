package app.filters.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.di.FragmentComponentImpl;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard.FiltersDashboardFragment;

import k50.k_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Same injection scheme as the loyalty preview fragment; the subclass must be
 * FiltersDashboardFragment for the cast in injection.
 */
public abstract class FiltersDashboardHiltFragment extends ComposeFragment implements m50.c_2 {

    public k_2 componentManager;
    public volatile k50.g_2 componentManagerHolder;
    public boolean hasParentContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        k_2 wrappedContext = new k_2(inflater, this);
        return inflater.cloneInContext(wrappedContext);
    }

    @Override
    public final Object c() {
        // Double-checked locking on the volatile holder creates it only once across threads.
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
            // Created at most once; later calls reuse the same wrapper.
            componentManager = new k_2(super.l(), this);
            hasParentContext = g0_2.b(super.l());
        }
    }

    public final void injectFragmentOnce() {
        if (!injected) {
            // Marked first so attach through either y or z injects only once.
            injected = true;

            FiltersDashboardComponent component =
                (FiltersDashboardComponent) c();
            FiltersDashboardFragment instance = (FiltersDashboardFragment) this;
            // Analytics comes from the application-level component's provider.
            instance.analytics = (Analytics) ((FragmentComponentImpl) component).applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Context l() {
        // Returns null before attach rather than wrapping a missing base context.
        if (super.l() == null && !hasParentContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void y(Activity activity) {
        Y0 = true;
        k_2 wrappedContext = componentManager;
        // Rejects reattachment to a different activity, which would leave a stale wrapped context.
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
