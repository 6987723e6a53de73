package taxonomy.category

import com.renneno.ecommerce.data.api.models.TaxonomyContainer
import com.renneno.ecommerce.data.api.models.TaxonomyContainerElement
import com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryListItemType

/**
 * List row for an app stories container; the callback receives the clicked element.
 */
data class AppStoriesItem(
    val container: TaxonomyContainer,
    val onItemClickCallback: (TaxonomyContainerElement) -> Unit
) : TaxonomyCategoryListItem(TaxonomyCategoryListItemType.APPSTORIES) {
    /**
     * Leaves out the class name so log output shows the short "AppStories" label.
     */
    override fun toString(): String =
        "AppStories(container=$container, onItemClickCallback=$onItemClickCallback)"
}
