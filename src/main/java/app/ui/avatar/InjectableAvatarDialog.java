/*
 * Hilt-style base for AvatarDialogFragment: on attach it wraps the host context in a
 * component-bound context, then fills the analytics field once. generatedComponent creates its
 * FragmentComponentManager lazily under a lock; getContext, the layout inflater and the default
 * ViewModel factory all pass through Hilt's fragment helpers so code using them sees the wrapped
 * context. ensureComponentManager must run after super.onAttach, since it reads
 * super.getContext().
 */
package app.ui.avatar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeFragment;
import com.renneno.ecommerce.analytics.Analytics;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.ui.modules.account.avatar.AvatarDialogFragment;


public abstract class InjectableAvatarDialog extends ComposeFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentManager;
    /**
     * volatile so the double-checked init in generatedComponent hands other threads a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManagerGenerator;
    /**
     * Used only to serialise that one-time creation.
     */
    public final Object componentLock;
    /**
     * Keeps injectFragment to one assignment even if onAttach runs again.
     */
    public boolean injected;
    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper after the
     * fragment's own context is gone.
     */
    public boolean usesWrapperContext;

    public InjectableAvatarDialog() {
        usesWrapperContext = false;
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManagerGenerator == null) {
            synchronized (componentLock) {
                if (componentManagerGenerator == null) {
                    componentManagerGenerator = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerGenerator.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models created for this fragment go through Hilt's
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater super_F = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt context wrapper so views it inflates can reach the
        // fragment component.
        return super_F.cloneInContext(FragmentComponentManager.createContextWrapper(super_F, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is off; with the flag on
        // the wrapper already exists, since the flag is set only where the wrapper is built.
        if (super.getContext() == null && !usesWrapperContext) return null;
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Built once; later calls keep this first wrapper, which onAttach(Activity) compares
            // against the new activity.
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesWrapperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // The flag is set before the lookup, so a failing lookup is not retried on a later
            // attach.
            injected = true;
            ((AvatarDialogFragment)this).analytics = (Analytics) ((FragmentComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentManager;
        // A second attach to a different activity fails this check with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        // Super runs first so super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }
}
