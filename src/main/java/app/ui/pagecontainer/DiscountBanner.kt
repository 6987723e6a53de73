/*
 * Wraps a PageContainer as a DISCOUNT_BANNER item, and taps on its items are reported through a
 * callback that takes a VitrinaLink.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class DiscountBanner(
    val container: PageContainer,
    val onItemClick: (VitrinaLink) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.DISCOUNT_BANNER)
