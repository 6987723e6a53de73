/*
 * Wraps a PageContainer as an ELITE_ACTIVATE_BANNER item, a kind not named after the class, with a
 * button callback taking a VitrinaLink.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class EliteB2BBanner(
    val container: PageContainer,
    val onButtonClick: (VitrinaLink) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.ELITE_ACTIVATE_BANNER)
