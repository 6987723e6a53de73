package app.ui.loyalty2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;
import app.util.Preconditions2;

import com.renneno.ecommerce.ui.modules.account.loyalty.history.LoyaltyHistoryFragment;

import k50.FragmentContextWrapper;

public abstract class InjectableLoyaltyHistory extends ComposeFragment implements m50.c_2 {
    public FragmentContextWrapper componentManager;
    public volatile k50.g_2 componentManagerGenerator;
    public final Object componentLock;
    public boolean injected;
    public boolean usesWrapperContext;

    public InjectableLoyaltyHistory() {
        usesWrapperContext = false;
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object c() {
        // Double-checked locking. The volatile field makes the unsynchronized first read see a
        // fully built generator.
        if (componentManagerGenerator == null) {
            synchronized (componentLock) {
                if (componentManagerGenerator == null) {
                    componentManagerGenerator = new k50.g_2(this);
                }
            }
        }
        return componentManagerGenerator.c();
    }

    @Override
    public final j1_2 d() {
        return DefaultViewModelFactories.a(this, super.d());
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater super_F = super.F(savedInstanceState);
        // The inflater is cloned around a wrapper so inflated views resolve this fragment's
        // component.
        return super_F.cloneInContext(new FragmentContextWrapper(super_F, this));
    }

    @Override
    public final Context l() {
        // Returns null only before attach, when no host context exists and no wrapper was used.
        if (super.l() == null && !usesWrapperContext) return null;
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Created once. Later calls keep the first wrapper even if the host context changes.
            componentManager = new FragmentContextWrapper(super.l(), this);
            usesWrapperContext = ContextUtils.isWrapperContext(super.l());
        }
    }

    public final void injectFragment() {
        // The flag makes injection run only once, although both attach callbacks call it.
        if (!injected) {
            injected = true;
            ((LoyaltyHistoryFragment)this).analytics = ((FragmentComponent)(AppInfo)c()).singletonComponent.analyticsProvider.get();
        }
    }

    @Override
    public final void y(Activity activity) {
        Y0 = true;
        FragmentContextWrapper contextWrapper = componentManager;
        // Reattaching to a different activity fails, because the wrapper is bound to the first
        // one.
        Preconditions2.checkState(contextWrapper == null || k50.g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final void z(Context context) {
        // Super runs first so super.l() is non-null when the wrapper is built.
        super.z(context);
        ensureComponentManager();
        injectFragment();
    }
}
