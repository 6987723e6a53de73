/*
 * Hilt wiring for the password reset confirmation fragment: it builds the fragment's component
 * lazily, wraps the host context so lookups reach that component, and fills the subclass's
 * analytics from the application component. Attaching drives it: onAttach creates the context
 * wrapper and then injects, and getContext and the layout inflater hand out that wrapper
 * afterwards. The wrapper, the manager and both flags are fields these methods share, and each is
 * set at most once.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ViewBindingFragment;
import com.renneno.ecommerce.ui.modules.passreset.ConfirmPassResetDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the password reset confirmation (declared nowhere in the first commit, written in the form of the other
 * fragment bases): the fragment's component, its wrapped context and its analytics, injected once on attach.
 */
public abstract class HiltConfirmPassResetDialog extends ViewBindingFragment implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked read in generatedComponent sees a manager that another thread has
     * finished building.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean getContextFixDisabled = false;

    public boolean injected = false;

    public HiltConfirmPassResetDialog(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Checked both outside and inside the lock, so concurrent first calls build only one
        // FragmentComponentManager and later calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the host context is null, and null is returned unless the
        // fix flag read at attach is set; with the flag set, the call goes on to the wrapper.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // The flag is read only when the wrapper is first made, so it keeps the value taken
            // from the first attached context.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // The flag is set before the lookup, so a second attach, or both onAttach overloads
        // running in one attach, inject only once. The cast means only a ConfirmPassResetDialog
        // can use this base.
        if (!this.injected) {
            this.injected = true;
            ((ConfirmPassResetDialog) this).analytics = (Analytics) ((FragmentComponent) generatedComponent()).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the fragment was attached before to a different
        // activity, since the kept wrapper belongs to the old one.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context that wraps this fragment, so they can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }
}
