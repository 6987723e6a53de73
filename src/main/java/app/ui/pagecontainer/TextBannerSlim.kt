/*
 * Declares the TEXT_BANNER_SLIM page item, whose button handler receives a PageAnchor rather than
 * the container.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class TextBannerSlim(
    val container: PageContainer,
    val onButtonClick: (PageAnchor) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.TEXT_BANNER_SLIM)
