/*
 * Hilt base for the student mail fragment, plus its two navigation exits. A
 * FragmentComponentManager is built lazily on first request; getContext and the layout inflater
 * serve a wrapper around this fragment. Each onAttach overload creates that wrapper and then
 * injects Analytics into the StudentMailFragment subclass, at most once per instance. The
 * navigation methods act on the NavController found from this fragment, so they need it attached
 * to a navigation host.
 */
package app.mail.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.activities.student.mail.StudentMailFragment;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.fragment.ComposeFragment;
import androidx.navigation.fragment.NavHostFragment;
import pl.com.renneno.ecommerce.R;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class StudentMailFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    public boolean disableGetContext = false;
    /**
     * Published under componentLock but read without it, hence volatile.
     */
    public volatile FragmentComponentManager generatedComponent;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public FragmentContextWrapper componentManager;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped around this fragment instead of the superclass
        // inflater's own.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked outside and again inside the lock, so concurrent first calls still end with one
        // manager.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null while detached, unless the flag read in initComponentManager switched the null
        // return off.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        // The base attach passes the fragment's super-call check.
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // A second attach with a different activity than the existing wrapper's throws
        // IllegalStateException; the first attach has no wrapper and passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is captured with the first wrapper and kept for the fragment's life.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        // The flag goes up before the lookup, so repeat attaches do nothing; the cast means only
        // StudentMailFragment can use this base.
        this.injected = true;
        ((StudentMailFragment) this).analytics = (Analytics) ((FragmentComponent) ((StudentMailFragmentComponent) generatedComponent())).applicationComponent.getAnalyticsManagerProvider().get();
    }

    // The mail screen's two exits (declared nowhere, written from the fragment's calls). The form is the screen
    // before; "success" leaves the student flow: the status is confirmed only by the e-mail's link.
    public final void navigateToStudentForm() {
        // navigateUp's boolean result is dropped, so a failed upward navigation goes unnoticed
        // here.
        NavHostFragment.findNavController(this).navigateUp();
    }

    public final void navigateToStudentSuccess() {
        // The true argument makes the pop inclusive: student_fragment itself is removed along with
        // everything above it on the back stack.
        NavHostFragment.findNavController(this).popBackStack(R.id.student_fragment, true);
    }
}
