/*
 * Pairs a parallax banner page container with the callback that receives it on a button click.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class ParallaxBannerItem(
    val container: PageContainer,
    val onButtonClick: (PageContainer) -> Unit
) : PageContainerItem(container, PageContainerItemKind.PARALLAX_BANNER) {

    /**
     * Prints ParallaxBanner, without Item, as its prefix.
     */
    override fun toString(): String =
        "ParallaxBanner(container=$container, onButtonClick=$onButtonClick)"
}
