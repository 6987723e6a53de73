/*
 * IO error whose message exists only as an overridden property.
 */
package com.renneno.ecommerce.data.api.exceptions

import java.io.IOException

class CouponsMergeException(override val message: String?) : IOException()
