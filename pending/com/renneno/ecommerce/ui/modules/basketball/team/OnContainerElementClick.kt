/*
 * Turns a click on an element inside a container into a navigation command, built with the arrow
 * shown and navigateToUrl handling element URLs.
 */
package com.renneno.ecommerce.ui.modules.basketball.team

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement

fun BasketballTeamViewModel.onContainerElementClick(
    element: PageElement,
    container: PageContainer
) {
    postCommand(
        queryLinkNavigator.navigateToContainerElement(
            container = container,
            element = element,
            showArrow = true,
            navigateToElementUrl = ::navigateToUrl
        )
    )
}
