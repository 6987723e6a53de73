/*
 * Adds Hilt wiring to ProductFornalInfoDialogFragment, a ComposeDialogFragment subclass. On attach
 * it wraps the context, then injects the analytics field once from the application component,
 * reached through a lazily built FragmentComponentManager. Later getContext calls and layout
 * inflation use the wrapper, and view models get Hilt's default factory in place of the base one.
 */
package app.product2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.fragment.ComposeDialogFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.product.card.details.fornal.ProductFornalInfoDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ProductFornalInfoHiltFragment extends ComposeDialogFragment implements GeneratedComponentManager<Object> {
    // ContextWrapper for this fragment.
    public FragmentContextWrapper contextWrapper;

    // Whether the getContext() fix is disabled for this fragment.
    public boolean disableGetContextFix;

    /**
     * Created on first use by generatedComponent under a double-checked lock; volatile lets
     * threads that skip the lock see the finished object.
     */
    public volatile FragmentComponentManager componentManager;

    // Used to ensure thread safety of componentManager.
    public final Object componentManagerLock = new Object();

    /**
     * Guards injectIfNeeded so the analytics field is assigned at most once per instance, even
     * across repeated attaches.
     */
    public boolean injected = false;

    public ProductFornalInfoHiltFragment() {
        disableGetContextFix = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterCallSuper = super.onGetLayoutInflater(bundle);
        // The wrapper is built from the inflater's own context, so inflated views resolve through
        // Hilt.
        return layoutInflaterCallSuper.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCallSuper, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Reached only after the manager exists, so this call needs no lock.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the base factory, which it receives as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Built once, and later attaches reuse it; onAttach(Activity) checks new activities
        // against it.
        if (contextWrapper == null) {
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The result is cast straight to FragmentComponent, so the component must be that type
            // and this instance a ProductFornalInfoDialogFragment; otherwise ClassCastException is
            // thrown.
            Object injector = generatedComponent();
            ((ProductFornalInfoDialogFragment) this).analytics =
                    (Analytics) ((FragmentComponent) injector).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // While detached with the fix enabled this returns null, like the base fragment; with the
        // fix disabled, the wrapper from an earlier attach is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = contextWrapper;
        // Passes when no wrapper exists yet; a later attach to a different activity fails with
        // this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach has to run before the wrapper reads super.getContext().
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }
}
