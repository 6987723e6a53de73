/*
 * Hilt base fragment that builds its component manager lazily and wraps the fragment context on
 * attach. Both onAttach overloads build the wrapper before injection runs, and injection happens
 * once per instance. getContext and onGetLayoutInflater hand out the wrapper instead of the plain
 * context. Two helpers navigate up and show a snackbar over the fragment's view.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.pushagreement.PushAgreementDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends ComposeFragment implements GeneratedComponentManager<Object> {

    public FragmentContextWrapper componentContext;
    /**
     * volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set when the wrapper is first built. When true, getContext still returns the wrapper after
     * the fragment's own context is null.
     */
    public boolean wrapsParentContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test under componentLock keeps two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate that Hilt's fragment factory is built
        // on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and the flag does not allow returning
        // the wrapper.
        if (super.getContext() == null && !wrapsParentContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // Throws IllegalStateException if a wrapper already exists for a different activity, so a
        // fragment reattached to a new activity is rejected rather than keeping the old context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // Same order as the Context overload: build the wrapper first, then inject.
        initComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both values are computed only on the first call, so later attaches keep the first
            // context's wrapper and flag.
            wrapsParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies only on the first attach.
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            ((PushAgreementDialogFragment) this).analytics = (Analytics) ((FragmentComponent) component).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapper context, so views inflated through it see this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Closes the sheet, back to the destination that opened it (the fragment's DismissBottomSheet). */
    public final void navigateUp() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp();
    }

    /** Shows the view model's message in a snackbar over the sheet. */
    public final void showSnackbar(String text) {
        // requireView throws IllegalStateException if called before the view is created or after
        // it is destroyed.
        com.google.android.material.snackbar.Snackbar.make(requireView(), text, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
    }
}
