/*
 * Sets up Hilt injection for ProductListingFragment. On attach, it wraps the fragment's context in
 * a FragmentContextWrapper and then injects the fragment once through the component from
 * generatedComponent(). The component manager is created lazily under a lock. The wrapper is
 * reused by getContext and by the layout inflater, so views see the same component context.
 * initializeComponentContext must run before inject, and both onAttach overloads keep that order.
 */
package app.wrappers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import app.ui.fragment.ComposeFragment;
import dagger.hilt.internal.Preconditions;
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends ComposeFragment implements GeneratedComponentManager<Object> {

    public FragmentContextWrapper componentContext;

    public boolean disableGetContextFix = false;

    public final Object componentManagerLock = new Object();

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards inject, so the second onAttach overload or a repeated attach does not inject twice.
     */
    public boolean injected = false;

    /**
     * The cast means only ProductListingFragment may extend this class; any other subclass throws
     * ClassCastException here.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ProductListingFragmentInjector) generatedComponent()).injectProductListingFragment((ProductListingFragment) this);
        }
    }

    /**
     * Does nothing once the wrapper exists, so later calls keep the first context; the fix flag is
     * read at the same moment.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no super context and the fix enabled, this returns null rather than a wrapper left
        // over from an earlier attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Fails when a wrapper already exists for a different activity, which is the case if the
        // fragment is attached again elsewhere.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a wrapped context so that views inflated here can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
