package app.returns;

import android.view.View;

import ce.p1_2;

/**
 * View holder for a single returns list row; it adds nothing to its base.
 */
public final class ReturnsItemViewHolder extends p1_2 {
    public ReturnsItemViewHolder(View view) {
        super(view);
    }
}
