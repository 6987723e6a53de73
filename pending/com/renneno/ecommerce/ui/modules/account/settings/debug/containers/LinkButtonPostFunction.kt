/*
 * Forwards each page container it receives to the view model's postPageContainer.
 */
package com.renneno.ecommerce.ui.modules.account.settings.debug.containers

import com.renneno.ecommerce.data.api.models.PageContainer

/**
 * Implements the function type directly, so an instance works as a (PageContainer) -> Unit
 * callback.
 */
class LinkButtonPostFunction(private val viewModel: ZenraRexViewModel) :
    (PageContainer) -> Unit {
    override fun invoke(container: PageContainer) {
        viewModel.postPageContainer(container)
    }
}
