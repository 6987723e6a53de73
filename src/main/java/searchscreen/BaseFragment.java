/*
 * Hilt's plumbing for a data-binding fragment, written out by hand. It builds the fragment
 * component once, and only on first demand. It replaces the fragment's context and layout inflater
 * with Hilt wrappers, so views inflated from its layout can be injected. It injects the fragment
 * when it is attached with a Context, and gives view models Hilt's factory wrapped around the
 * default one.
 */
package searchscreen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the availability search (availability_search_fragment): a data-binding screen of view model [VM]
 * (the subclass's viewModel) and binding [B]; builds the fragment's component, wraps its context and gives its view models the graph's factory.
 */
public abstract class BaseFragment<VM extends BaseViewModel, B extends ViewDataBinding>
        extends com.renneno.ecommerce.ui.base.BaseFragment<B> implements GeneratedComponentManager<Object> {
    /**
     * The Hilt wrapper around the host context, made once on first attach or first getContext call
     * and kept for the fragment's life.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    /**
     * Volatile, so other threads see a fully built manager; it is paired with componentLock for
     * the double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from each creating a manager.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once with the wrapper, so the flag stays fixed for as long as the wrapper
            // lives.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach the framework's context is null; then null is returned unless the flag says
        // to keep returning the wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity, since the wrapper made for the first
        // activity is kept.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is wrapped before injection, so the component sees the wrapper; only this
        // Context overload injects, not the Activity one.
        initializeComponentContext();
        ((app.navigation7.FragmentComponent) generatedComponent()).injectBaseFragment(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a Hilt wrapper, so views inflated through it get the
        // fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
