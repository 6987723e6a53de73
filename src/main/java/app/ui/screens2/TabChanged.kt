/*
 * Gift card locator event that carries the newly selected tab.
 */
package app.ui.screens2

import com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorTab

data class TabChanged(val tab: GiftCardLocatorTab) : GiftCardLocatorEvent
