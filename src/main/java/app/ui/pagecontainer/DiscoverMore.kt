/*
 * Wraps a PageContainer as a DISCOVER_MORE item whose callback gets the tapped DiscoverMoreItem
 * and a VitrinaLink that may be null.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class DiscoverMore(
    val container: PageContainer,
    val onItemClick: (DiscoverMoreItem, VitrinaLink?) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.DISCOVER_MORE)
