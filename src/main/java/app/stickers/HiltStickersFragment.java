/*
 * Hilt base for the stickers screen on ComposeFragment. The component manager is created lazily
 * and reused by all later calls, and the wrapped context and cloned inflater expose that component
 * to the fragment and its views. Attach injects the analytics field of StickersFragment. Each
 * attach overload calls initializeContext and then injectFragment, so the wrapper exists before
 * injection reads the component. Injection casts the component to StickersFragmentInjector and
 * then to FragmentComponent; a component that lacks either type fails with ClassCastException.
 */
package app.stickers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.stickers.StickersFragment;

import app.navigation7.FragmentComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltStickersFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager generatedComponent;
    public boolean hasHiltContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // generated.GeneratedComponentManager
    public final Object generatedComponent() {
        // The first check skips locking once the volatile field is set; the second, inside
        // componentLock, makes sure the manager is created only once under concurrent calls.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns the Hilt wrapper, not the platform context; the result is null only when the
        // platform context is null and hasHiltContext is false.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContext() {
        // Both fields are set together on the first call and never replaced afterwards.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // injected becomes true before any cast, so injection is attempted at most once per
            // instance.
            this.injected = true;
            StickersFragmentInjector fragmentComponentManager = (StickersFragmentInjector) generatedComponent();
            StickersFragment stickersFragment = (StickersFragment) this;
            FragmentComponent fragmentComponentImpl = (FragmentComponent) fragmentComponentManager;
            stickersFragment.analytics = (Analytics) fragmentComponentImpl.applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the wrapper, so inflated views resolve through this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // The superclass attach runs first; a re-attach must target the wrapped activity.
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean z2 = true;
        // With no wrapper yet the check passes; the comparison uses != on references, so any other
        // activity object fails it.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            z2 = false;
        }
        Preconditions.checkState(z2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }
}
