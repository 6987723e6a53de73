package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

/**
 * Small graphic tile item; its button click hands its image input back.
 */
data class GraphicTileSmall(
    override val container: PageContainer,
    val onButtonClick: (ComposeImageInput) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.GRAPHIC_TILE_SMALL)
