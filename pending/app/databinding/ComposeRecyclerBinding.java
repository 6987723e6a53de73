package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import aa.BindingBase;
import aa.DataBindingComponent;

/**
 * Holder pairing a ComposeView with a RecyclerView. It observes no fields, and the constant NONE
 * is 0.
 */
public abstract class ComposeRecyclerBinding extends BindingBase {

    public static final int NONE;

    public final ComposeView composeView;

    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    /**
     * The 0 tells the superclass that no fields are observed.
     */
    public ComposeRecyclerBinding(DataBindingComponent component, View view, ComposeView composeView, RecyclerView recyclerView) {
        super(0, view, component);
        this.composeView = composeView;
        this.recyclerView = recyclerView;
    }
}
