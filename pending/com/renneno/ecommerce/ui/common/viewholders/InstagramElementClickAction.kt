/*
 * Forwards a clicked page element, along with the item's data, to the listener held by the given
 * InstagramItem.
 */
package com.renneno.ecommerce.ui.common.viewholders

import com.renneno.ecommerce.data.api.models.PageElement
import g7.InstagramItem

class InstagramElementClickAction(private val item: InstagramItem) : (PageElement) -> Unit {
    override fun invoke(pageElement: PageElement) {
        item.listener.onElementClick(pageElement, item.data)
    }
}
