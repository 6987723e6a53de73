/*
 * Declares the TEXT_BANNER_IMAGE item; its button handler receives the whole PageContainer, and
 * both fields are JvmField.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class TextBannerImageItem(
    @JvmField val container: PageContainer,
    @JvmField val onButtonClick: (PageContainer) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.TEXT_BANNER_IMAGE)
