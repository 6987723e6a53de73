package app.events;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.core.PlayerFactory;
import app.navigation7.FragmentComponent;
import app.ui.base2.ComposeFragment;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.elrinia.details.RennenoEventDetailsFragment;
import k50.g_2;
import k50.k_2;
import app.util.w9;
import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Base for the event details fragment: builds its component lazily, wraps its context and
 * inflater, and injects fields once on attach.
 */
public abstract class HiltFragmentBase extends ComposeFragment implements m50.c_2 {
    public volatile g_2 componentManager;
    public k_2 componentContext;
    public boolean contextReady;
    public final Object lock;
    public boolean injected;

    public HiltFragmentBase() {
        this.contextReady = false;
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater F(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.F(savedInstanceState);
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking; the volatile field lets the unlocked read see a fully built
        // manager, and the lock keeps two threads from building two.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final j1_2 d() {
        final j1_2 fromSuper = super.d();
        return y8.a(this, fromSuper);
    }

    /**
     * Runs at most once per instance, so the wrapped context keeps the first base context it saw.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            final Context baseContext = super.l();
            this.componentContext = new k_2(baseContext, this);
            this.contextReady = g0_2.b(super.l());
        }
    }

    /**
     * The flag is set before the casts, so a failed cast is not retried on a later attach.
     */
    public final void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            final HiltFragmentBase hiltFragmentBase = this;
            final Object generatedComponent = hiltFragmentBase.c();
            // Only works when this instance is a RennenoEventDetailsFragment and the component
            // implements both injector types; otherwise a ClassCastException is thrown.
            final RennenoEventDetailsFragmentInjector fragmentComponent = (RennenoEventDetailsFragmentInjector)generatedComponent;
            final RennenoEventDetailsFragment eventDetailsFragment = (RennenoEventDetailsFragment)this;
            final FragmentComponent fragmentComponent2 = (FragmentComponent)fragmentComponent;
            ((RennenoEventDetailsFragment)eventDetailsFragment).analytics = (Analytics)fragmentComponent2.applicationComponent.analyticsProvider.get();
            final RennenoEventDetailsFragment social_menu = (RennenoEventDetailsFragment)this;
            final FragmentComponent social_menu2 = (FragmentComponent)fragmentComponent;
            ((RennenoEventDetailsFragment)social_menu).exoPlayerHelper = (PlayerFactory)social_menu2.applicationComponent.playerFactoryProvider.get();
        }
    }

    @Override
    public final Context l() {
        // Returns null until a base context exists, unless one was already wrapped and the flag is
        // set.
        if (super.l() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final void y(final Activity activity) {
        Y0 = true;
        // A second attach must come from the same activity as the first; a fresh instance always
        // passes.
        final boolean contextMatches = this.componentContext == null || g_2.b(this.componentContext) == activity;
        w9.a(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    @Override
    public final void z(final Context context) {
        // The super call must come first so that super.l() is non-null when the context is
        // wrapped.
        super.z(context);
        ensureContext();
        injectMembers();
    }
}
