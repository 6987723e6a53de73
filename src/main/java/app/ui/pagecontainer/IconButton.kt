/*
 * Declares the ICON_BUTTON page item, whose click handler receives a PageAnchor rather than the
 * container.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class IconButton(
    val container: PageContainer,
    val onContainerClick: (PageAnchor) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.ICON_BUTTON)
