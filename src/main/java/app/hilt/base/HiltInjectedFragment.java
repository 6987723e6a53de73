/*
 * Base fragment that adds Hilt injection to a Compose fragment and assigns the analytics
 * dependency of StickersRegulationsDialogFragment. Attaching wraps the base context through
 * FragmentComponentManager, then injects once. The wrapper is also served by getContext and used
 * for the layout inflater. The component manager is created on first demand behind a lock.
 */
package app.hilt.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.stickers.regulations.StickersRegulationsDialogFragment;


public abstract class HiltInjectedFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile, so a thread that skips the lock in generatedComponent still sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the FragmentGetContextFix result. When it is true, getContext returns the wrapper even
     * without a base context.
     */
    public boolean hasHiltContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Layout Inflater

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterSuper = super.onGetLayoutInflater(bundle);
        // Inflation through this clone uses the wrapped context instead of the plain one.
        return layoutInflaterSuper.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterSuper, this));
    }

    // Hilt DI

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // A second null check inside the lock keeps threads that raced past the first
                // check from building separate managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Without a base context, and with the fix flag off, callers get null instead of a
        // wrapper.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Reads super.getContext, since calling the overridden getContext here would re-enter
            // this method and never finish.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Marked before the lookup, so repeated attach passes do not assign the field again.
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            FragmentComponent component = (FragmentComponent) entryPoint;
            ((StickersRegulationsDialogFragment) this).analytics = (Analytics) component.applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching with a wrapper already tied to another activity throws
        // IllegalStateException. On the first attach the wrapper is null, so the check passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        // Repeats the same setup as the Activity overload. The guards make running both for one
        // attach harmless.
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }
}
