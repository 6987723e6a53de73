/*
 * Hilt plumbing for a Compose-based fragment: it lazily builds the fragment's component, wraps the
 * fragment's context and layout inflater in Hilt's context wrapper, and injects the analytics once
 * on attach. Both onAttach overloads run the same two steps in the same order, the context wrapper
 * first and then inject. Whatever getBaseViewModel returns is what getViewModel reports to the
 * base class.
 */
package result;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.base.ComposeBaseFragment;

/**
 * Hilt base of the registration-after-order dialog (written from its fragment, as CouponErrorFragmentBase): wraps the
 * context, injects the dialog's analytics once, and follows the events of the view model the fragment hands over.
 */
public abstract class ResultBaseFragment extends ComposeBaseFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentManager;
    public boolean disableGetContextFix = false;
    /**
     * Declared volatile so that the double-checked locking in generatedComponent hands other
     * threads a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Set before the assignment in inject, so a second attach, or the second onAttach overload,
     * leaves the analytics as first injected.
     */
    public boolean injected = false;

    /** The view model whose events this dialog follows. */
    public BaseViewModel getBaseViewModel() {
        // The base returns null; a subclass supplies the view model by overriding this.
        return null;
    }

    @Override
    public BaseViewModel getViewModel() {
        return getBaseViewModel();
    }

    public boolean hasToolbar() {
        return true;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapped context makes views inflated through this inflater see the Hilt
        // context rather than the plain one.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attachment super.getContext() is null, and unless the flag read from the context
        // disables this check, null is returned instead of a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both fields are set only on the first call; later calls keep the wrapper built
            // around the first context.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            analytics = ((Analytics) ((FragmentComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentManager;
        // Fails when the fragment is attached again to a different activity, since the existing
        // wrapper would still point at the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
