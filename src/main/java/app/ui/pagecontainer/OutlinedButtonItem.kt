/*
 * Wraps a page container as an outlined button row carrying top and bottom neighbour flags; both
 * flags take part in equals, so a neighbour change produces a different item.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class OutlinedButtonItem(
    val container: PageContainer,
    val hasTopNeighbour: Boolean,
    val hasBottomNeighbour: Boolean,
    val onButtonClick: (String?) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.OUTLINED_BUTTON) {
    override fun toString(): String =
        "OutlinedButton(container=$container, hasTopNeighbour=$hasTopNeighbour, " +
            "hasBottomNeighbour=$hasBottomNeighbour, onButtonClick=$onButtonClick)"
}
