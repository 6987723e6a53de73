/*
 * Base for DonationSummaryFragment that hooks a Compose fragment into Hilt and fills its analytics
 * field. The first onAttach wraps the base context and injects; both steps are guarded, so the
 * second overload or a later attach leaves them as they are. getContext and inflated views see the
 * wrapper, and generatedComponent builds the component manager on first use.
 */
package app.donation.summary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.ui.base2.ComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import app.navigation7.FragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DonationSummaryHiltFragment extends ComposeFragment implements GeneratedComponentManager<Object> {

    // Wrapped context handed out by l().
    public FragmentContextWrapper componentContext;

    public boolean contextInjected = false;

    public volatile FragmentComponentManager componentManager;

    /**
     * Guards the one-time creation of componentManager; reads that find it non-null skip the lock.
     */
    public final Object componentLock = new Object();

    /**
     * Guard for injectFragment, set before the work so injection never repeats on this instance.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper contextWrapper = componentContext;
        // A fragment reattached to a new activity would keep the wrapper around the old one, since
        // it is never rebuilt, so this throws IllegalStateException instead.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default view-model creation through Hilt's fragment factory, with the base
        // factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null before attach unless the wrapper already exists; contextInjected is only set
        // together with it, so true means the old wrapper is returned even after the base context
        // is gone.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            // Created only while componentContext is null, so every later getContext call returns
            // this same object.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injectionDone) {
            injectionDone = true;
            DonationSummaryFragmentInjector injector = (DonationSummaryFragmentInjector) generatedComponent();
            DonationSummaryFragment fragment = (DonationSummaryFragment) this;
            // The casts require the component to implement both the injector interface and
            // FragmentComponent, and this to be a DonationSummaryFragment; only analytics is set.
            fragment.analytics = (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }
}
