/*
 * Gives the taxonomy category fragment a Hilt fragment component and injects it through that
 * component. The component manager is built lazily with double-checked locking. The context
 * wrapper is made on the first getContext that has a host context, or on attach. Both onAttach
 * overloads then run injection, which happens only once. View models come from Hilt's fragment
 * factory, and layout inflaters are cloned onto a wrapped context.
 */
package taxonomy.category;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.databinding.FragmentTaxonomyCategoryBinding;
import app.ui.base2.BindingFragment;

import com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryFragment;


import pl.com.renneno.ecommerce.R;

/**
 * Hilt base for a Categories page (one main category). It lazily builds the component, wraps the context, and
 * injects the fragment once when it is attached.
 */
public abstract class HiltTaxonomyCategoryFragment extends BindingFragment<FragmentTaxonomyCategoryBinding> implements GeneratedComponentManager<Object> {
    /**
     * The context wrapper handed out by getContext. It stays null until the first attach or the
     * first getContext that has a host context.
     */
    public ContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix's flag when the wrapper is made. While it is true, getContext
     * builds a wrapper even if the host context is null.
     */
    public boolean contextReady;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Makes injectFragment do its work only once for this instance.
     */
    public boolean injected = false;

    public HiltTaxonomyCategoryFragment() {
        super(R.layout.fragment_taxonomy_category);
        this.contextReady = false;
    }

    @Override
    public final Object generatedComponent() {
        Object lock;
        FragmentComponentManager component;
        if (this.generatedComponent == null) {
            lock = this.componentLock;
            synchronized(lock) {
                // Checked again under the lock, so two threads arriving together create only one
                // manager.
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }

        // The volatile field is read once into a local and used from there.
        component = this.generatedComponent;
        return component.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the same host context that was just wrapped.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final void injectFragment() {
        if (!this.injected) {
            // Set before injecting, so a nested attach during injection does not inject again.
            this.injected = true;
            TaxonomyCategoryFragmentInjector injector = (TaxonomyCategoryFragmentInjector) this.generatedComponent();
            // This cast assumes the only concrete subclass is TaxonomyCategoryFragment. Any other
            // subclass would throw here.
            TaxonomyCategoryFragment fragment = (TaxonomyCategoryFragment) this;
            injector.injectTaxonomyCategoryFragment(fragment);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no host context. Null is returned then, unless contextReady is
        // set.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // A kept wrapper must belong to the activity now attaching. A fragment reattached to a
        // different activity fails this check.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        // The wrapper is set up before injection runs.
        this.injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        this.injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned onto a wrapper of the inflater, so inflated views resolve through this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
