/*
 * An AGREEMENT item of the return shipping details list that holds the agreement text, its checked
 * state, and a callback given the item and a Boolean; equality also compares the callback.
 */
package app.returns

import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.ReturnShippingDetailsItemType

internal data class AgreementItem(
    val content: String,
    val isChecked: Boolean,
    val onCheck: (AgreementItem, Boolean) -> Unit,
) : ReturnShippingDetailsItem(ReturnShippingDetailsItemType.AGREEMENT) {

    override fun toString(): String =
        "Agreement(content=$content, isChecked=$isChecked, onCheck=$onCheck)"
}
