/*
 * Forwards a view click to the show-all callback of a carousel item: onClick passes the item's
 * container to item.onShowAllClick.
 */
package app.ui;

import android.view.View;

import app.ui.pagecontainer.TitledCarouselItem;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final TitledCarouselItem item;

    public ClickListener(TitledCarouselItem titledCarouselItem, int i) {
        this.kind = i;
        this.item = titledCarouselItem;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 and every other kind take the same path, so the stored kind does not change the
        // outcome.
        switch (this.kind) {
            case 0:
                {
                    TitledCarouselItem item = this.item;
                    item.onShowAllClick.invoke(item.container);
                    return;
                }
            default:
                {
                    TitledCarouselItem item = this.item;
                    item.onShowAllClick.invoke(item.container);
                    return;
                }
        }
    }
}
