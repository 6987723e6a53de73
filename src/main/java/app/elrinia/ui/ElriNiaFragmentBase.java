/*
 * Connects a Compose fragment to Hilt's fragment component and fills in its analytics field.
 * Either onAttach overload calls the superclass, builds the context wrapper once through
 * initializeComponent, and then runs injectFragment. injectFragment gets the component through the
 * lazily created manager and sets analytics from the application component's provider. getContext
 * and onGetLayoutInflater expose the wrapped context so inflation and lookups go through the
 * component. The wrapper, the manager and the injected flag are each set at most once per
 * instance.
 */
package app.elrinia.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.elrinia.ElriNiaFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ElriNiaFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * This is captured together with the wrapper. When it is true, getContext keeps returning the
     * wrapper after the host context has become null.
     */
    public boolean disableGetContextFix = false;
    /**
     * This object serves only as the monitor for creating componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * The flag is set before the component is resolved, so injection is tried at most once even if
     * it throws.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto the wrapper lets views inflated through this inflater reach this fragment's
        // component.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field makes sure a single manager is created even when
        // called from several threads.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        Object component = this.componentManager.generatedComponent();
        return component;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for view models that Hilt does not
        // supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponent() {
        // Only the first call does any work. Later calls leave the wrapper and
        // disableGetContextFix as they were first captured.
        if (this.componentContext == null) {
            Context context = super.getContext();
            // The cast requires createContextWrapper to return a FragmentContextWrapper; any other
            // type throws ClassCastException here.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // Assumes the generated component implements ElriNiaFragmentInjector and this
            // object is a ElriNiaFragment; otherwise the casts throw.
            ElriNiaFragmentInjector injector = (ElriNiaFragmentInjector) this.generatedComponent();
            ElriNiaFragment fragment = (ElriNiaFragment) this;
            FragmentComponent component = (FragmentComponent) injector;
            // Analytics is the only field filled in, taken from the application-level provider
            // that is reached through the fragment component.
            fragment.analytics = (Analytics) component.applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext is null, and the wrapper is still returned only when the
        // Hilt flag disables that behaviour.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponent();
            return this.componentContext;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity;
        // Re-attaching to another activity than the one already wrapped makes the check fail.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponent();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one performs no activity check before initializing
        // and injecting.
        this.initializeComponent();
        this.injectFragment();
    }
}
