/*
 * Clickable link row of the returns success list, typed as LINK.
 */
package app.returns3

import com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnsSuccessItemType

internal data class Link(
    val linkRes: Int,
    val onItemClick: () -> Unit,
) : ReturnsSuccessInstruction(ReturnsSuccessItemType.LINK)
