/*
 * Numbered instruction row for the returns success list, with a text resource and optional text.
 */
package app.returns3

import com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnsSuccessItemType

internal data class Item(
    val number: Int,
    val contentRes: Int,
    val content: String?,
) : ReturnsSuccessInstruction(ReturnsSuccessItemType.ITEM)
