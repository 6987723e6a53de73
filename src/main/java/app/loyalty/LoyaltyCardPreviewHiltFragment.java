/*
 * Hilt base for the loyalty card preview fragment. A lazily created FragmentComponentManager
 * supplies the component, a context wrapper built on first need backs getContext and inflation,
 * and analytics is injected once when the fragment attaches. Each onAttach overload creates the
 * wrapper before injecting, and injection casts this to LoyaltyCardPreviewFragment, so the
 * instance must be of that type.
 */
package app.loyalty;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class LoyaltyCardPreviewHiltFragment extends ComposeFragment implements GeneratedComponentManager<Object> {

    public FragmentContextWrapper componentManager;
    /**
     * generatedComponent reads this field without the lock on its fast path, so it is volatile to
     * publish a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManagerHolder;
    public boolean hasParentContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater receive this wrapper as their context instead
        // of the plain inflater context.
        Context wrappedContext = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(wrappedContext);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManagerHolder == null) {
            synchronized (componentLock) {
                // The repeated null check under componentLock keeps concurrent first callers from
                // building two managers.
                if (componentManagerHolder == null) {
                    componentManagerHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Runs only when the wrapper is first created. The stored flag records whether the
            // FragmentGetContextFix check reports disabled, which decides whether getContext keeps
            // answering after the host context is gone.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragmentOnce() {
        if (!injected) {
            // The flag is marked before injection runs, so repeated attach calls do not fetch
            // analytics again.
            injected = true;

            LoyaltyCardPreviewComponent component =
                (LoyaltyCardPreviewComponent) generatedComponent();
            LoyaltyCardPreviewFragment instance = (LoyaltyCardPreviewFragment) this;
            // Analytics comes from the application-level component's provider.
            instance.analytics = (Analytics) ((FragmentComponent) component).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. If the check reported enabled this
        // returns null; if it reported disabled, the wrapper from the earlier
        // ensureComponentManager call is returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrappedContext = componentManager;
        // A second attach is accepted only if the wrapper already created resolves to this same
        // activity; otherwise checkState throws with the message below.
        Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragmentOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragmentOnce();
    }
}
