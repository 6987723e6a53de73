/*
 * Injection base for ReturnSelectReasonDialogFragment: it supplies a Hilt context wrapper, lazily
 * creates a FragmentComponentManager and, on attach, sets the subclass's analytics field from the
 * application component. Both attach overloads run initContextWrapper() before injectFragment(),
 * and getContext() and the inflater expose the wrapper rather than the superclass context. Because
 * this is cast to ReturnSelectReasonDialogFragment, any other subclass fails at injection.
 */
package app.rma.returns;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;

import app.ui.fragment.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason.ReturnSelectReasonDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ReturnSelectReasonFragmentBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    /**
     * Created at most once under componentLock; the volatile read lets the unlocked fast path in
     * generatedComponent() see a fully published manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Set only inside initContextWrapper(); it decides whether getContext() may still return the
     * wrapper when the superclass context is null.
     */
    public boolean contextWrapperNeeded = false;
    public final Object componentLock = new Object();
    /**
     * Makes injectFragment() run its body only once, even when both onAttach overloads or repeated
     * attaches call it.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the wrapper context instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first null check avoids taking the lock once the manager exists; the second stops
        // two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: before any attach, super.getContext() is null and the flag is false, so null is
        // returned and no wrapper is built.
        if (super.getContext() == null && !contextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    // Creates the context wrapper lazily, as `l()` may run before the fragment is attached.
    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // The flag is set before the component is resolved, so a failing cast is not retried
            // on the next attach.
            injected = true;
            ((ReturnSelectReasonDialogFragment) this).analytics = (Analytics) ((FragmentComponent) (ReturnSelectReasonComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // Fails when a wrapper already exists for a different activity, since the wrapper is never
        // rebuilt.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass stores the context first, and the wrapper reads it through super.getContext().
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
