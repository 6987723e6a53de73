package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.di.FragmentComponentImpl;
import app.fragments.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.onboard.OnboardFragment;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

public abstract class OnboardFragmentBase extends ComposeFragment implements m50.c_2 {
    public k50.k_2 componentManager;
    public volatile k50.g_2 generatedComponentManager;
    public boolean hasParentContext;
    public final java.lang.Object componentLock;
    public boolean injected;

    public OnboardFragmentBase() {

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
     * Same double-checked locking as the other base classes: volatile publish plus a re-check
     * under the lock keeps a single component manager.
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
     * Creates the wrapper only once; hasParentContext is recorded from the base context at that
     * moment.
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
     * injected is set first so nested calls do nothing; the cast requires the concrete instance to
     * be an OnboardFragment.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            OnboardFragmentInjector injector = (OnboardFragmentInjector) c();
            Object analytics = ((FragmentComponentImpl) injector).applicationComponent.analyticsProvider.get();
            OnboardFragment onboardFragment = (OnboardFragment) this;
            onboardFragment.analytics = (Analytics) analytics;
        }
    }

    /**
     * With no base context and no recorded parent context this returns null, so callers must
     * handle a detached fragment.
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
     * Attaching again with a different activity fails the assertion, because the wrapper keeps the
     * first activity.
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
     * Order matters: the context wrapper must exist before injection looks up the component.
     */
    @Override
    public final void z(Context context) {
        super.z(context);
        initializeComponentContext();
        injectIfNeeded();
    }
}
