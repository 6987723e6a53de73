/*
 * Forwards a click on any view to owner.onItemClick with the position fixed at construction; which
 * view was clicked is ignored.
 */
package app.listener2;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int index;
    public final ClickHandler owner;

    public ClickListener(ClickHandler adapter, int position) {
        owner = adapter;
        index = position;
    }

    @Override
    public final void onClick(View view) {
        owner.onItemClick(index);
    }
}
