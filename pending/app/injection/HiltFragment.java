/*
 * Wraps the fragment's context and layout inflater in k_2 objects bound to this fragment, and on
 * attach fills the analytics field once from a component graph. A g_2 is built lazily under a lock
 * in c(), and that method returns its c() result. Both onAttach overloads create the context
 * wrapper first and then call injectOnce. getContext returns null before attach unless the flag
 * read from ContextUtils says otherwise.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.fragment.ComposeFragment;
import app.navigation7.FragmentComponent;
import app.ui5.ContextUtils;
import app.util.Preconditions2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.inbox.actions.InboxActionsDialogFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.ui5.y8;

public abstract class HiltFragment extends ComposeFragment implements c_2 {

    /**
     * Written only inside the synchronized block in c(); volatile so that the unlocked first null
     * check sees a fully built instance.
     */
    public volatile g_2 componentManager;
    // Lock guarding the lazy creation of componentManager.
    public final Object component = new Object();
    /**
     * Set before the component lookup, so a second onAttach skips injection, and a lookup that
     * throws is not tried again.
     */
    public boolean injected = false;
    /**
     * Built on first need and never replaced, so it keeps wrapping whatever super.getContext()
     * returned at that first call.
     */
    public k_2 contextWrapper;
    /**
     * Read from ContextUtils when the wrapper is created; while true, getContext returns the
     * wrapper even when the base context is null.
     */
    public boolean hiltEagerEntryPointAccess = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone resolves its context through a k_2 made from the base inflater and this
        // fragment, so views inflated by the fragment use that wrapper.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each building a g_2.
        if (componentManager == null) {
            synchronized (component) {
                if (componentManager == null) {
                    componentManager = new g_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return y8.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so this returns null instead of creating a
        // wrapper around null.
        if (super.getContext() == null && !hiltEagerEntryPointAccess) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new k_2(super.getContext(), this);
            hiltEagerEntryPointAccess = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // The cast result and this fragment are cast to concrete types; a different runtime
            // type throws ClassCastException here, after injected is already true.
            InboxActionsDialogFragmentInjector injector = (InboxActionsDialogFragmentInjector) c();
            ((InboxActionsDialogFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.analytics.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, when no wrapper exists, or when g_2.b of the existing wrapper is
        // this same activity; otherwise it throws with the message shown.
        Preconditions2.checkState(
                contextWrapper == null
                        || g_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }
}
