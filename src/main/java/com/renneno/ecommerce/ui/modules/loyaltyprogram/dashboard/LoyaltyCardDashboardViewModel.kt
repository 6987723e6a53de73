package com.renneno.ecommerce.ui.modules.loyaltyprogram.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cart5.AppPreferences
import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.data.api.models.LoyaltyCard
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CustomerRepository
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.data.repositories.SubscriptionRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import coupondirections.CouponDirections
import couponitems.CouponItemFactory
import dashboarditems.LoyaltyCardItem
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle
import loyaltydashboard.DashboardData
import mappers.LoyaltyCardListMapper
import com.renneno.ecommerce.ui.modules.loyaltyprogram.dashboard.loadData as loadDashboard

/**
 * The loyalty card dashboard's view model (declared nowhere: only its `loadData` extension is in the first commit;
 * written from it and the fragment): the customer's card, coupons (a signed-in customer's), subscription and config,
 * loaded at creation into [recyclerItems]; taps go to the older base's [event].
 */
class LoyaltyCardDashboardViewModel(
    val loyaltyCardsFetcher: DashboardFetcher<List<LoyaltyCard>>,
    val couponsFetcher: DashboardFetcher<List<Coupon>>,
    val userSession: DashboardUserSession,
    val customerRepository: CustomerRepository,
    val subscriptionRepository: SubscriptionRepository,
    val loyaltyCardFactory: LoyaltyCardItemFactory,
    val couponRecyclerItemFactory: CouponItemFactory,
    val couponMapper: CouponDirections,
) : BaseViewModel() {
    var dashboardData: DashboardData? = null
    val recyclerItems = MutableLiveData<List<RecyclerItem>>()
    val items: LiveData<List<RecyclerItem>> get() = recyclerItems

    init {
        launch { loadDashboard() }
    }
}

/** The view model as the app's view-model map makes it: the stand-in's cards, coupons, customer and config. */
fun loyaltyCardDashboardViewModel(
    cards: LoyaltyCardRepository,
    coupons: WelbeNixRepository,
    preferences: AppPreferences,
    account: AccountRepository,
    subscriptions: SubscriptionRepository,
) = LoyaltyCardDashboardViewModel(
    DashboardFetcher { cards.getLoyaltyCards() }, DashboardFetcher { coupons.getCoupons() }, DashboardUserSession(preferences),
    CustomerRepository(account), subscriptions, LoyaltyCardItemFactory(), CouponItemFactory(), CouponDirections(),
)

/** A dashboard row. */
interface RecyclerItem

/** A fetch the load waits for, one after another. */
class DashboardFetcher<T : Any>(private val fetch: suspend () -> T) {
    fun fetchAsync(): Single<T> = rxSingle(Dispatchers.Unconfined) { fetch() }
}

/** The customer's session: their token (blank for a guest) and the app language's country. */
class DashboardUserSession(private val preferences: AppPreferences) {
    val token: String get() = preferences.getAuthToken()
    val country: String get() = preferences.getAppLanguage()
}

/** The card row's card: the customer's active one, none without. */
class LoyaltyCardItemFactory {
    fun create(cards: List<LoyaltyCard>): LoyaltyCardItem? =
        LoyaltyCardListMapper.selectLoyaltyCard(cards)?.let { LoyaltyCardItem(null, it.cardCode, true) }
}

/** The customer's subscription (this version's `Customer` holds it as `subscription`). */
internal val Customer.isSubscribed get() = subscription
