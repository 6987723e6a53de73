/*
 * A Serializable snapshot of the current item index plus Int-keyed reasons and quantities.
 */
package com.renneno.ecommerce.ui.modules.returns.common.reasons

import java.io.Serializable

data class ReturnsReasonsState(
    val itemIndex: Int,
    val reasons: Map<Int, ReturnsReason>,
    val quantities: Map<Int, Int>,
) : Serializable
