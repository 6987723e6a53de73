package app.agreement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.navigation7.FragmentComponent;
import app.core.NotificationPermissionRequester;
import app.ui.base.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsFragment;
import com.renneno.ecommerce.util.JallaVoHelper;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Hilt base for the agreement settings screen: it wraps the context and inflater in the component
 * manager and injects fields once, on first attach.
 */
public abstract class AgreementSettingsFragmentBase
extends ComposeFragment
implements m50.c_2 {
    public k50.k_2 componentManager;
    public volatile k50.g_2 generatedComponent;
    public boolean hasContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater layoutInflater = super.F(bundle);
        // The inflater is cloned with a k50.k_2 context so that views it inflates can reach the
        // fragment's injection component.
        return layoutInflater.cloneInContext(new k50.k_2(layoutInflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking on the volatile field means the component is created only once,
        // even when several threads call this at the same time.
        if (this.generatedComponent == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new k50.g_2(this);
                }
            }
        }
        return this.generatedComponent.c();
    }

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }

    /**
     * Created only on first use; hasContext records whether the super context existed at that
     * moment, and l() relies on it later.
     */
    public final void ensureComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = new k50.k_2(super.l(), this);
            this.hasContext = g0_2.b(super.l());
        }
    }

    public final void injectFragment() {
        // The injected flag makes injection run only once, even though both attach callbacks call
        // this method.
        if (!this.injected) {
            this.injected = true;
            AgreementSettingsFragment_GeneratedInjector agreementSettingsFragment_GeneratedInjector = (AgreementSettingsFragment_GeneratedInjector)this.c();
            AgreementSettingsFragment agreementSettingsFragment = (AgreementSettingsFragment)this;
            FragmentComponent fragmentComponent = (FragmentComponent)agreementSettingsFragment_GeneratedInjector;
            // Analytics and the push helper come from application-scope providers, while the
            // permission requester is built fresh around this fragment.
            Analytics analytics = (Analytics)fragmentComponent.applicationComponent.analyticsProvider.get();
            agreementSettingsFragment.analytics = analytics;
            NotificationPermissionRequester notificationPermissionRequester = new NotificationPermissionRequester(fragmentComponent.fragment);
            agreementSettingsFragment.notificationPermissionManager = notificationPermissionRequester;
            agreementSettingsFragment.jallaVoHelper = (JallaVoHelper)fragmentComponent.applicationComponent.jallaVoHelperProvider.get();
        }
    }

    @Override
    public final Context l() {
        // Returns null only before attach, when there is no super context and none was seen
        // earlier; otherwise it returns the wrapped context.
        if (super.l() == null && !this.hasContext) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentManager;
    }

    @Override
    public final void y(Activity activity) {
        // Y0 is set before the check so the lifecycle sees the attach even if the assertion fails.
        this.Y0 = true;
        // Reattaching to a different Activity fails, because the component manager stays tied to
        // the first context.
        w9.a(this.componentManager == null || k50.g_2.b(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectFragment();
    }

    @Override
    public final void z(Context context) {
        // The super call must run first so that super.l() is not null when the component context
        // is built.
        super.z(context);
        this.ensureComponentContext();
        this.injectFragment();
    }
}
