/*
 * A view holder whose constructor only passes the view to BaseViewHolder; it also exposes a
 * constant view type of 0.
 */
package app.view.holder;

import android.view.View;

import app.view.BaseViewHolder;

public final class ViewHolderCompat extends BaseViewHolder {
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public ViewHolderCompat(View view) {
        super(view);
    }
}
