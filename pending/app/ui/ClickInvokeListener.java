/*
 * Adapts a ParallaxBannerItem's onButtonClick handler to an Android View click listener, passing
 * the item's container to the handler.
 */
package app.ui;

import android.view.View;

import app.ui.pagecontainer.ParallaxBannerItem;

public final class ClickInvokeListener implements View.OnClickListener {
    public final int kind;
    public final ParallaxBannerItem target;

    public ClickInvokeListener(ParallaxBannerItem parallaxBannerItem, int kind) {
        this.kind = kind;
        this.target = parallaxBannerItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both kinds take the same path, so the kind given to the constructor does not change what
        // a click does.
        switch (kind) {
            case 0:
                this.target.onButtonClick.invoke(this.target.container);
                break;
            default:
                this.target.onButtonClick.invoke(this.target.container);
                break;
        }
    }
}
