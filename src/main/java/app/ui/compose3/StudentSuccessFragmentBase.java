/*
 * Hilt base for the student success fragment. Attaching builds a context wrapper once, then
 * injects the fragment once, resolving analytics from the component that generatedComponent
 * creates lazily. getContext and the layout inflater both hand out that wrapper, so views and
 * lookups use the injected context. The two navigation helpers at the end move back or to the cart
 * from the fragment's nav controller.
 */
package app.ui.compose3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.activities.student.success.StudentSuccessFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import app.navigation7.FragmentComponent;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import pl.com.renneno.ecommerce.R;

public abstract class StudentSuccessFragmentBase<VM> extends ComposeFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that is fully
     * built.
     */
    public volatile FragmentComponentManager component;
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock: concurrent first calls create only one
        // FragmentComponentManager.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs only once; later calls, including the second attach path, keep the first wrapper
        // and the first flag reading.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            // The flag is set before the lookup, so a repeated onAttach never assigns analytics
            // twice. This method casts this to StudentSuccessFragment and throws
            // ClassCastException for any other subclass.
            injected = true;
            StudentSuccessFragmentInjector injector = (StudentSuccessFragmentInjector) generatedComponent();
            ((StudentSuccessFragment) this).analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment is detached, unless the fix is disabled. In that case a
        // wrapper built earlier is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // Throws when a fragment that already has a wrapper is attached to a different activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    // The success screen's two exits (declared nowhere, written from the fragment's calls, as the screen's compiled
    // callback does them): the close goes back, the button opens the cart.
    public final void navigateToStudentDetails() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    public final void navigateToProducts() {
        NavHostFragment.findNavController(this).navigate(R.id.action_student_success_to_cart);
    }
}
