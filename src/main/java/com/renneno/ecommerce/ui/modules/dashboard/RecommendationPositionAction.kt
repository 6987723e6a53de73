/*
 * Binds a fixed position into a no-argument action that calls the owner's onItemClick with that
 * position when invoked.
 */
package com.renneno.ecommerce.ui.modules.dashboard

import pagecontainers.RecommendationListener

class RecommendationPositionAction(
    private val owner: RecommendationListener,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        owner.onItemClick(position)
    }
}
