/*
 * Wraps a PageContainer as a FRAME_BANNER item whose item callback receives the PageContainer
 * itself rather than a VitrinaLink.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class FrameBanner(
    val container: PageContainer,
    val onItemClick: (PageContainer) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.FRAME_BANNER)
