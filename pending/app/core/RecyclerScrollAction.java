/*
 * Overrides f of ce.q_2. When the superclass's f returns false and the RecyclerView has a layout
 * manager, it passes the RecyclerView to scrollCallback. The superclass's result is returned
 * unchanged in every case.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.BoundActionFunction;

public final class RecyclerScrollAction extends ce.q_2 {
    public final RecyclerView recyclerView;
    public final BoundActionFunction scrollCallback;

    public RecyclerScrollAction(RecyclerView recyclerView, BoundActionFunction scrollCallback) {
        this.recyclerView = recyclerView;
        this.scrollCallback = scrollCallback;
    }

    @Override
    public final boolean f() {
        boolean handled = super.f();
        if (!handled) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView.getLayoutManager() != null) {
                this.scrollCallback.invoke(recyclerView);
            }
        }
        return handled;
    }
}
