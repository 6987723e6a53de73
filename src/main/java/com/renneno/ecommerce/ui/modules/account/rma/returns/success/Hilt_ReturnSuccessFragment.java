/*
 * Gives the return success fragment its Hilt wiring on top of the binding fragment. A per-instance
 * component is created on first request under a lock, and a context wrapper built from the raw
 * context serves later lookups. Both attach callbacks run the same sequence: wrap the context,
 * then inject. The injected flag makes later attaches skip injection. The view-model factory and
 * the layout inflater are both routed through Hilt, so view models and inflated views resolve
 * against this fragment's component.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.success;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.ReturnsSuccessBinding;
import app.ui.base2.BindingFragment;

import com.renneno.ecommerce.analytics.Analytics;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the return success (declared nowhere; written as the shipment details'): builds its component lazily, wraps its context and
 * injects analytics once per instance on attach.
 */
public abstract class Hilt_ReturnSuccessFragment extends BindingFragment<ReturnsSuccessBinding> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * published; it is only ever written inside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper baseContext;
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    /**
     * Set before the members are read, so an injection that throws is not retried on a later
     * attach.
     */
    public boolean injected = false;

    public Hilt_ReturnSuccessFragment(int layoutId) {
	super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
	// Double-checked locking: the first call finds null, takes the lock, rechecks and creates the
	// manager, and every later call returns without locking.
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
	// Hilt's fragment factory receives the superclass factory as its fallback for view models that
	// Hilt does not supply.
	return DefaultViewModelFactories
		.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
	// The wrapper is built once per instance and reused afterwards; onAttach(Activity) checks that
	// a re-attach comes from the same activity.
	if (baseContext == null) {
	    Context rawContext = super.getContext();
	    baseContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(rawContext, this);
	    disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
	}
    }

    public final void injectIfNeeded() {
	if (!injected) {
	    injected = true;
	    ReturnSuccessFragment_GeneratedInjector component = (ReturnSuccessFragment_GeneratedInjector) generatedComponent();
	    // This cast holds only for the ReturnSuccessFragment subclass; any other subclass
	    // throws ClassCastException here.
	    ReturnSuccessFragment fragment = (ReturnSuccessFragment) this;
	    fragment.analytics = (Analytics) ((FragmentComponent) component).applicationComponent.getAnalyticsManagerProvider().get();
	}
    }

    @Override
    public final Context getContext() {
	// Stays null while detached unless the context fix is disabled
	if (super.getContext() == null && !disableGetContextFix) {
	    return null;
	}
	initComponentContext();
	// Returns the same wrapper on every call once it exists.
	return baseContext;
    }

    @Override
    public final void onAttach(Activity activity) {
	super.onAttach(activity);
	// Passes on the first attach, when there is no wrapper yet, or when the wrapper's activity is
	// the one attaching now; a fragment reattached to a new activity fails here.
	Preconditions.checkState(
		baseContext == null
		|| FragmentComponentManager.findActivity(baseContext) == activity,
		"onAttach called multiple times with different Context! Hilt Fragments should"
		+ " not be retained.");
	initComponentContext();
	injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
	super.onAttach(context);
	initComponentContext();
	injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
	LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
	// The cloned inflater carries a wrapper around the inflater's context, so views inflated for
	// this fragment can resolve Hilt dependencies from it.
	return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
