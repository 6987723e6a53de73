package com.renneno.ecommerce.ui.modules.account.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.domain.cart.CartUseCases
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import couponitems.CouponItemFactory
import couponlist.ShowAllCouponsEvent
import navigation.NavigationEvent

/**
 * The carousel's coupons screen (declared nowhere; written from [loadData], its actions and the fragment's calls): the
 * customer's coupons in groups by [CouponsGroupType] under a header, loaded when the screen's [searchQuery] isn't
 * blank; an online coupon goes to the cart, another opens its details, a group's "Show all" opens the coupon list.
 */
class CouponsViewModel(
    val welbeNixRepository: WelbeNixRepository,
    val cartManager: CartUseCases,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val loading = MutableLiveData(false)
    val couponGroups = MutableLiveData<List<Any>>()
    val items: LiveData<List<Any>> = couponGroups
    val couponApplied = MutableLiveData<Unit>()
    val shareCode = MutableLiveData<String>()
    /** The group whose coupons are all to be shown. */
    val eventOpenList = MutableLiveData<CouponsGroupType>()
    /** A link to open in the browser (nothing here sets it). */
    val eventGoToWeb = MutableLiveData<String>()

    /** The screen's query, its `query` argument. */
    val searchQuery = SearchQuery(savedStateHandle)
    val itemFactory = CouponItemFactory()
    val directions = CouponsDirections

    init {
        runAction(actionName = "load_data", showLoading = true) { loadData() }
    }

    fun runAction(actionName: String, showLoading: Boolean, block: suspend () -> Unit) =
        launchInViewModelScope(actionName) { block() }

    /** Directions (an action id's [NavigationEvent] among them) are followed; a group's "Show all" opens its list. */
    fun navigate(event: Any) {
        when (event) {
            is NavDirections -> postCommand(event)
            is ShowAllCouponsEvent -> eventOpenList.value = event.type
        }
    }

    class SearchQuery(private val savedStateHandle: SavedStateHandle) {
        fun currentQuery(): String = savedStateHandle.get<String>("query").orEmpty()
    }
}
