/*
 * Pairs a clickable-code page container with a button callback and a flag for whether the code is
 * claimed.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class ClickableCodeItem(
    val container: PageContainer,
    val onButtonClick: (PageContainer) -> Unit,
    val isClaimed: Boolean,
) : PageContainerItem(container, PageContainerItemKind.CLICKABLE_CODE_COMPONENT) {

    // Hash and text follow the order container, isClaimed, onButtonClick.
    override fun hashCode(): Int {
        // The generated equals still compares the same three values, so equal items hash alike;
        // for example, a container hash of 10 with isClaimed true gives 10*31+1231 = 1541, then
        // 1541*31 plus the callback's hash.
        var result = container.hashCode()
        result = result * 31 + isClaimed.hashCode()
        return result * 31 + onButtonClick.hashCode()
    }

    override fun toString(): String =
        "ClickableCodeComponent(container=$container, isClaimed=$isClaimed, onButtonClick=$onButtonClick)"
}
