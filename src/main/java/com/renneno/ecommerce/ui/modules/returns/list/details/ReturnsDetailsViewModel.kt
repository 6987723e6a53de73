/*
 * Loads one return's details from the repository as soon as the view model is created and
 * publishes them as a single list: a header item first, then one item for each product of the
 * return's first order. The loading flag is set before the request and cleared after it, whether
 * it succeeds or fails.
 */
package com.renneno.ecommerce.ui.modules.returns.list.details

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import returnsdetails.DetailsArgs
import returnsdetails.DetailsHeaderItem
import returnsdetails.DetailsOrderItem
import utils.DateUtils

@HiltViewModel
class ReturnsDetailsViewModel @Inject internal constructor(
    private val repository: RmaRepository,
    private val args: DetailsArgs,
) : BaseViewModel() {

    val items = MutableLiveData<List<Any>>()

    init {
        loadData()
    }

    override fun loadData() {
        launch {
            isLoading.value = true

            runCatching {
                // The return's id must be set; a null id throws inside runCatching, and
                // handleError receives it.
                repository.getOnlineRmaDetails(args.rma.id!!)
            }.onFailure {
                handleError(it)
            }.onSuccess { details ->
                // The header is built from the loaded details and the return passed in the arguments
                val header = DetailsHeaderItem(
                    details,
                    args.rma,
                    args.rma.createdAt?.let { DateUtils.format(it, "dd.MM.yyyy") }.orEmpty(),
                )

                // Only the first order's items are shown; with no orders or no items, the list
                // holds just the header.
                val orderItems = args.rma.orders?.firstOrNull()?.items.orEmpty()

                items.value = buildList {
                    add(header)
                    addAll(orderItems.map { DetailsOrderItem(it) })
                }
            }

            isLoading.value = false
        }
    }
}
