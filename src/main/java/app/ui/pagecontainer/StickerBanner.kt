/*
 * Wraps a PageContainer as a STICKER_BANNER item whose button callback is given a VitrinaLink
 * rather than the container itself.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class StickerBanner(
    val container: PageContainer,
    val onButtonClick: (VitrinaLink) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.STICKER_BANNER)
