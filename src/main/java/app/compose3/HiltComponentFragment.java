/*
 * Hilt base for the survey question fragment. It wraps the fragment's context in a component
 * context, builds the fragment component lazily and injects the analytics field on attach. Both
 * onAttach overloads call ensureComponentManager before injectOnce, so the wrapper exists before
 * the component is used. getContext, the layout inflater and the default view model factory all go
 * through the Hilt managers.
 */
package app.compose3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionFragment;

import app.ui.base2.ComposeFragment;
import app.navigation7.FragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltComponentFragment extends ComposeFragment
        implements GeneratedComponentManager<Object> {

    public FragmentContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is first built. It decides whether
     * getContext may return the wrapper while the fragment has no base context.
     */
    public boolean hasParentContext;
    /**
     * Volatile and written only under componentLock in generatedComponent, so concurrent callers
     * end up with one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectOnce so the analytics field is set at most once per instance.
     */
    public boolean injected;

    public HiltComponentFragment() {
        hasParentContext = false;
        injected = false;
    }

    @Override public final Context getContext() {
        // With no base context and the flag unset, null is returned and no wrapper is built.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // A later attach is accepted only if the existing wrapper resolves to the same activity.
        // The wrapper is built once and never replaced, so it would otherwise keep pointing at the
        // old one.
        boolean valid =
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(valid,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );
        ensureComponentManager();
        injectOnce();
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater =
                super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater,
                        this
                ));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this
            );
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // The flag is set before the lookup, so a re-entrant attach during injection does not
            // inject again. The cast to SurveyQuestionFragment throws ClassCastException for any
            // other subclass.
            injected = true;
            SurveyFragmentComponent component = (SurveyFragmentComponent) generatedComponent();
            ((SurveyQuestionFragment) this).analytics =
                    (Analytics) ((FragmentComponent) component).applicationComponent.getAnalyticsManagerProvider().get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
