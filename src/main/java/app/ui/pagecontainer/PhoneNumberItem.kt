/*
 * Pairs a phone-number page container with a callback that receives a String on click.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class PhoneNumberItem(
    val container: PageContainer,
    val onPhoneNumberClick: (String) -> Unit
) : PageContainerItem(container, PageContainerItemKind.PHONE_NUMBER) {

    /**
     * Prints PhoneNumber, without Item, as its prefix.
     */
    override fun toString(): String =
        "PhoneNumber(container=$container, onPhoneNumberClick=$onPhoneNumberClick)"
}
