/*
 * View holder for returns list items that passes its view straight to BaseViewHolder.
 */
package app.returns;

import android.view.View;

import app.ui.base.BaseViewHolder;

public final class ReturnsItemViewHolder extends BaseViewHolder {
    public ReturnsItemViewHolder(View view) {
        super(view);
    }
}
