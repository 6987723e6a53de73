package app.returns;

import android.view.View;

import ce.p1_2;

/**
 * View holder for the returns list header; it adds nothing beyond the base.
 */
public final class ReturnsHeaderViewHolder extends p1_2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ReturnsHeaderViewHolder(View view) {
        super(view);
    }
}
