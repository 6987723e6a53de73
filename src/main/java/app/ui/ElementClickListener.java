/*
 * View click listener that passes a text banner item's container to its onButtonClick. Branch 0
 * and every other branch make the same call, and both read the callback and container from the
 * holder at click time.
 */
package app.ui;

import android.view.View;
import app.ui.pagecontainer.TextBannerImageItem;

public final class ElementClickListener implements View.OnClickListener {
    public final int branch;
    public final TextBannerImageItem holder;

    public ElementClickListener(TextBannerImageItem holder, int branch) {
        this.branch = branch;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (branch) {
            case 0: {
                TextBannerImageItem holder = this.holder;
                holder.onButtonClick.invoke(holder.container);
                return;
            }
            default: {
                TextBannerImageItem holder = this.holder;
                holder.onButtonClick.invoke(holder.container);
                return;
            }
        }
    }
}
