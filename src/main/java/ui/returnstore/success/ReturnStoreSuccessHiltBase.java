/*
 * Connects a Compose fragment to a dependency component and fills two of its fields, analytics and
 * a feedback-form repository, once on first attach. onAttach builds the context wrapper and then
 * injects, and injectFragmentOnce gets the component through generatedComponent, which creates its
 * manager lazily under componentLock. getContext and onGetLayoutInflater afterwards return wrapped
 * contexts, so further lookups from this fragment reach the same component.
 */
package ui.returnstore.success;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.navigation7.AppModule;
import app.network.api.RenneNoApi;
import app.ui.base2.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.data.repositories.FeedbackFormRepository;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.success.ReturnStoreSuccessFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class ReturnStoreSuccessHiltBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Checked once without the lock and once inside it; volatile keeps the unlocked check from
     * seeing a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix together with the wrapper; when false, getContext yields null
     * once the base context is null.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone uses a new wrapper made from the inflater, independent of the cached
        // contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The inner check means only one manager is ever stored, even when threads
                    // race.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework default is passed to DefaultViewModelFactories, which returns the factory
        // used for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Only the first call assigns the wrapper; super.getContext() is used because this
            // class's getContext would call back in here.
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragmentOnce() {
        if (!this.injected) {
            // Raised before any field is set, so injection is attempted at most once per instance.
            this.injected = true;
            // Field injection from the generated component, done only once.
            ReturnStoreSuccessInjector injector = (ReturnStoreSuccessInjector) generatedComponent();
            // Only an instance of that fragment subclass passes this cast; any other subclass
            // throws ClassCastException.
            ReturnStoreSuccessFragment fragment = (ReturnStoreSuccessFragment) this;
            // Both fields below are read from this one application-level component.
            AppModule singletonComponent = ((FragmentComponent) injector).applicationComponent;
            fragment.analytics = (Analytics) singletonComponent.getAnalyticsManagerProvider().get();
            // A new repository is built around the object from the store-API provider, once per
            // fragment instance because of the injected flag.
            fragment.feedbackFormRepository = new FeedbackFormRepository((RenneNoApi) singletonComponent.getStoreApiProvider().get());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException if an existing wrapper was made for another activity; on
        // first attach the wrapper is null and the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectFragmentOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Calling these again after the Activity overload changes nothing, because each method
        // returns early once its work is done.
        this.ensureContextWrapper();
        this.injectFragmentOnce();
    }
}
