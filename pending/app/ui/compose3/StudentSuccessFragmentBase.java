package app.ui.compose3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.activities.student.success.StudentSuccessFragment;

import components.GeneratedComponentManager;

import app.json.FragmentComponentImpl;

import app.util.Preconditions2;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;

public abstract class StudentSuccessFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public volatile ComponentManager component;
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // Inflater uses the component-aware context so injected views resolve from this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field makes sure only one component is built.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final j1_2 d() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.d());
    }

    public final void initializeComponentContext() {
        // Built once; later calls keep the first wrapper.
        if (componentContext == null) {
            Context context = super.l();
            componentContext = new FragmentContextWrapper(context, this);
            disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.l());
        }
    }

    public final void inject() {
        // Guard makes injection happen once even though both attach callbacks call it.
        if (!injected) {
            injected = true;
            StudentSuccessFragmentInjector injector = (StudentSuccessFragmentInjector) generatedComponent();
            ((StudentSuccessFragment) this).analytics = (Analytics) ((FragmentComponentImpl) injector).singletonComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Context l() {
        // Returns null while detached, unless the fix is disabled, then the wrapper is built.
        if (super.l() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void y(Activity activity) {
        Y0 = true;
        FragmentContextWrapper componentContext = this.componentContext;
        // A retained fragment reattached to another activity would keep a wrapper for the old one.
        Preconditions2.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initializeComponentContext();
        inject();
    }
}
