/*
 * Wraps a PageContainer as a ROUNDED_BANNER item whose whole-container click callback is given a
 * VitrinaLink rather than the container.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class RoundedBanner(
    val container: PageContainer,
    val onContainerClick: (VitrinaLink) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.ROUNDED_BANNER)
