/*
 * Declares the TITLED_CAROUSEL item with two handlers: a PageAnchor for show-all and
 * ComposeImageInput plus optional Action per element.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class TitledCarousel(
    val container: PageContainer,
    val onShowAllClick: (PageAnchor) -> Unit,
    val onElementClick: (ComposeImageInput, Action?) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.TITLED_CAROUSEL)
