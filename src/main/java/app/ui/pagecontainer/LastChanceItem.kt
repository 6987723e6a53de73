package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

/**
 * Equality includes the callback, so a new lambda instance makes otherwise identical items differ.
 */
data class LastChanceItem(
    val container: PageContainer,
    val onItemClick: (String?) -> Unit
) : PageContainerItem(container, PageContainerItemKind.LAST_CHANCE) {
    /** What the row does when its countdown ends (PageContainerComposeViewHolder); not part of equals or copy. */
    var onTimerFinish: () -> Unit = {}

    /**
     * The printed name omits the Item suffix.
     */
    override fun toString(): String = "LastChance(container=$container, onItemClick=$onItemClick)"
}
