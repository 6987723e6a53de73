package com.renneno.ecommerce.ui.modules.giftcardlocator

/** Tabs of the gift card locator in pager order: the store list, then the map. */
enum class GiftCardLocatorTab { LIST, MAP }
