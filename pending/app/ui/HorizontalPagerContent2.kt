/*
 * Renders one page of a horizontal pager for any of four screens. Each constructor records a kind
 * from 0 to 3 and puts its arguments into four untyped slots and two callbacks. On each page,
 * invoke casts those slots back by kind and emits that screen's composable. Kind 0 draws a tile
 * card, kind 1 a coupon list, kind 2 an image or video, and kind 3 order filters or actions. Each
 * constructor puts its arguments into different slots, so a slot must be cast back in invoke to
 * the type its constructor stored there.
 */
package app.ui

import androidx.compose.foundation.pager.e_2
import app.core.PlayerFactory
import app.navigation.Image
import app.navigation.MediaItem
import app.navigation.Video
import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsPageType
import com.renneno.ecommerce.ui.modules.account.composables.ActiveCouponsPage
import com.renneno.ecommerce.ui.modules.account.composables.PossibleCouponsPage
import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListActions
import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListFilters
import com.renneno.ecommerce.ui.modules.product.card.composables.ActionButton
import com.renneno.ecommerce.ui.modules.product.card.composables.VideoGalleryItem
import functions.Callback4
import pager.PagerController
import pager.PagerItemScope
import runtime.ComposerConstants
import runtime.MutableIntState
import runtime.SlotComposer
import state.AccountEventsCalendarState

class HorizontalPagerContent2 : Callback4<PagerItemScope, Int, SlotComposer, Int, Unit> {

    // Selects which pager screen this instance renders (0..3, one per constructor).
    val kind: Int
    /**
     * Untyped slots whose meaning depends on kind; invoke casts each one back, and a cast that
     * does not match the stored value throws.
     */
    val first: Any
    val second: Any
    val third: Any
    val fourth: Any
    /**
     * Both callbacks take a single argument; what is passed depends on kind, for example the
     * tapped tile in kind 0 or the video in kind 2.
     */
    val onPrimaryAction: Function1<Any?, Unit>
    val onSecondaryAction: Function1<Any?, Unit>

    /**
     * Kind 0: the carousel model goes in first, the player factory in second, the pager in third
     * and the tile hash state in fourth.
     */
    constructor(
        items: GraphicTileCarouselUiModel,
        playerFactory: PlayerFactory,
        currentPage: PagerController,
        tileHash: MutableIntState,
        onItemAction: Function1<Any?, Unit>,
        onFavouriteAction: Function1<Any?, Unit>,
    ) {
        this.kind = 0
        this.first = items
        this.second = playerFactory
        this.third = currentPage
        this.fourth = tileHash
        this.onPrimaryAction = onItemAction
        this.onSecondaryAction = onFavouriteAction
    }

    /**
     * Kind 1: the two lists go to first and fourth, the two no-argument lambdas to second and
     * third, and the two one-argument callbacks become the primary and secondary actions.
     */
    constructor(
        availableCoupons: List<Any?>,
        usedCoupons: Function1<Any?, Unit>,
        onSelect: () -> Unit,
        isPossible: () -> Unit,
        isActive: List<Any?>,
        onShowMore: Function1<Any?, Unit>,
    ) {
        this.kind = 1
        this.first = availableCoupons
        this.onPrimaryAction = usedCoupons
        this.second = onSelect
        this.third = isPossible
        this.fourth = isActive
        this.onSecondaryAction = onShowMore
    }

    /**
     * Kind 2: the media list goes in first, the player factory in second, the pager in third and
     * the string set in fourth.
     */
    constructor(
        media: List<MediaItem>,
        availableCoupons: Function1<Any?, Unit>,
        onCouponClick: PagerController,
        videoPlayers: Set<String>,
        onOpenVideoFullScreen: PlayerFactory,
        activeVideoUrl: Function1<Any?, Unit>,
    ) {
        this.kind = 2
        this.first = media
        this.onPrimaryAction = availableCoupons
        this.third = onCouponClick
        this.fourth = videoPlayers
        this.second = onOpenVideoFullScreen
        this.onSecondaryAction = activeVideoUrl
    }

    /**
     * Kind 3: four callbacks fill primary, secondary, first and second, the list goes in third and
     * the calendar state in fourth.
     */
    constructor(
        onPaymentDateCreate: Function1<Any?, Unit>,
        onAddToCalendar: Function1<Any?, Unit>,
        onAddressChange: Function1<Any?, Unit>,
        onGaveBackOrder: Function1<Any?, Unit>,
        onBuyerContact: List<Any?>,
        onSellerContact: AccountEventsCalendarState,
    ) {
        this.kind = 3
        this.onPrimaryAction = onPaymentDateCreate
        this.onSecondaryAction = onAddToCalendar
        this.first = onAddressChange
        this.second = onGaveBackOrder
        this.third = onBuyerContact
        this.fourth = onSellerContact
    }

