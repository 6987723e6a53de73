package app.student;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.ui.base2.ComposeFragment;
import app.util.Preconditions2;
import app.navigation7.FragmentComponent;
import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.activities.student.StudentFragment;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

/**
 * The subclass must be StudentFragment, because injectIfNeeded casts this to that type.
 */
public abstract class StudentFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public boolean injected = false;
    public final Object lock = new Object();
    public boolean injectionDone = false;

    /**
     * The wrapper is built only once, from the base context, along with the flag read from that
     * same context.
     */
    public final void ensureComponent() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.l(), this);
            this.injected = ContextUtils.readContextFlag(super.l());
        }
    }

    public final void injectIfNeeded() {
        // The flag is set before injecting, so repeated attach calls never inject twice.
        if (!this.injectionDone) {
            this.injectionDone = true;
            StudentInjector injector = (StudentInjector) generatedComponent();
            ((StudentFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unsynchronized read see only a fully
        // built manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // Inflated views receive the wrapper context instead of the plain one.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Context l() {
        // With no base context and the flag unset, this returns null and creates no wrapper.
        if (super.l() == null && !this.injected) {
            return null;
        }
        ensureComponent();
        return this.componentContext;
    }

    @Override
    public final j1_2 d() {
        return DefaultViewModelFactories.wrapFactory(this, super.d());
    }

    @Override
    public final void y(Activity activity) {
        this.Y0 = true;
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Attaching to a different activity than the existing wrapper's fails this check.
        Preconditions2.checkState(fragmentContextWrapper == null || ComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        injectIfNeeded();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        ensureComponent();
        injectIfNeeded();
    }
}
