package com.renneno.ecommerce.util

import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.PageContainer
import navigation.QueryLinkNavigator

/** Another version's container navigator (declared nowhere; written from the old product screen's text banner): the build's rule. */
class CategoryNavigator(private val navigator: QueryLinkNavigator) {
    /** A container's link: an outside address goes to [openUrl], a query link opens its products. */
    fun getDirections(container: PageContainer, openUrl: (String?) -> Unit): NavDirections? = navigator.getDirection(container, openUrl)
}
