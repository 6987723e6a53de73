package app.cookies3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.cookies.summary.CookiesSummaryFragment;
import k50.FragmentContextWrapper;
import k50.g_2;
import m50.GeneratedComponentManager;
import app.util.w9;
import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Base fragment that wraps the context and injects dependencies once per instance before the
 * subclass uses them.
 */
public abstract class CookiesSummaryFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public volatile g_2 componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper bound to this fragment, so lookups from views
        // resolve through it.
        inflater = inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
        return inflater;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile field plus a second null check inside the lock ensure
        // only one g_2 is created even across threads.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
                }
            }
        }

        Object component = this.componentManager.c();
        return component;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return y8.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponent() {
        // Runs at most once; later attaches reuse the first wrapper and the flag computed from the
        // first context.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.disableGetContextFix = g0_2.b(super.getContext());
        }
    }

    public final void injectFragment() {
        // The flag is set before injecting, so reentrant or repeated attach calls do not assign
        // analytics twice.
        if (!this.injected) {
            this.injected = true;
            // The cast assumes this fragment's component implements CookiesSummaryFragmentInjector
            // and that this object is a CookiesSummaryFragment.
            CookiesSummaryFragmentInjector injector = (CookiesSummaryFragmentInjector) this.generatedComponent();
            CookiesSummaryFragment fragment = (CookiesSummaryFragment) this;
            FragmentComponent component = (FragmentComponent) injector;
            fragment.analytics = (Analytics) component.applicationComponent.analytics.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null; null is returned unless the flag computed at
        // initialization says to build the wrapper anyway.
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
        // A second attach to a different activity than the one wrapped fails the w9.a check with
        // the given message.
        if (contextWrapper != null && g_2.b(contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        w9.a(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponent();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponent();
        this.injectFragment();
    }
}
