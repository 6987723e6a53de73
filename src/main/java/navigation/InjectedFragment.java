/*
 * Adds Hilt support to a compose-based fragment. It lazily creates one FragmentComponentManager,
 * wraps the fragment's context and layout inflater in a Hilt context wrapper, supplies Hilt's
 * view-model factory, and fills the analytics field during attach. Both onAttach overloads call
 * initContext before injectOnce, so the wrapper exists before the component is asked for
 * dependencies.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.fragment.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.benefits.AccountBenefitsDialogFragment;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Lock used only for the lazy creation in generatedComponent().
     */
    public final Object componentLock = new Object();
    /**
     * Volatile so the double-checked null test in generatedComponent sees a fully built manager
     * created on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper hiltContext;
    public boolean injected;
    public boolean useCustomContext;

    public InjectedFragment() {
        this.useCustomContext = false;
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper lets views inflated for this fragment resolve the
        // Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so null is returned unless useCustomContext was
        // set true by an earlier initContext.
        if (super.getContext() == null && !this.useCustomContext) {
            return null;
        }
        initContext();
        return this.hiltContext;
    }

    public final void initContext() {
        // Builds the wrapper once; later calls keep the first wrapper and the first value of
        // useCustomContext.
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.useCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // The flag is set before injection, so a second attach skips it.
        if (!this.injected) {
            this.injected = true;
            // The cast requires the concrete fragment to be an AccountBenefitsDialogFragment; its
            // analytics field is filled from the application component's analytics provider.
            GeneratedComponent generatedComponent = (GeneratedComponent) generatedComponent();
            ((AccountBenefitsDialogFragment) this).analytics = (Analytics) ((FragmentComponent) generatedComponent).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.hiltContext;
        // Passes on the first attach, when no wrapper exists yet, and on reattach to the same
        // activity; a different activity fails the check with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }
}
