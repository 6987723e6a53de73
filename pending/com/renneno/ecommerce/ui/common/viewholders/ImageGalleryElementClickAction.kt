/*
 * Forwards a clicked page element, along with the item's data, to the listener held by the given
 * ImageGalleryItem.
 */
package com.renneno.ecommerce.ui.common.viewholders

import com.renneno.ecommerce.data.api.models.PageElement
import g7.ImageGalleryItem

class ImageGalleryElementClickAction(
    private val item: ImageGalleryItem
) : (PageElement) -> Unit {
    override fun invoke(element: PageElement) {
        item.listener.onElementClick(element, item.data)
    }
}
