/*
 * Adapts a single untyped argument into what a screen's callback expects, with a kind fixed per
 * instance choosing one of many mappings. Most kinds wrap the argument in an event object from a
 * feature package; kinds 0 and 1 pass an id instead, and kind 23 passes on what b() returns. Each
 * branch casts x to the one type it needs, so the caller must pair the kind with a matching
 * argument or the cast throws. The callback runs once per call, and only after the mapping has
 * succeeded.
 */
package app.ui

import account.nav.ActivityClicked
import account.nav.CalendarEventSelected
import account.nav.CampaignClicked
import account.nav.CouponClicked
import account.nav.CouponPageClicked
import account.nav.DateSelected
import androidx.compose.ui.focus.FocusStateImpl
import app.agreement.AgreementSelected
import app.agreement.AllAgreementsToggled
import app.cart.AddToCartClick
import app.cart.ProductClick
import app.compose.lambdas.CalendarEvent2
import app.deliverypoints.DeliveryPointClicked
import app.deliverypoints.LocationPermissionsResult
import app.deliverypoints.SearchAreaClicked
import app.deliverypoints2.SearchInputFocused
import app.deliverypoints2.SearchQueryChanged
import app.ecommerce.ui2.FilterOnlyAvailableChanged
import app.rma.RmaCodeClicked
import app.rma.RmaNumberClicked
import app.storemap.AppLatLng
import app.ui.compose2.PageClicked
import app.ui.compose2.ProductAddToCartClicked
import app.ui.compose2.ProductClicked
import app.ui.screens.CategoryClicked
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsPageType
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryPageType
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel
import java.time.LocalDate
import military.SpecialForceCleared
import military.SpecialForceSelected

/**
 * kind never changes after construction; callback receives whatever the chosen branch builds.
 */
internal class MappingFunction(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : Function1<Any?, Unit> {

    /**
     * Only kinds 0 to 28 have their own branch; any other value, negative ones included, is
     * treated as a page click.
     */
    override fun invoke(x: Any?) {
        when (kind) {
            // Kinds 0 and 1 forward the item's id itself rather than an event wrapping it.
            0 -> callback((x as InstagramFeedItemUiModel).id)
            1 -> callback((x as PageElement).id)
            2 -> callback(CategoryClicked(categoryId = x as Int))
            3 -> callback(
                DeliveryPointClicked(
                    deliveryPoint = x as DeliveryPointUiModel
                )
            )
            4 -> callback(SearchAreaClicked(searchLocation = x as AppLatLng))
            // isGranted is true when any map value is true; an empty map gives false, and a
            // non-Boolean value met before the first true fails the cast.
            5 -> callback(
                LocationPermissionsResult(
                    isGranted = (x as Map<*, *>).values.any { it as Boolean }
                )
            )
            6 -> callback(FilterOnlyAvailableChanged(isChecked = x as Boolean))
            7 -> callback(DateSelected(selectedDate = x as LocalDate))
            8 -> callback(
                CalendarEventSelected(
                    event = x as CalendarEvent2
                )
            )
            9 -> callback(CampaignClicked(clickableUrl = x as String))
            10 -> callback(
                CouponPageClicked(
                    type = x as AccountCouponsPageType
                )
            )
            11 -> callback(CouponClicked(voucherId = x as String))
            12 -> callback(ActivityClicked(voucherId = x as String))
            13 -> callback(RmaNumberClicked(rmaId = x as String))
            14 -> callback(RmaCodeClicked(invitationCode = x as String))
            15 -> callback(
                AllAgreementsToggled(
                    isChecked = x as Boolean
                )
            )
            16 -> callback(
                AgreementSelected(agreementId = x as String)
            )
            17 -> callback(
                ProductClick(product = x as Product)
            )
            18 -> callback(
                AddToCartClick(product = x as Product)
            )
            19 -> callback(
                SearchQueryChanged(query = x as String)
            )
            20 -> callback(
                SearchInputFocused(
                    isFocused = x as Boolean
                )
            )
            // Uses the deliverypoints2 event class, unlike kind 3; kind 22 maps the same way.
            21 -> callback(
                app.deliverypoints2.DeliveryPointClicked(
                    deliveryPoint = x as DeliveryPointUiModel
                )
            )
            22 -> callback(
                app.deliverypoints2.DeliveryPointClicked(
                    deliveryPoint = x as DeliveryPointUiModel
                )
            )
            23 -> callback(
                (x as FocusStateImpl).b()
            )
            // Same any-true rule as kind 5, built as the deliverypoints2 event.
            24 -> callback(
                app.deliverypoints2.LocationPermissionsResult(
                    isGranted = (x as Map<*, *>).values.any { e -> e as Boolean }
                )
            )
            25 -> callback(
                SpecialForceSelected(id = x as String)
            )
            // The string is only checked by the cast; the event carries no data from it.
            26 -> {
                x as String
                callback(
                    SpecialForceCleared
                )
            }
            27 -> callback(
                ProductClicked(product = x as Product)
            )
            28 -> callback(
                ProductAddToCartClicked(product = x as Product)
            )
            else -> callback(
                PageClicked(pageType = x as RmaHistoryPageType)
            )
        }
    }
}
