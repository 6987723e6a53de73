package app.returns3;

import android.view.View;

import ce.p1_2;

/**
 * Adds nothing to p1_2; only passes the item view on to it.
 */
public final class ItemViewHolder extends p1_2 {
    public ItemViewHolder(View view) {
        super(view);
    }

}
