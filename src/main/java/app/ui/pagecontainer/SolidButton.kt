/*
 * Wraps a PageContainer as a SOLID_BUTTON item with flags for whether it has a top and a bottom
 * neighbour. Its click callback receives this instance.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class SolidButton(
    val container: PageContainer,
    val hasTopNeighbour: Boolean,
    val hasBottomNeighbour: Boolean,
    val onButtonClick: (SolidButton) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.SOLID_BUTTON)
