/*
 * Hilt base for the return store search screen, built on ComposeFragment. It creates a
 * fragment-scoped component on first use, routes getContext and the layout inflater through a Hilt
 * context wrapper, and fills the analytics field of ReturnStoreSearchFragment on attach. Injection
 * casts the component to this package's FragmentComponentManager interface and then to
 * FragmentComponent, so the component must implement both. That interface has the same simple name
 * as Hilt's manager class, so the Hilt class is written with its full package name throughout.
 */
package app.returns2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.ReturnStoreSearchFragment;

import app.navigation7.FragmentComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltReturnStoreSearchFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public boolean hasHiltContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // generated.GeneratedComponentManager
    public final Object generatedComponent() {
        // The volatile read outside the lock is the fast path; the repeated null check inside
        // componentLock keeps concurrent callers from building two managers.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach the platform context is null, so this returns null unless
        // initializeContext has already set hasHiltContext.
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
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // hasHiltContext is written only here, once, from the Hilt flag lookup on the current
            // platform context.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // Guarded by a plain boolean, so only the first of the two onAttach overloads to reach
        // this point performs injection.
        if (!this.injected) {
            this.injected = true;
            FragmentComponentManager fragmentComponentManager = (FragmentComponentManager) generatedComponent();
            ReturnStoreSearchFragment returnStoreSearchFragment = (ReturnStoreSearchFragment) this;
            FragmentComponent fragmentComponentImpl = (FragmentComponent) fragmentComponentManager;
            returnStoreSearchFragment.analytics = (Analytics) fragmentComponentImpl.applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context ties inflated views to this fragment's component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean z2 = true;
        // With no wrapper yet the check passes; otherwise the wrapper's activity must be identical
        // to the activity now attaching.
        if (fragmentContextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            z2 = false;
        }
        Preconditions.checkState(z2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }
}
