/*
 * Wraps a page container as an avatar row; the container alone decides equality and the printed
 * form.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class AvatarItem(val container: PageContainer) :
    PageContainerItem(container, PageContainerItemKind.AVATAR) {
    override fun toString(): String = "Avatar(container=$container)"
}
