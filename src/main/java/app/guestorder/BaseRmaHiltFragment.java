/*
 * Base for the guest return confirm fragment that connects it to Hilt injection. On attach it
 * builds a context wrapper bound to this fragment and then fills the analytics field once from a
 * fragment component that is created lazily. getContext and the layout inflater hand out that
 * wrapper, so lookups made through them see the fragment's scope. initComponentManager must run
 * before getContext can return the wrapper. Injection goes through generatedComponent, which
 * creates its manager at most once under a lock.
 */
package app.guestorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.ui.modules.account.rma.guest.confirm.RmaGuestConfirmFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.base2.ComposeFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

public abstract class BaseRmaHiltFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until initComponentManager first runs, during attach or on a getContext call with
     * a non-null base context. After that it is reused.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Recorded from the framework flag at the moment the wrapper is built. Read by getContext to
     * decide whether to return null.
     */
    public boolean disableGetContext = false;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * when another thread published it.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object lock = new Object();
    /**
     * Makes injectFragment run once, even though both onAttach overloads call it and the fragment
     * may attach again.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned with the wrapped context so that views inflated for this fragment
        // resolve against its component.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer check avoids the lock once the manager exists. The
        // inner check stops two racing threads from each building one.
        if (generatedComponent == null) {
            synchronized (lock) {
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

    public final void initComponentManager() {
        if (componentManager == null) {
            // Wraps the base context. Both the disable flag and the wrapper come from the context
            // seen at this first call.
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // injected is set before the lookup, so if the cast or the provider throws, injection
            // is not tried again. Casting this to RmaGuestConfirmFragment requires the concrete
            // subclass to be that type.
            RmaGuestConfirmFragment_GeneratedInjector injector = (RmaGuestConfirmFragment_GeneratedInjector) generatedComponent();
            ((RmaGuestConfirmFragment) this).analytics = (com.renneno.ecommerce.analytics.Analytics)
                    ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // When there is no base context and the flag is not disabled, this returns null just as an
        // unattached fragment would, and creates no wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = componentManager;
        // Attaching again is allowed only to the activity the existing wrapper already holds. A
        // different activity fails the state check with this message.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }
}
