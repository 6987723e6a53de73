package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

/**
 * Text banner item; its button click reports the page anchor to open.
 */
data class TextBanner(
    override val container: PageContainer,
    val onButtonClick: (PageAnchor) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.TEXT_BANNER)
