/*
 * Wraps a PageContainer as a STYLIZATION item whose show-all callback receives this instance and a
 * VitrinaLink that may be null.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class Stylization(
    val container: PageContainer,
    val onShowAllClick: (Stylization, VitrinaLink?) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.STYLIZATION)
