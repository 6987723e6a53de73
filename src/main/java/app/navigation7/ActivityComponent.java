/*
 * Acts as the activity-retained component. It memoizes one retained lifecycle from ProviderFactory
 * and hands out builders whose build step makes a ViewModelComponent wired to the shared AppModule
 * and to this object. The activity passed to a builder is not recorded anywhere.
 */
package app.navigation7;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

import dagger.internal.Provider;

import dagger.internal.DoubleCheck;

public final class ActivityComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

    public final AppModule applicationComponent;

    public final Provider factoryProvider;

    /**
     * Points at this instance so the anonymous builder below can pass the outer component, since
     * inside that class this refers to the builder itself.
     */
    public final ActivityComponent selfRef;

    public ActivityComponent(AppModule applicationComponent) {
        this.selfRef = this;

        this.applicationComponent = applicationComponent;

        // The factory is wrapped by DoubleCheck.provider rather than used bare, so callers go
        // through that wrapper.
        this.factoryProvider = DoubleCheck.provider(new ProviderFactory());
    }

    /** Each activity's component (Hilt's ActivityComponentManager builds it through this entry point). */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is ignored; returning the builder keeps the chained build call
                // working.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ViewModelComponent(applicationComponent, selfRef);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // DoubleCheck keeps the first lifecycle that ProviderFactory creates, so every call on one
        // component returns the same object; the cast assumes the provider yields an
        // ActivityRetainedLifecycle.
        return (ActivityRetainedLifecycle) factoryProvider.get();
    }
}
