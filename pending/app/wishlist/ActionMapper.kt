/*
 * Turns an untyped callback value into a typed screen event. The constructor fixes an integer
 * selector, and each invoke casts the incoming value to the type that selector expects, wraps it
 * in the matching event and forwards it to the handler. A mapper built for one selector must
 * therefore only receive values of that selector's type. Only selector 10 hands the handler's
 * result back to the caller; every other selector returns Unit.
 */
package app.wishlist

import android.content.Context
import android.view.View
import app.coupons.CodeChanged
import app.coupons.CouponClicked
import app.coupons.PromotionalActivityClicked
import app.coupons.TabClicked
import app.donation.summary.DateSelected
import app.donation.summary.LinkClicked
import app.loyalty.info.TabClicked as LoyaltyTabClicked
import app.navigation.CarouselAddToCartClicked
import app.navigation.CarouselProductClicked
import app.navigation.GalleryMediaClicked
import app.navigation.TechnologyClicked
import app.navigation.TechnologyUiModel
import app.navigation.VideoEnded
import app.personalization.filters.KidsKindChipClicked
import app.personalization.filters.KindChipClicked
import app.personalization.filters.NicknameChanged
import app.product.carousel.AddToCartClick
import app.product.carousel.ProductClick
import app.ui.base.AccountHolderChange
import app.ui.base.BankAccountNumberChange
import app.ui.filters.SizeClicked
import availability.EmailChanged
import availability.OnRegulationLinkClicked
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsPageType
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoTab
import com.renneno.ecommerce.ui.modules.account.personalization.filters.user.FilterDashboardKidsKind
import com.renneno.ecommerce.ui.modules.account.personalization.filters.user.FilterDashboardKind
import pl.com.renneno.ecommerce.R
import java.time.Instant

/** Wraps the input into the event selected by [type] and passes it to [handler]. */
internal class ActionMapper(
    private val type: Int,
    private val handler: (Any?) -> Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Selectors above 28, and negative ones, fall through to else and are treated as a
        // video-ended String. A value of the wrong class fails with ClassCastException; for
        // example, selector 5 given a String throws before the handler runs.
        when (type) {
            // Selectors 0 and 2 produce the same ListingProductClicked event, and 1 and 3 the same
            // ListingAddToCartClicked; WishlistGridBuilder uses 2 and 3.
            0 -> handler(ListingProductClicked(value as Product))
            1 -> handler(ListingAddToCartClicked(value as Product))
            2 -> handler(ListingProductClicked(value as Product))
            3 -> handler(ListingAddToCartClicked(value as Product))
            // Forwards the object stored under the view's binding_reference tag as it is, not
            // wrapped in an event; a view without that tag fails the non-null cast.
            4 -> handler((value as View).getTag(R.id.binding_reference) as Any)
            5 -> handler(SizeClicked(value as Int))
            6 -> handler(CodeChanged(value as String))
            7 -> handler(TabClicked(value as AccountCouponsPageType))
            8 -> handler(CouponClicked(value as String))
            9 -> handler(PromotionalActivityClicked(value as String))
            // Here the handler acts as a view factory: it receives the Context, and its result,
            // cast to View, is returned instead of Unit.
            10 -> return handler(value as Context) as View
            11 -> handler(LoyaltyTabClicked(value as LoyaltyInfoTab))
            12 -> handler(NicknameChanged(value as String))
            // The Int is an ordinal into FilterDashboardKind.entries, so 0 selects the first
            // declared entry and an index outside the entries throws IndexOutOfBoundsException; 14
            // works the same way for FilterDashboardKidsKind.
            13 -> handler(KindChipClicked(FilterDashboardKind.entries[value as Int]))
            14 -> handler(KidsKindChipClicked(FilterDashboardKidsKind.entries[value as Int]))
            15 -> handler(OnRegulationLinkClicked(value as String))
            16 -> handler(EmailChanged(value as String))
            17 -> handler(AccountHolderChange(value as String))
            18 -> handler(BankAccountNumberChange(value as String))
            19 -> handler(ProductClick(value as Product))
            20 -> handler(AddToCartClick(value as Product))
            21 -> handler(LinkClicked(value as String))
            22 -> handler(DateSelected(value as Instant))
            23 -> handler(TechnologyClicked(value as TechnologyUiModel))
            24 -> handler(CarouselAddToCartClicked(value as Product))
            // Selectors 25 and 26 build the same event, as do 24 and 27.
            25 -> handler(CarouselProductClicked(value as Product))
            26 -> handler(CarouselProductClicked(value as Product))
            27 -> handler(CarouselAddToCartClicked(value as Product))
            28 -> handler(GalleryMediaClicked(value as Int))
            else -> handler(VideoEnded(value as String))
        }
        return Unit
    }
}
