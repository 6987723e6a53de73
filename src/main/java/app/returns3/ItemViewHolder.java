/*
 * Plain view holder that passes its item view to BaseViewHolder.
 */
package app.returns3;

import android.view.View;

import app.ui.base.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }

}
