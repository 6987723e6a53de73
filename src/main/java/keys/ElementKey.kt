package keys

import com.renneno.ecommerce.data.api.models.PageElement

/** A lazy list's key of an element (UsefulInStoreItems2 hands it the element at an index). */
typealias ElementKey = (PageElement) -> Any
