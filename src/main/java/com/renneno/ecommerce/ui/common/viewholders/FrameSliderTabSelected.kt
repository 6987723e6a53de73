/*
 * Passes a page element's name to onTabSelected; a null element or null name does nothing.
 */
package com.renneno.ecommerce.ui.common.viewholders

import com.renneno.ecommerce.data.api.models.PageElement
import app.ui.pagecontainer.FrameSliderItem

private fun FrameSliderItem.tabSelected(element: PageElement?) {
    element?.elementName?.let { onTabSelected(it) }
}
