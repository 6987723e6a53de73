/*
 * Wraps a PageContainer as an EXTERNAL_LINK item whose button callback receives the PageContainer
 * itself rather than a VitrinaLink.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class ExternalLink(
    val container: PageContainer,
    val onButtonClick: (PageContainer) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.EXTERNAL_LINK)
