/*
 * Turns one untyped value from a UI callback into a typed screen event and forwards it. An
 * EventMapper is built once with an integer kind and a sink. Each call casts the argument to the
 * type that kind expects, wraps it in the matching event class and hands the event to the sink.
 * Because kind is a val, an instance keeps the same mapping for its whole life. An argument of the
 * wrong type, or null, makes the cast throw before the sink is called.
 */
package order.navigation

import app.compose3.OpenAnswerChanged
import app.compose3.PhoneNumberChanged
import app.events.OnBuyProductClick
import app.events.OnProductClick
import app.navigation5.UrlLinkClicked
import app.ui.screens2.CityClicked
import app.ui.screens2.SearchQueryChanged
import app.ui.screens2.StoreMarkerClicked
import app.ui.screens2.TabChanged
import basketball.SwitchToLevel
import claim.AccountHolderChange
import claim.BankAccountNumberChange
import claim.ClaimDescriptionChange
import com.renneno.ecommerce.data.api.models.BasketballLevel
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListPageType
import com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorTab
import entry.EntrySubmitted
import entry.EntryTextChanged
import entry.EntryTextConfirmed
import presentation.NearbyStoreClicked
import ranking.RankingTabClicked

/**
 * Wraps the received value into the event selected by [kind] and passes it to [callback].
 */
class EventMapper(
    val kind: Int,
    val callback: (Any) -> Unit,
) : (Any?) -> Unit {
    /**
     * Dispatch runs on every call, not in the constructor. For example, EventMapper(1, sink)("A1")
     * calls sink with OrderClicked("A1"), and EventMapper(0, sink) given an OrderListPageType
     * sends OrderListPageChanged.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> callback(OrderListPageChanged(o as OrderListPageType))
            1 -> callback(OrderClicked(o as String))
            2 -> callback(OrderPaymentClicked(o as String))
            3 -> callback(OrderProductClicked(o as String))
            4 -> callback(OrderNumberCopied(o as String))
            // Kinds 5 to 7 build the same events as kinds 1 to 3, so callers that differ only in
            // kind reach the same handler.
            5 -> callback(OrderClicked(o as String))
            6 -> callback(OrderPaymentClicked(o as String))
            7 -> callback(OrderProductClicked(o as String))
            8 -> callback(SwitchToLevel(o as BasketballLevel))
            9 -> callback(ClaimDescriptionChange(o as String))
            10 -> callback(BankAccountNumberChange(o as String))
            11 -> callback(AccountHolderChange(o as String))
            12 -> callback(NearbyStoreClicked(o as String))
            // this variant takes a value that can never exist
            13 -> o as Nothing
            14 -> callback(OnProductClick(o as Product))
            15 -> callback(OnBuyProductClick(o as Product))
            // Kinds 16 and 17 repeat the events of kinds 14 and 15.
            16 -> callback(OnProductClick(o as Product))
            17 -> callback(OnBuyProductClick(o as Product))
            18 -> callback(TabChanged(o as GiftCardLocatorTab))
            19 -> callback(CityClicked(o as String))
            20 -> callback(SearchQueryChanged(o as String))
            21 -> callback(StoreMarkerClicked(o as RenneNoStore))
            // The argument is still checked to be a String, and a wrong type throws, but the sink
            // then receives the EntrySubmitted object itself.
            22 -> {
                // the text itself is not passed on
                o as String
                callback(EntrySubmitted)
            }
            23 -> callback(EntryTextChanged(o as String))
            24 -> callback(EntryTextConfirmed(o as String))
            25 -> callback(RankingTabClicked(o as String))
            26 -> callback(UrlLinkClicked(o as String))
            27 -> callback(OpenAnswerChanged(o as String))
            // 28 and any other kind
            else -> callback(PhoneNumberChanged(o as String))
        }
    }
}
