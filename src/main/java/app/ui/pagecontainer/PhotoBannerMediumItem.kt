/*
 * Pairs a medium photo banner page container with the callback that receives it on click.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class PhotoBannerMediumItem(
    @JvmField val container: PageContainer,
    @JvmField val onContainerClick: (PageContainer) -> Unit
) : PageContainerItem(container, PageContainerItemKind.PHOTO_BANNER_MEDIUM) {

    override fun toString(): String =
        "PhotoBannerMedium(container=$container, onButtonClick=$onContainerClick)"
}
