/*
 * Posts the direction for a whole-container click, with navigateToUrl passed as the URL opener.
 */
package com.renneno.ecommerce.ui.modules.basketball.team

import com.renneno.ecommerce.data.api.models.PageContainer

fun BasketballTeamViewModel.onContainerClick(container: PageContainer) {
    postCommand(
        queryLinkNavigator.getDirection(
            container = container,
            openUrl = this::navigateToUrl
        )
    )
}
