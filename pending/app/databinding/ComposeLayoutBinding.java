package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.BindingBase;
import binding.BindingComponent;

/**
 * Layout with a compose view inside a coordinator; it tracks no observable fields.
 */
public abstract class ComposeLayoutBinding extends BindingBase {
    public final ComposeView composeView;
    public final CoordinatorLayout coordinator;

    /**
     * Fields take the given views directly with no lookup or tag clearing.
     */
    public ComposeLayoutBinding(BindingComponent component, View view, ComposeView compose, CoordinatorLayout coordinatorLayout) {
        super(0, view, component);
        composeView = compose;
        coordinator = coordinatorLayout;
    }
}
