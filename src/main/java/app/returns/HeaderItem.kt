/*
 * A HEADER item of the return shipping details list that holds a title string resource and an
 * optional description resource, null by default.
 */
package app.returns

import androidx.annotation.StringRes
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.ReturnShippingDetailsItemType

internal data class HeaderItem(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int? = null,
) : ReturnShippingDetailsItem(ReturnShippingDetailsItemType.HEADER) {

    override fun toString(): String =
        "Header(titleRes=$titleRes, descriptionRes=$descriptionRes)"
}
