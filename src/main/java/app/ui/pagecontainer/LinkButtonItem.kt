/*
 * Wraps a page container as a link button row with flags for rows directly above and below it;
 * unlike the label and outlined buttons, its click passes a non-null string.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class LinkButtonItem(
    val container: PageContainer,
    val hasTopNeighbour: Boolean,
    val hasBottomNeighbour: Boolean,
    val onButtonClick: (String) -> Unit
) : PageContainerItem(container, PageContainerItemKind.LINK_BUTTON) {
    override fun toString(): String =
        "LinkButton(container=$container, hasTopNeighbour=$hasTopNeighbour, " +
            "hasBottomNeighbour=$hasBottomNeighbour, onButtonClick=$onButtonClick)"
}
