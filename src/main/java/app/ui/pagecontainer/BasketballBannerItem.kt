/*
 * Wraps a page container as a basketball banner row whose click callback receives a nullable
 * string.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class BasketballBannerItem private constructor(
    val container: PageContainer,
    val showRightArrow: Boolean,
    val onContainerClick: (String?) -> Unit
) : PageContainerItem(container, PageContainerItemKind.BASKETBALL_BANNER) {

    /**
     * This is the only public constructor, so callers building the item get showRightArrow set to
     * true.
     */
    constructor(container: PageContainer, onContainerClick: (String?) -> Unit) :
        this(container, true, onContainerClick)

    override fun toString(): String =
        "BasketballBanner(container=$container, showRightArrow=$showRightArrow, onContainerClick=$onContainerClick)"
}
