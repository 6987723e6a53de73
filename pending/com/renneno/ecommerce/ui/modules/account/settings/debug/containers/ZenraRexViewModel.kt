/*
 * Supplies data for the debug container screen. init calls loadData once per view model instance.
 * That starts one job, which fetches bestsellers and then page containers in sequence and posts
 * each result into its LiveData. postPageContainer resolves a container into a command through the
 * navigator and passes it to BaseViewModel's postCommand.
 */
package com.renneno.ecommerce.ui.modules.account.settings.debug.containers

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.core.util.QueryLinkNavigator

class ZenraRexViewModel @ViewModelInject constructor(
    private val productRepository: ProductRepository,
    private val screenRepository: ScreenRepository,
    private val queryLinkNavigator: QueryLinkNavigator,
) : BaseViewModel() {

    val bestsellers = MutableLiveData<List<Product>>()

    val pageContainers = MutableLiveData<List<PageContainer>>()

    init {
        loadData()
    }

    private fun loadData() {
        launchJob("bestsellers", true) {
            // postValue may be called from any thread. Because both fetches run in one block, an
            // exception from getBestsellers means getPageContainers is never called.
            bestsellers.postValue(productRepository.getBestsellers())
            pageContainers.postValue(screenRepository.getPageContainers())
        }
    }

    fun postPageContainer(container: PageContainer) {
        postCommand(queryLinkNavigator.resolveContainer(container))
    }
}
