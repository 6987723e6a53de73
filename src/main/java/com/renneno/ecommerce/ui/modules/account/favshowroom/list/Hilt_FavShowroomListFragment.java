/*
 * Base class that lets the favourite showroom list fragment take part in Hilt injection. Both
 * onAttach overloads create a Hilt context wrapper around the fragment's context, and getContext
 * returns that wrapper. The layout inflater is cloned onto the same wrapper. The fragment
 * component is built lazily on its first request. The default view-model factory is routed through
 * Hilt's fragment factory.
 */
package com.renneno.ecommerce.ui.modules.account.favshowroom.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import databinding.FavShowroomListFragmentBinding;
import com.renneno.ecommerce.ui.base.BaseFragment;

/**
 * Hilt base of the account's favourite showroom list (as Hilt_FavShowroomListFragment, which Hilt writes for its
 * {@code @AndroidEntryPoint}): wraps the context and gives the screen its view model from the activity's view-model
 * map; the screen has no injected fields.
 */
public abstract class Hilt_FavShowroomListFragment extends BaseFragment<FavShowroomListFragmentBinding> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the double-checked lock in generatedComponent never hands another thread a
     * half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    /**
     * This is set only together with the wrapper. If the get-context fix is disabled it becomes
     * true, and getContext keeps returning the wrapper after detach; otherwise a detached
     * fragment's getContext returns null.
     */
    private boolean contextReady = false;
    private final Object componentLock = new Object();

    public Hilt_FavShowroomListFragment(int layout) {
        super(layout);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater see the wrapped context, which leads back to
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager exists, and the second check under the
        // lock stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the base factory, so injected view models get their dependencies
        // while other view models still fall back to the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // The wrapper is built from the attached context. It is created at most once, because
            // later calls find it non-null.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment attached again to a different activity fails here, because the wrapper still
        // holds the first activity.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
    }
}
