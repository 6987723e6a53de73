/*
 * Marks a ProductHolder as having items when items is non-null.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import parcel.ProductHolder

internal val ProductHolder.hasItems
    get() = items != null
