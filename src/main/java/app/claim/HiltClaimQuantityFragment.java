/*
 * Hilt base for the claim quantity dialog. It lazily builds a per-fragment component, wraps the
 * fragment's context and layout inflater so lookups go through that component, and injects the
 * analytics field of the ClaimQuantityDialogFragment subclass when the fragment attaches. Attach
 * runs initializeContext before injectFragment, and both are guarded so repeated attach callbacks
 * do the work only once. The concrete class must extend this one, because injectFragment casts
 * this to ClaimQuantityDialogFragment.
 */
package app.claim;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.quantity.ClaimQuantityDialogFragment;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeDialogFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltClaimQuantityFragment extends ComposeDialogFragment implements GeneratedComponentManager {

    public FragmentContextWrapper contextWrapper;

    public volatile FragmentComponentManager generatedComponent;

    public boolean hasHiltContext = false;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override // generated.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under componentLock stops two threads from each creating
        // one.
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
        // Returns null before attach unless initializeContext set hasHiltContext to true; in that
        // case the wrapper is returned even after the platform context is gone.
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
        // Runs only once: after the first call contextWrapper is non-null, and later calls leave
        // both fields unchanged.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // The flag is set before the casts, so even a ClassCastException below leaves injected
            // true, and the next attach does not try again.
            this.injected = true;
            ClaimQuantityDialogFragmentInjector fragmentComponentManager = (ClaimQuantityDialogFragmentInjector) generatedComponent();
            ClaimQuantityDialogFragment claimQuantityDialogFragment = (ClaimQuantityDialogFragment) this;
            FragmentComponent fragmentComponentImpl = (FragmentComponent) fragmentComponentManager;
            claimQuantityDialogFragment.analytics = (Analytics) fragmentComponentImpl.applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the Hilt wrapper gives views inflated through it the
        // component-backed context instead of the plain host context.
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
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean z2 = true;
        // A missing wrapper means this is the first attach and the check passes; otherwise the
        // activity found behind the wrapper must be the very one now attaching, or checkState
        // fails.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            z2 = false;
        }
        Preconditions.checkState(z2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }
}
