/*
 * Abstract data binding for a layout that pairs a ComposeView with a RecyclerView. It keeps
 * references to both views for the concrete binding and declares no variables of its own.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ComposeRecyclerBinding extends ViewDataBinding {

    public static final int NONE;

    public final ComposeView composeView;

    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public ComposeRecyclerBinding(DataBindingComponent component, View view, ComposeView composeView, RecyclerView recyclerView) {
        // The 0 tells ViewDataBinding that this layout observes no local fields, so no observable
        // slots are set up.
        super(component, view, 0);
        this.composeView = composeView;
        this.recyclerView = recyclerView;
    }
}
