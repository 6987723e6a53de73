package app.compose3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.AnalyticsTracker;
import com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionFragment;

import app.ui.base2.ComposeFragment;
import app.di.FragmentComponentImpl;

import app.util.w9;

import app.ui5.g0_2;
import app.ui5.y8;

/**
 * Supplies a lazily built component and a wrapping context, and injects the analytics tracker
 * exactly once per instance.
 */
public abstract class HiltComponentFragment extends ComposeFragment
        implements m50.c_2 {

    public k50.k_2 componentContext;
    public boolean hasParentContext;
    public volatile k50.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    public HiltComponentFragment() {
        hasParentContext = false;
        injected = false;
    }

    /**
     * Returns null while there is neither a host context nor a recorded parent context. Otherwise
     * it always returns the wrapper.
     */
    @Override public final Context l() {
        if (super.l() == null && !hasParentContext) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override public final void y(Activity activity) {
        Y0 = true;
        k50.k_2 wrapper = componentContext;
        // This is false only when a wrapper already exists for a different activity, meaning the
        // fragment is being reattached elsewhere.
        boolean valid =
                wrapper == null || k50.g_2.b(wrapper) == activity;
        w9.a(valid,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );
        ensureComponentManager();
        injectOnce();
    }

    @Override public final void z(Context context) {
        super.z(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater layoutInflater =
                super.F(savedInstanceState);
        // Views inflated through this inflater see the wrapper context instead of the bare host
        // context.
        return layoutInflater.cloneInContext(
                new k50.k_2(layoutInflater,
                        this
                ));
    }

    /**
     * Double-checked locking on the volatile field, so concurrent callers build the manager only
     * once.
     */
    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new k50.g_2(this);
                }
            }
        }
        return componentManager.c();
    }

    public final void ensureComponentManager() {
        // The wrapper is created only on the first call, and later attaches reuse it.
        if (componentContext == null) {
            componentContext = new k50.k_2(
                    super.l(),
                    this
            );
            hasParentContext = g0_2.b(super.l());
        }
    }

    /**
     * The flag is set before injecting, so a reentrant call skips the work. The cast fails unless
     * this instance is a SurveyQuestionFragment.
     */
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            SurveyFragmentComponent component = (SurveyFragmentComponent) c();
            ((SurveyQuestionFragment) this).analyticsTracker =
                    (AnalyticsTracker) ((FragmentComponentImpl) component).singletonComponent.analyticsProvider.get();
        }
    }

    @Override
    public final j1_2 d() {
        return y8.a(this, super.d());
    }
}
