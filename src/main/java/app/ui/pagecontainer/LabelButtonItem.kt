/*
 * Wraps a page container as a label button row that records whether other rows sit directly above
 * and below it, and whose clicks pass a nullable string.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class LabelButtonItem(
    val container: PageContainer,
    val hasTopNeighbour: Boolean,
    val hasBottomNeighbour: Boolean,
    val onButtonClick: (String?) -> Unit
) : PageContainerItem(container, PageContainerItemKind.LABEL_BUTTON) {
    override fun toString(): String =
        "LabelButton(container=$container, hasTopNeighbour=$hasTopNeighbour, " +
            "hasBottomNeighbour=$hasBottomNeighbour, onButtonClick=$onButtonClick)"
}
