package app.blog.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.blog.BlogFragment;

import k50.g_2;
import k50.k_2;

import m50.c_2;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Hilt base for the blog fragment. It builds the component lazily, wraps the context and inflater,
 * and injects analytics once on the first attach.
 */
public abstract class HiltBlogFragment extends ComposeFragment implements c_2 {
    public k_2 componentContext;
    public volatile g_2 componentManager;
    public boolean hasHiltContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Layout Inflater

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater original = super.onGetLayoutInflater(bundle);
        return original.cloneInContext(new k_2(original, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking on the volatile field means the manager is built once even if
        // callers race.
        if (componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new g_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return y8.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context original = super.getContext();
            this.componentContext = new k_2(original, this);
            // Records whether the base context carries a Hilt component, so getContext can still
            // answer after the base context is gone.
            this.hasHiltContext = g0_2.b(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injection, so repeated attach calls do not inject again.
            this.injected = true;
            FragmentEntryPoint blogEntryPoint = (FragmentEntryPoint) c();
            FragmentComponent bmComponent = (FragmentComponent) blogEntryPoint;
            ((BlogFragment) this).analytics = (Analytics) bmComponent.applicationComponent.analytics.get();
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment that never had a wrapped context reports null rather than wrapping a
        // null context.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        // marks the attach callback as handled
        mCalled = true;
        k_2 fragmentContextWrapper = this.componentContext;
        // Fails if the fragment is attached again under a different activity, since the cached
        // wrapper would still point at the old one.
        w9.a(fragmentContextWrapper == null || g_2.b(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }
}
