/*
 * Wraps a page container as a TAGS_CAROUSEL PageContainerItem with a tag-click callback; toString
 * prints a shorter class label.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class TagsCarouselItem(
    val container: PageContainer,
    val onTagClick: TagClick,
) : PageContainerItem(container, PageContainerItemKind.TAGS_CAROUSEL) {
    override fun toString(): String =
        "TagsCarousel(container=$container, onTagClick=$onTagClick)"
}
