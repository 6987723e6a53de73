/*
 * A View.OnClickListener that passes a photo banner item's page container to the item's
 * onContainerClick callback. Kinds 0 and 1 forward the container unchanged. Any other kind
 * forwards a copy that PageContainerCopy.withQueryLink builds from the container and its photo
 * query link.
 */
package app.ui;

import android.view.View;

import app.ui.pagecontainer.PhotoBannerMediumItem;

import com.renneno.ecommerce.data.api.models.PageContainer;
import app.ui.pagecontainer.PageContainerCopy;

public final class ClickForwarder implements View.OnClickListener {
    public final int kind;
    public final PhotoBannerMediumItem item;

    /**
     * The item supplies both the container and the callback, and both are read at click time
     * rather than at construction.
     */
    public ClickForwarder(PhotoBannerMediumItem photoBannerMediumItem, int kind) {
        this.kind = kind;
        this.item = photoBannerMediumItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PhotoBannerMediumItem photoBannerMediumItem = this.item;
                photoBannerMediumItem.onContainerClick.invoke(photoBannerMediumItem.container);
                return;
            case 1:
                PhotoBannerMediumItem photoBannerMediumItem2 = this.item;
                photoBannerMediumItem2.onContainerClick.invoke(photoBannerMediumItem2.container);
                return;
            default:
                PhotoBannerMediumItem photoBannerMediumItem3 = this.item;
                PageContainer pageContainer = photoBannerMediumItem3.container;
                // Copies the container with its photo link in place of the default target before
                // forwarding.
                photoBannerMediumItem3.onContainerClick.invoke(PageContainerCopy.withQueryLink(pageContainer, pageContainer.getPhotoQueryLink()));
                return;
        }
    }
}
