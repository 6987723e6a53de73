package shipping

import app.base2.ProductInfoEvent

/** The shipping info's "find the closest shop" (written from its handler). */
object ClosestShopClicked : ProductInfoEvent

/** Load the shipping info again (written from its handler). */
object RetryClicked : ProductInfoEvent
