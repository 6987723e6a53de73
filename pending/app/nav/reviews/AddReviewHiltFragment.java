package app.nav.reviews;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.account.orders.addreview.AddReviewFragment;

import app.ui.base2.ComposeFragment;

import app.util.Preconditions2;

import app.ui5.ContextUtils;
import app.ui5.DefaultViewModelFactories;

import app.navigation7.FragmentComponent;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

 /**
  * Hilt base for the add-review fragment: wraps the context and injects analytics once per
  * instance.
  */
 public abstract class AddReviewHiltFragment extends ComposeFragment implements
         GeneratedComponentManager 
    {

        public volatile ComponentManager componentManager;

        public FragmentContextWrapper viewContextWrapper;

        public boolean contextWrapperDisabled = false;

        public final Object componentManagerLock = new Object();

        public boolean injected = false;

        @Override
        public final LayoutInflater F(Bundle bundle) {
        LayoutInflater lf = super.F(bundle);
        return lf.cloneInContext(new FragmentContextWrapper(lf, this));
    }

        @Override
        public final void y(Activity activity) 
    {
            // Sets the base "called" flag itself instead of calling super, so the base check
            // passes.
            this.Y0 = true;
            FragmentContextWrapper wrapper = this.viewContextWrapper;
            // A second attach must come from the same activity as the first, or the cached wrapper
            // would point at the old one.
            Preconditions2.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            ensureContextWrapper();
            injectIfNeeded();
        }

        @Override
        public final void z(Context context) {
        super.z(context);
        ensureContextWrapper();
        injectIfNeeded();
    }
        

        @Override
        public final Context l() 
    {
            // Returns null while detached, unless the context fix is disabled, in which case the
            // cached wrapper is returned.
            if (super.l() == null && !this.contextWrapperDisabled) {
                return null;
            }
            ensureContextWrapper();
            return this.viewContextWrapper;
        }

        @Override
        public final j1_2 d() 
    {
            return DefaultViewModelFactories.getFragmentFactory(this, super.d());
        }

        public final void ensureContextWrapper() 
    {
            // Built only once; later attaches reuse it, which is why the activity check above is
            // needed.
            if (this.viewContextWrapper == null) {
                this.viewContextWrapper = new FragmentContextWrapper(super.l(), this);
                this.contextWrapperDisabled = ContextUtils.isGetContextFixDisabled(super.l());
            }
        }

        public final void injectIfNeeded() {
            // The flag is set before injecting, so repeated attach callbacks never inject twice.
            if (!this.injected) {
                this.injected = true;
                AddReviewComponent addReviewComponent = ((AddReviewComponent) this.generatedComponent());
                AddReviewFragment addReviewFragment = (AddReviewFragment) this;
                addReviewFragment.analytics = (Analytics) ((FragmentComponent) addReviewComponent)
                        .applicationComponent.analyticsProvider.get();
            }
        }

        @Override
        public final Object generatedComponent() {
            if (this.componentManager == null) {
                // Double-checked locking on the volatile field makes sure only one
                // ComponentManager is ever created.
                synchronized (this.componentManagerLock) 
            {
                    if (this.componentManager == null) {
                        this.componentManager = new ComponentManager(this);
                    }
                }
            }
            return this.componentManager.generatedComponent();
        }
    }
