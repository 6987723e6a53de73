/*
 * View holder for a returns list header; it adds only a static DEFAULT_VALUE of 0 to
 * BaseViewHolder.
 */
package app.returns;

import android.view.View;

import app.ui.base.BaseViewHolder;

public final class ReturnsHeaderViewHolder extends BaseViewHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ReturnsHeaderViewHolder(View view) {
        super(view);
    }
}
