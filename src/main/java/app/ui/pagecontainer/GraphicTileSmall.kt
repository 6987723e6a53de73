/*
 * Declares the GRAPHIC_TILE_SMALL item; its button handler receives the whole PageContainer, and
 * both fields are JvmField.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class GraphicTileSmallItem(
    @JvmField val container: PageContainer,
    @JvmField val onButtonClick: (PageContainer) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.GRAPHIC_TILE_SMALL)
