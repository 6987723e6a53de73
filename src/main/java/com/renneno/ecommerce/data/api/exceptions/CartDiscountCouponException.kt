/*
 * IO error that keeps its message and cause in overridden properties instead of passing them to
 * the IOException constructor.
 */
package com.renneno.ecommerce.data.api.exceptions

import java.io.IOException

class CartDiscountCouponException(
    override val message: String?,
    override val cause: Throwable?,
) : IOException()