    /**
     * Page is the pager index for the page being drawn, and changed carries the caller's composer
     * change bits.
     */
    override fun invoke(pagerScope: PagerItemScope, page: Int, composer: SlotComposer, changed: Int) {
        when (kind) {
            0 -> {
                val items = first as GraphicTileCarouselUiModel
                val playerFactory = second as PlayerFactory
                val currentPage = third as e_2
                val tileHash = fourth as MutableIntState
                // Page must be a valid index into items.items, otherwise the list access throws.
                val item = items.items[page]
                val empty = ComposerConstants.EMPTY
                // Callbacks are cached in the composition and rebuilt only when their inputs change.
                val clickChanged = composer.changed(onPrimaryAction) or composer.changed(item)
                var onClickFn = composer.rememberedValue()
                // EMPTY marks a slot that was never written, so the first composition always
                // builds the lambda even when nothing reports a change.
                if (clickChanged || onClickFn === empty) {
                    onClickFn = { onPrimaryAction.invoke(item) }
                    composer.updateRememberedValue(onClickFn)
                }
                // Each rememberedValue call reads the next slot in turn, so the two remember
                // blocks must keep this order on every recomposition.
                val longClickChanged = composer.changed(onSecondaryAction) or composer.changed(item)
                var onLongClickFn = composer.rememberedValue()
                if (longClickChanged || onLongClickFn === empty) {
                    onLongClickFn = { onSecondaryAction.invoke(item) }
                    composer.updateRememberedValue(onLongClickFn)
                }
                // The flag expression moves bits 4 to 6 of changed up to bits 10 to 12 and always
                // sets bits 13 and 14; for example changed 0x10 becomes 0x400 and then 0x6400.
                ItemCard(
                    item,
                    playerFactory,
                    currentPage,
                    page,
                    tileHash,
                    onClickFn as Function0<Unit>,
                    onLongClickFn as Function0<Unit>,
                    composer,
                    changed shl 6 and 0x1c00 or 0x6000,
                )
            }
            1 -> {
                val availableCoupons = first as List<Any?>
                val onSelect = second as () -> Unit
                val isPossible = third as () -> Unit
                val isActive = fourth as List<Any?>
                // Because entries[page].ordinal equals page, this compares the page index itself:
                // page 0 shows active coupons and page 1 shows possible ones.
                val ordinal = AccountCouponsPageType.entries[page].ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Any page beyond the enum's second entry reaches this and throws.
                        throw CommonHelpers.unmatchedBranch(-2135386441, composer, false)
                    }
                    // The two pages use separate replace groups with different keys, so switching
                    // pages does not reuse the other page's slots.
                    composer.startReplaceGroup(-2135374458)
                    PossibleCouponsPage(0, isActive, isPossible, onSecondaryAction, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-2135383814)
                    ActiveCouponsPage(availableCoupons, onPrimaryAction, onSelect, isPossible, composer, 0)
                    composer.end(false)
                }
            }
            2 -> {
                val media = first as List<MediaItem>
                val onCouponClick = third as e_2
                val videoPlayers = fourth as Set<String>
                val onOpenVideoFullScreen = second as PlayerFactory
                // Page must be a valid index into the media list.
                val media2 = media[page]
                val empty = ComposerConstants.EMPTY
                if (media2 is Image) {
                    composer.startReplaceGroup(936901493)
                    val url = (media2 as Image).url
                    val imageChanged = composer.changed(onPrimaryAction) or composer.changed(onCouponClick)
                    var onImageChanged = composer.rememberedValue()
                    if (imageChanged || onImageChanged === empty) {
                        // An image tap passes the pager, not the media item, to the primary
                        // action.
                        onImageChanged = { onPrimaryAction.invoke(onCouponClick) }
                        composer.updateRememberedValue(onImageChanged)
                    }
                    ActionButton(0, url, onImageChanged as Function0<Unit>, composer)
                    composer.end(false)
                } else {
                    // Media other than Image or Video is not drawn and throws here.
                    if (media2 !is Video) {
                        throw CommonHelpers.unmatchedBranch(307315458, composer, false)
                    }
                    composer.startReplaceGroup(937145928)
                    val video = media2 as Video
                    val url = video.url
                    val imageChanged = composer.changed(onPrimaryAction) or composer.changed(onCouponClick)
                    var onImageChanged = composer.rememberedValue()
                    if (imageChanged || onImageChanged === empty) {
                        onImageChanged = { onPrimaryAction.invoke(onCouponClick) }
                        composer.updateRememberedValue(onImageChanged)
                    }
                    // The video callback is rebuilt when either the secondary action or the media
                    // item changes, and it passes the Video to that action.
                    val secondaryChanged = composer.changed(onSecondaryAction)
                    val progressChanged = composer.changed(media2) or secondaryChanged
                    var onVideoProgressChanged = composer.rememberedValue()
                    if (progressChanged || onVideoProgressChanged === empty) {
                        onVideoProgressChanged = { onSecondaryAction.invoke(video) }
                        composer.updateRememberedValue(onVideoProgressChanged)
                    }
                    VideoGalleryItem(
                        url,
                        videoPlayers,
                        onOpenVideoFullScreen,
                        onImageChanged as Function0<Unit>,
                        onVideoProgressChanged as Function0<Unit>,
                        composer,
                        0,
                    )
                    composer.end(false)
                }
            }
            else -> {
                val onPaymentDateCreate = onPrimaryAction
                val onAddToCalendar = onSecondaryAction
                val onAddressChange = first as Function1<Any?, Unit>
                val onGaveBackOrder = second as Function1<Any?, Unit>
                val onBuyerContact = third as List<Any?>
                val onSellerContact = fourth as AccountEventsCalendarState
                // Page 0 shows the filter row, and every other page index shows the order actions.
                if (page == 0) {
                    composer.startReplaceGroup(741577058)
                    OrderListFilters(
                        onPaymentDateCreate,
                        onAddToCalendar,
                        onAddressChange,
                        onGaveBackOrder,
                        onBuyerContact,
                        composer,
                        0,
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(741936379)
                    OrderListActions(
                        onSellerContact,
                        onPaymentDateCreate,
                        onAddToCalendar,
                        onAddressChange,
                        onGaveBackOrder,
                        composer,
                        8,
                    )
                    composer.end(false)
                }
            }
        }
    }
}
