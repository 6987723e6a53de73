package app.navigation7;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds each view model's component (UseCaseProvider) under the application and activity components it was created
 * with; Hilt's view-model factory sets the view model's SavedStateHandle first.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {

    public final AppModule applicationComponent;

    public final ActivityComponent activityComponent;

    public SavedStateHandle savedStateHandle;

    public ViewModelCBuilder(AppModule applicationComponent, ActivityComponent activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new UseCaseProvider(applicationComponent, activityComponent, savedStateHandle);
    }
}
