/*
 * Holds a data-binding root whose children are a Compose host view and a coordinator layout,
 * handing both to callers as final fields set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ComposeLayoutBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public final CoordinatorLayout coordinator;

    public ComposeLayoutBinding(DataBindingComponent component, View view, ComposeView compose, CoordinatorLayout coordinatorLayout) {
        super(component, view, 0);
        composeView = compose;
        coordinator = coordinatorLayout;
    }
}
