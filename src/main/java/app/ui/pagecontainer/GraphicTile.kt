/*
 * Declares the GRAPHIC_TILE page item; its button handler receives a ComposeImageInput for the
 * clicked tile.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class GraphicTile(
    val container: PageContainer,
    val onButtonClick: (ComposeImageInput) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.GRAPHIC_TILE)
