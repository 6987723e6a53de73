/*
 * Callable that, when invoked, navigates with the pop action through the view model's
 * NavController.
 */
package com.renneno.ecommerce.ui.modules.reviewadd

import common.navigate
import pl.com.renneno.ecommerce.R

class PopBackNavigation(private val viewModel: ReviewAddViewModel) : () -> Unit {

    override fun invoke() {
        navigate(R.id.action_pop, viewModel.navController)
    }

}
