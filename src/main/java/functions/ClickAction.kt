package functions

import app.ui.pagecontainer.TitledCarousel
import app.ui.pagecontainer.withQueryLink
import com.renneno.ecommerce.data.api.models.PageElement

/**
 * An element's tap in a titled carousel (TitledCarouselViewHolder, its case 9): the carousel's element callback gets
 * the container retargeted to the element's link, and the element.
 */
class ClickAction(private val case: Int, private val item: TitledCarousel) : (PageElement) -> Unit {
    override fun invoke(element: PageElement) {
        check(case == 9) { "No click for case $case" }
        item.onElementClick(withQueryLink(item.container, element.queryLink), element)
    }
}
