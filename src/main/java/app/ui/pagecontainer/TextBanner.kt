/*
 * Declares the TEXT_BANNER page item, whose button handler receives a String instead of the
 * container.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class TextBanner(
    val container: PageContainer,
    val onButtonClick: (String) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.TEXT_BANNER)
