/*
 * Pairs a card-activation page container with two callbacks: one receives a String on activation,
 * the other receives the container for preview.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class CardActivationItem(
    val container: PageContainer,
    val onActivateClick: (String) -> Unit,
    val onPreviewClick: (PageContainer) -> Unit
) : PageContainerItem(container, PageContainerItemKind.CARD_ACTIVATION) {

    /**
     * Prints CardActivation, without Item, as its prefix.
     */
    override fun toString(): String =
        "CardActivation(container=$container, onActivateClick=$onActivateClick, onPreviewClick=$onPreviewClick)"
}
