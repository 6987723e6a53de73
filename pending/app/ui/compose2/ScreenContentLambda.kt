/*
 * Emits the body of one of several shopping screens, chosen by the integer type stored in the
 * instance: returns history (0), product listing (1), wishlist (2), actions revealed behind a
 * swiped account item (3), coupon groups (4), add review (5), and event details for any other
 * value. The secondary constructors fix type and place their typed arguments into five untyped
 * fields, and e casts those fields back to the types its branch expects, so a constructor and type
 * that do not match fail at the first cast. Every branch first checks whether it runs at all and
 * calls composer.R() when it does not. When it runs, it builds its layout nodes and keeps event
 * wrappers around onEvent across runs. It then picks the content from the state, and every branch
 * except type 3 ends with a ProgressOverlay while the state reports loading.
 */
package app.ui.compose2

import app.ui.MappingFunction
import app.ui.ModifierHelpers
import app.ui.ScreenBuilderFunction
import military.EventCallback
import com.renneno.ecommerce.ui.common.composables.ProgressOverlayKt
import com.renneno.ecommerce.ui.modules.account.composables.CloseRevealAction
import com.renneno.ecommerce.ui.modules.account.composables.SwipeToRevealActionsKt
import com.renneno.ecommerce.ui.modules.account.coupons.groups.CouponGroupsScreenKt
import com.renneno.ecommerce.ui.modules.account.orders.addreview.AddReviewScreenKt
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryScreenKt
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingScreenKt
import com.renneno.ecommerce.ui.modules.wishlist.WishlistScreenKt
import app.storemap.ListingEventCallback
import app.wrappers.EnumSelectionAction
import app.wrappers.ListingCategory
import app.wrappers.ProductListingUiState
import app.compose.lambda.ListingHeaderKt
import app.wishlist.WishlistEventCallback
import app.wishlist.WishlistUiState
import theme.AppColors
import app.ui.compose4.ButtonsKt
import app.compose.lambdas.AccountListItem
import app.core.EventDetailsHandler
import pdfviewer.listener.ComposerHelpers
import app.cart.invoice.CouponEventCallback
import app.orders.CouponEventAction
import n6.i0_2
import app.coupon2.CouponGroupsUiState
import app.nav.reviews.AddReviewUiState
import pl.com.renneno.ecommerce.R
import t4.l1_2
import t4.w1_2
import app.events.EventDetailsUiState
import app.util.LazyListComposables
import app.util.StringResources
import app.ui.model.AnimatedAlphaState
import java.util.Locale

/**
 * Scaffold content shared by several screens; [type] selects which screen's content is emitted.
 */
class ScreenContentLambda(
    val state: Any?,
    val source: Any?,
    val callback: u60.f_2<*>,
    val dependency: Any?,
    val action: Any?,
    val type: Int,
) : i70.l_2 {

    // Product listing content
    constructor(
        state: ProductListingUiState,
        callback: Function1<Any?, Any?>,
        dependency: Function1<Any?, Any?>,
        source: Function1<Any?, Any?>,
        action: Function2<Any?, Any?, Any?>,
    ) : this(state, source, callback, dependency, action, 1)

    /**
     * e is the single entry point. receiver is the padding value (type 3 ignores it), composerArg
     * is cast to r5.n_2, and changedArg is cast to Int and read as a set of change flags. Each
     * branch returns Unit. Generic types are erased at runtime, so a cast to Function1<Any?, Any?>
     * checks only the Function1 interface. A lambda with the wrong parameter types therefore fails
     * only when it is called, and the suppression covers those casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun e(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        // baseModifier is the starting modifier that the branches extend with padding, width or
        // size.
        val baseModifier = g6.l_2.b
        // emptyValue is compared by identity (===) against composer.L() to detect a slot that
        // holds no value yet; each remembered wrapper below is created when that comparison is
        // true.
        val emptyValue = r5.k_2.a
        // Types 0 to 5 have their own branches. The event-details constructor passes 6, which
        // falls to else together with any other unmatched value.
        when (type) {
            0 -> {
                // Returns history: empty state, tabs or a single list above the orders panel
                val rmaState = state as RmaHistoryUiState
                // Type 0 is built with the primary constructor, so the field roles come only from
                // how this branch casts them: source holds the recommendations, callback the event
                // sink, dependency the product click and action the two-argument wishlist click.
                val recommendations = source as la0.e_2<*>
                val onEvent = callback as Function1<Any?, Any?>
                val onProductClick = dependency as Function1<Any?, Any?>
                val onWishlistClick = action as Function2<Any?, Any?, Any?>
                val innerPadding = receiver as l1_2
                val composer = composerArg as r5.n_2
                var changed = changedArg as Int
                // Only if changedArg has neither bit 2 nor bit 4 set does the code ask composer.f
                // about innerPadding and OR in 4 for true or 2 for false. Example: changedArg 0
                // with composer.f returning false gives changed 2; changedArg 4 is kept as is and
                // composer.f is not called.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(innerPadding)) 4 else 2
                }
                // The second argument to composer.O is false only when the bits under mask 0x13
                // equal exactly 18. Example: changed 2 gives 2 and 0x13 = 2, so the argument is
                // true; changed 18 gives 18, so it is false. When composer.O returns false, the
                // else branch at the end calls composer.R() and nothing is emitted.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    val fillMaxSize = w1_2.c
                    // The outer box combines fillMaxSize with the scaffold padding through
                    // t4.c_2.z, so everything below is laid out inside that padding.
                    val boxModifier = t4.c_2.z(fillMaxSize, innerPadding)
                    val boxPolicy = t4.o_2.d(g6.c_2.d, false)
                    // Each layout node in this branch captures three values before composer.b0():
                    // composer.T.hashCode(), the result of composer.l() and its modifier
                    // materialized against the composer. They are then written onto the node
                    // through the setter constants read from androidx.compose.ui.node.d_2.
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = androidx.compose.ui.b_2.c(boxModifier, composer)
                    val constructor = androidx.compose.ui.node.d_2.b
                    // After composer.b0(), the code passes the node constructor to composer.k when
                    // composer.S is true and calls composer.l0() otherwise. The column, list and
                    // panel below repeat this same choice. This branch calls b0() four times, and
                    // they are matched by the four composer.p(true) calls further down.
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    // The box writes its values in a fixed order: measure policy, local map, key
                    // hash, update, then modifier. The column, list and panel keep that order,
                    // using ComposerHelpers.applyCompositeKeyHash for the hash and update steps.
                    r5.i_2.x(boxPolicy, setMeasurePolicy, composer)
                    val setLocalMap = androidx.compose.ui.node.d_2.e
                    r5.i_2.x(boxLocals, setLocalMap, composer)
                    val setKeyHash = androidx.compose.ui.node.d_2.g
                    r5.i_2.q(composer, boxHash, setKeyHash)
                    val nodeUpdate = androidx.compose.ui.node.d_2.h
                    r5.i_2.u(nodeUpdate, composer)
                    val setModifier = androidx.compose.ui.node.d_2.d
                    r5.i_2.x(boxMaterialized, setModifier, composer)
                    val vertical = t4.i_2.c
                    val horizontal = g6.c_2.E0
                    // vertical and horizontal are reused for the inner column, the list column and
                    // the panel, so all three are built from the same pair of arguments to
                    // t4.u_2.a.
                    val columnPolicy = t4.u_2.a(vertical, horizontal, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    // The inner column uses only fillMaxSize, because the padding was already
                    // applied on the outer box.
                    val columnMaterialized = androidx.compose.ui.b_2.c(fillMaxSize, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(columnPolicy, setMeasurePolicy, composer)
                    r5.i_2.x(columnLocals, setLocalMap, composer)
                    ComposerHelpers.applyCompositeKeyHash(columnHash, composer, setKeyHash, composer, nodeUpdate)
                    r5.i_2.x(columnMaterialized, setModifier, composer)
                    // fillWidth is baseModifier at width fraction 1.0. The weighted list modifier
                    // and the panel modifier both start from it.
                    val fillWidth = w1_2.d(baseModifier, 1.0f)
                    if (!(1.0f > 0.0)) {
                        u4.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The list column gets weight 1.0 with the fill flag true, so it takes the
                    // height left in the inner column after the orders panel that follows it.
                    val weighted = ModifierHelpers.weight(1.0f, true, fillWidth)
                    val listPolicy = t4.u_2.a(vertical, horizontal, composer, 0)
                    val listHash = composer.T.hashCode()
                    val listLocals = composer.l()
                    val listMaterialized = androidx.compose.ui.b_2.c(weighted, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(listPolicy, setMeasurePolicy, composer)
                    r5.i_2.x(listLocals, setLocalMap, composer)
                    ComposerHelpers.applyCompositeKeyHash(listHash, composer, setKeyHash, composer, nodeUpdate)
                    r5.i_2.x(listMaterialized, setModifier, composer)
                    // Both lists are read once here and may be null, and the three-way choice
                    // below treats null differently from empty.
                    val returns = rmaState.returnRequests
                    val complaints = rmaState.complaintRequests
                    // The empty state needs both lists to be non-null and empty. Example: returns
                    // [] and complaints null fails this test and falls through to the single-list
                    // branch with an empty list.
                    if (returns != null && returns.isEmpty() && complaints != null && complaints.isEmpty()) {
                        // Each of the three outcomes calls composer.X with its own key and ends
                        // with composer.p(false), so exactly one X/p pair runs per pass.
                        composer.X(1055910843)
                        // A wrapper around onEvent is created only when composer.f(onEvent) is
                        // true or the slot returned by composer.L() is emptyValue. The new wrapper
                        // is then handed to composer.i0. Otherwise the value from composer.L() is
                        // reused unchanged, so while onEvent stays the same the screen receives
                        // the same wrapper object.
                        val changedFirst = composer.f(onEvent)
                        var rememberedFirst = composer.L()
                        if (changedFirst || rememberedFirst === emptyValue) {
                            rememberedFirst = MappingFunction(27, onEvent)
                            composer.i0(rememberedFirst)
                        }
                        val onEmptyItemClick = rememberedFirst as Function1<Any?, Any?>
                        // The second and third wrappers follow the same rule. Each reads its own
                        // composer.L() value, in the same order on every pass through this branch.
                        val changedSecond = composer.f(onEvent)
                        var rememberedSecond = composer.L()
                        if (changedSecond || rememberedSecond === emptyValue) {
                            rememberedSecond = MappingFunction(28, onEvent)
                            composer.i0(rememberedSecond)
                        }
                        val onEmptyItemAction = rememberedSecond as Function1<Any?, Any?>
                        val changedThird = composer.f(onEvent)
                        var rememberedThird = composer.L()
                        if (changedThird || rememberedThird === emptyValue) {
                            rememberedThird = EventCallback(4, onEvent)
                            composer.i0(rememberedThird)
                        }
                        // EmptyRmaHistory receives the recommendations and both click lambdas
                        // exactly as they were passed in, plus the three remembered wrappers.
                        RmaHistoryScreenKt.EmptyRmaHistory(
                            recommendations, onEmptyItemClick, onProductClick,
                            onWishlistClick, onEmptyItemAction, rememberedThird as Function0<Any?>, composer, 0
                        )
                        composer.p(false)
                    } else if (rmaState.pageType != null && complaints != null && !complaints.isEmpty() &&
                        returns != null && !returns.isEmpty()
                    ) {
                        // Tabs need a non-null pageType and both lists non-empty. Example: returns
                        // [r1], complaints [c1] and pageType set shows tabs. The same lists with
                        // pageType null fall to the single list, which then shows only returns.
                        composer.X(1056672792)
                        val pageType = rmaState.pageType
                        val changedFirst = composer.f(onEvent)
                        var rememberedFirst = composer.L()
                        if (changedFirst || rememberedFirst === emptyValue) {
                            rememberedFirst = MappingFunction(29, onEvent)
                            composer.i0(rememberedFirst)
                        }
                        val onPageSelected = rememberedFirst as Function1<Any?, Any?>
                        // The tabs take returnRequests and complaintRequests read from the state
                        // again, not the local returns and complaints values.
                        val currentReturns = rmaState.returnRequests
                        val currentComplaints = rmaState.complaintRequests
                        val changedSecond = composer.f(onEvent)
                        var rememberedSecond = composer.L()
                        if (changedSecond || rememberedSecond === emptyValue) {
                            rememberedSecond = RmaEventCallback(0, onEvent)
                            composer.i0(rememberedSecond)
                        }
                        RmaHistoryScreenKt.RmaHistoryTabs(
                            pageType, onPageSelected, currentReturns, currentComplaints,
                            rememberedSecond as Function1<Any?, Any?>, composer, 0
                        )
                        composer.p(false)
                    } else {
                        composer.X(1057160980)
                        // The single list shows returns, or complaints when returns is null or
                        // empty. Example: returns null and complaints [c1] gives [c1]; returns []
                        // and complaints [] with one of them null gives an empty list; both null
                        // also gives an empty list.
                        var items: List<*> = returns ?: emptyList<Any?>()
                        if (items.isEmpty()) {
                            items = complaints ?: emptyList<Any?>()
                        }
                        val changedFirst = composer.f(onEvent)
                        var rememberedFirst = composer.L()
                        if (changedFirst || rememberedFirst === emptyValue) {
                            rememberedFirst = RmaEventCallback(1, onEvent)
                            composer.i0(rememberedFirst)
                        }
                        // RmaHistoryList takes the leading 0 and the remembered wrapper for item
                        // events; the chosen items come from the fallback just above.
                        RmaHistoryScreenKt.RmaHistoryList(0, items, rememberedFirst as Function1<Any?, Any?>, composer)
                        composer.p(false)
                    }
                    // This p(true) pairs with the list column's b0(), so the panel that follows
                    // becomes the next child of the inner column and sits below the weighted list.
                    composer.p(true)
                    // The panel modifier starts at full width, adds AppColors.backgroundSecondary
                    // with i0_2.a through n4.g_2.f, then passes 16 and 24 to t4.c_2.B.
                    val panelModifier = t4.c_2.B(
                        n4.g_2.f(w1_2.d(baseModifier, 1.0f), AppColors.backgroundSecondary, i0_2.a), 16, 24
                    )
                    val panelPolicy = t4.u_2.a(vertical, horizontal, composer, 0)
                    val panelHash = composer.T.hashCode()
                    val panelLocals = composer.l()
                    val panelMaterialized = androidx.compose.ui.b_2.c(panelModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(panelPolicy, setMeasurePolicy, composer)
                    r5.i_2.x(panelLocals, setLocalMap, composer)
                    ComposerHelpers.applyCompositeKeyHash(panelHash, composer, setKeyHash, composer, nodeUpdate)
                    r5.i_2.x(panelMaterialized, setModifier, composer)
                    // Locale.ROOT makes the upper-casing independent of the device locale. For
                    // example, a lowercase i always becomes I, even under a Turkish locale where
                    // the default mapping would differ.
                    val ordersTitle = StringResources.stringResource(R.string.cart_final_orders, composer)
                        .uppercase(Locale.ROOT)
                    val changedOrders = composer.f(onEvent)
                    var rememberedOrders = composer.L()
                    if (changedOrders || rememberedOrders === emptyValue) {
                        rememberedOrders = EventCallback(5, onEvent)
                        composer.i0(rememberedOrders)
                    }
                    // The orders button sits outside the three-way choice above, so it is emitted
                    // whether the empty state, the tabs or the single list is shown.
                    ButtonsKt.PrimaryButton(
                        ordersTitle, rememberedOrders as Function0<Any?>, w1_2.d(baseModifier, 1.0f), false, null,
                        null, 0L, 0L, false, null, null, null,
                        composer, 384, 0, 4088
                    )
                    // && binds tighter than ||, so this reads as returns non-empty or complaints
                    // non-empty. Example: returns null and complaints [c1] shows the info link;
                    // both empty, or one empty and the other null, does not.
                    if (returns != null && !returns.isEmpty() || complaints != null && !complaints.isEmpty()) {
                        composer.X(1592174563)
                        // Before the link, t4.c_2.h is given the modifier from
                        // w1_2.e(baseModifier, 8).
                        t4.c_2.h(w1_2.e(baseModifier, 8), composer)
                        val linkColor = n6.s_2.i
                        val infoTitle = StringResources.stringResource(R.string.returns_info_title, composer)
                        val infoModifier = w1_2.d(baseModifier, 1.0f)
                        val changedInfo = composer.f(onEvent)
                        var rememberedInfo = composer.L()
                        if (changedInfo || rememberedInfo === emptyValue) {
                            rememberedInfo = EventCallback(6, onEvent)
                            composer.i0(rememberedInfo)
                        }
                        ButtonsKt.LinkButton(
                            infoTitle, rememberedInfo as Function0<Any?>, infoModifier, linkColor, 0L, composer,
                            3456, 16
                        )
                    } else {
                        // When no list has entries, the else branch still calls composer.X with
                        // its own key. The single composer.p(false) below therefore closes
                        // whichever group was opened.
                        composer.X(1585155233)
                    }
                    // This p(false) closes the link group. The two p(true) calls that follow pair
                    // with the b0() of the panel and then of the inner column.
                    composer.p(false)
                    composer.p(true)
                    composer.p(true)
                    // The overlay is emitted after the inner column is closed, so it is a second
                    // child of the outer box next to the whole column.
                    if (rmaState.isLoading) {
                        composer.X(-146757011)
                        ProgressOverlayKt.ProgressOverlay(null, false, false, false, composer, 0, 15)
                    } else {
                        composer.X(-154273922)
                    }
                    composer.p(false)
                    // The final p(true) pairs with the outer box's b0(), which balances all four
                    // nodes opened in this branch.
                    composer.p(true)
                } else {
                    // This skip path is taken when composer.O returns false.
                    composer.R()
                }
                return Unit
            }
            1 -> {
                // Product listing: header, then a pager for several categories or a single list
                val listingState = state as ProductListingUiState
                // In type 1 the roles differ from type 0: callback is the event sink, dependency
                // maps a category to its paging source, source is the product click and action the
                // wishlist click.
                val onEvent = callback as Function1<Any?, Any?>
                val flowForCategory = dependency as Function1<Any?, Any?>
                val onProductClick = source as Function1<Any?, Any?>
                val onWishlistClick = action as Function2<Any?, Any?, Any?>
                val innerPadding = receiver as l1_2
                val composer = composerArg as r5.n_2
                var changed = changedArg as Int
                // The padding bit check and the 0x13 test below work the same way as in type 0.
                // For example, changed 18 makes the second argument false.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(innerPadding)) 4 else 2
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // Here the box gets only the padding, and fillMaxSize is applied on the inner
                    // column instead, which is the reverse of type 0.
                    val boxModifier = t4.c_2.z(baseModifier, innerPadding)
                    val boxPolicy = t4.o_2.d(g6.c_2.d, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = androidx.compose.ui.b_2.c(boxModifier, composer)
                    val constructor = androidx.compose.ui.node.d_2.b
                    // The box and column are opened with the same b0()/k-or-l0 sequence as type 0,
                    // and they are matched by the composer.p(true) calls at the end of this
                    // branch.
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    r5.i_2.x(boxPolicy, setMeasurePolicy, composer)
                    val setLocalMap = androidx.compose.ui.node.d_2.e
                    r5.i_2.x(boxLocals, setLocalMap, composer)
                    val setKeyHash = androidx.compose.ui.node.d_2.g
                    r5.i_2.q(composer, boxHash, setKeyHash)
                    val nodeUpdate = androidx.compose.ui.node.d_2.h
                    r5.i_2.u(nodeUpdate, composer)
                    val setModifier = androidx.compose.ui.node.d_2.d
                    r5.i_2.x(boxMaterialized, setModifier, composer)
                    val fillMaxSize = w1_2.c
                    val columnPolicy = t4.u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = androidx.compose.ui.b_2.c(fillMaxSize, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(columnPolicy, setMeasurePolicy, composer)
                    r5.i_2.x(columnLocals, setLocalMap, composer)
                    ComposerHelpers.applyCompositeKeyHash(columnHash, composer, setKeyHash, composer, nodeUpdate)
                    r5.i_2.x(columnMaterialized, setModifier, composer)
                    // The header values are read before the category choice, so the header is
                    // emitted above the pager, above the single list, or on its own when there are
                    // no categories.
                    val thumbnailMode = listingState.thumbnailMode
                    val categories = listingState.categories
                    val productCount = listingState.productCount
                    // The active-filter flag is true whenever activeFilter is non-null, whatever
                    // its content.
                    val hasActiveFilter = listingState.activeFilter != null
                    // The header's three handlers are remembered with the same
                    // composer.f/emptyValue rule as in type 0, each in its own slot.
                    val changedToggle = composer.f(onEvent)
                    var rememberedToggle = composer.L()
                    if (changedToggle || rememberedToggle === emptyValue) {
                        rememberedToggle = ListingEventCallback(23, onEvent)
                        composer.i0(rememberedToggle)
                    }
                    val onThumbnailModeChange = rememberedToggle as Function1<Any?, Any?>
                    val changedFilters = composer.f(onEvent)
                    var rememberedFilters = composer.L()
                    if (changedFilters || rememberedFilters === emptyValue) {
                        rememberedFilters = EnumSelectionAction(7, onEvent)
                        composer.i0(rememberedFilters)
                    }
                    val onFiltersClick = rememberedFilters as Function0<Any?>
                    val changedSort = composer.f(onEvent)
                    var rememberedSort = composer.L()
                    if (changedSort || rememberedSort === emptyValue) {
                        rememberedSort = EnumSelectionAction(8, onEvent)
                        composer.i0(rememberedSort)
                    }
                    // ListingHeader receives the handlers first and then the display values:
                    // thumbnail mode, product count and the filter flag.
                    ListingHeaderKt.ListingHeader(
                        onThumbnailModeChange, onFiltersClick, rememberedSort as Function0<Any?>, thumbnailMode,
                        productCount, hasActiveFilter, composer, 0
                    )
                    // Category count picks the body. Example: 3 categories gives the pager, 1
                    // gives the single list, and 0 gives an empty group under key 1799150960 with
                    // only the header shown.
                    if (categories.size > 1) {
                        composer.X(1805876782)
                        // The pager receives flowForCategory itself rather than a flow, together
                        // with the full category list and the selected category.
                        val pagerCategories = listingState.categories
                        val selectedCategory = listingState.selectedCategory
                        val sortState = listingState.sortState
                        val pageContainer = listingState.pageContainer
                        val title = listingState.title
                        val pagerThumbnailMode = listingState.thumbnailMode
                        val isLoading = listingState.isLoading
                        val isSearch = listingState.isSearch
                        // The pager needs six wrappers around onEvent. Each is rebuilt only when
                        // composer.f(onEvent) is true or its slot is emptyValue.
                        val changedTab = composer.f(onEvent)
                        var rememberedTab = composer.L()
                        if (changedTab || rememberedTab === emptyValue) {
                            rememberedTab = ListingEventCallback(26, onEvent)
                            composer.i0(rememberedTab)
                        }
                        val onCategorySelected = rememberedTab as Function1<Any?, Any?>
                        val changedItem = composer.f(onEvent)
                        var rememberedItem = composer.L()
                        if (changedItem || rememberedItem === emptyValue) {
                            rememberedItem = ListingEventCallback(27, onEvent)
                            composer.i0(rememberedItem)
                        }
                        val onItemEvent = rememberedItem as Function1<Any?, Any?>
                        val changedLoadMore = composer.f(onEvent)
                        var rememberedLoadMore = composer.L()
                        if (changedLoadMore || rememberedLoadMore === emptyValue) {
                            rememberedLoadMore = EnumSelectionAction(9, onEvent)
                            composer.i0(rememberedLoadMore)
                        }
                        val onLoadMore = rememberedLoadMore as Function0<Any?>
                        val changedRefresh = composer.f(onEvent)
                        var rememberedRefresh = composer.L()
                        if (changedRefresh || rememberedRefresh === emptyValue) {
                            rememberedRefresh = EnumSelectionAction(10, onEvent)
                            composer.i0(rememberedRefresh)
                        }
                        val onRefresh = rememberedRefresh as Function0<Any?>
                        val changedRetry = composer.f(onEvent)
                        var rememberedRetry = composer.L()
                        if (changedRetry || rememberedRetry === emptyValue) {
                            rememberedRetry = EnumSelectionAction(11, onEvent)
                            composer.i0(rememberedRetry)
                        }
                        val onRetry = rememberedRetry as Function0<Any?>
                        val changedBanner = composer.f(onEvent)
                        var rememberedBanner = composer.L()
                        if (changedBanner || rememberedBanner === emptyValue) {
                            rememberedBanner = ListingEventCallback(28, onEvent)
                            composer.i0(rememberedBanner)
                        }
                        // ProductListingPager takes the state values, the six wrappers, and the
                        // caller's product and wishlist clicks passed through unchanged.
                        ProductListingScreenKt.ProductListingPager(
                            flowForCategory, pagerCategories, pagerThumbnailMode, selectedCategory, pageContainer,
                            title, isLoading,
                            onCategorySelected, onItemEvent, sortState, isSearch, onLoadMore, onRefresh, onRetry,
                            onProductClick, onWishlistClick,
                            rememberedBanner as Function1<Any?, Any?>, composer, 0
                        )
                        // This p(false) closes the pager group opened at the start of the size > 1
                        // branch.
                        composer.p(false)
                    } else {
                        // This path is reached only when the size is not greater than 1, so it
                        // separates exactly one category from none.
                        if (categories.size == 1) {
                            composer.X(1807241619)
                            // categories.first() is cast to ListingCategory and passed to
                            // flowForCategory, and the result is cast to la0.e_2. The call is not
                            // wrapped in a remembered slot, so it runs again on every pass through
                            // this branch.
                            val pagingFlow = flowForCategory.invoke(categories.first() as ListingCategory) as la0.e_2<*>
                            val pageContainer = listingState.pageContainer
                            val title = listingState.title
                            val filtersState = listingState.filtersState
                            val singleThumbnailMode = listingState.thumbnailMode
                            val sortState = listingState.sortState
                            val isLoading = listingState.isLoading
                            val isSearch = listingState.isSearch
                            val searchQuery = listingState.searchQuery
                            // The single list uses its own set of six wrappers, separate from the
                            // pager's, including one for filter events that the pager does not
                            // take.
                            val changedItem = composer.f(onEvent)
                            var rememberedItem = composer.L()
                            if (changedItem || rememberedItem === emptyValue) {
                                rememberedItem = ListingEventCallback(29, onEvent)
                                composer.i0(rememberedItem)
                            }
                            val onItemEvent = rememberedItem as Function1<Any?, Any?>
                            val changedLoadMore = composer.f(onEvent)
                            var rememberedLoadMore = composer.L()
                            if (changedLoadMore || rememberedLoadMore === emptyValue) {
                                rememberedLoadMore = EnumSelectionAction(4, onEvent)
                                composer.i0(rememberedLoadMore)
                            }
                            val onLoadMore = rememberedLoadMore as Function0<Any?>
                            val changedRefresh = composer.f(onEvent)
                            var rememberedRefresh = composer.L()
                            if (changedRefresh || rememberedRefresh === emptyValue) {
                                rememberedRefresh = EnumSelectionAction(5, onEvent)
                                composer.i0(rememberedRefresh)
                            }
                            val onRefresh = rememberedRefresh as Function0<Any?>
                            val changedRetry = composer.f(onEvent)
                            var rememberedRetry = composer.L()
                            if (changedRetry || rememberedRetry === emptyValue) {
                                rememberedRetry = EnumSelectionAction(6, onEvent)
                                composer.i0(rememberedRetry)
                            }
                            val onRetry = rememberedRetry as Function0<Any?>
                            val changedFilter = composer.f(onEvent)
                            var rememberedFilter = composer.L()
                            if (changedFilter || rememberedFilter === emptyValue) {
                                rememberedFilter = ListingEventCallback(24, onEvent)
                                composer.i0(rememberedFilter)
                            }
                            val onFilterEvent = rememberedFilter as Function1<Any?, Any?>
                            val changedBanner = composer.f(onEvent)
                            var rememberedBanner = composer.L()
                            if (changedBanner || rememberedBanner === emptyValue) {
                                rememberedBanner = ListingEventCallback(25, onEvent)
                                composer.i0(rememberedBanner)
                            }
                            // ProductListingSingle gets the flow computed above instead of
                            // flowForCategory, plus filtersState and searchQuery, which the pager
                            // call does not receive.
                            ProductListingScreenKt.ProductListingSingle(
                                pagingFlow, pageContainer, title, singleThumbnailMode, isSearch, sortState,
                                filtersState, searchQuery, isLoading,
                                onItemEvent, onLoadMore, onRefresh, onRetry, onFilterEvent, onProductClick,
                                onWishlistClick,
                                rememberedBanner as Function1<Any?, Any?>, composer, 0
                            )
                        } else {
                            // With no categories, an empty group is still opened so that the
                            // p(false) after this if/else always has a group to close.
                            composer.X(1799150960)
                        }
                        // This p(false) closes the single-list group or the empty group, whichever
                        // was opened.
                        composer.p(false)
                    }
                    // This p(true) closes the inner column, so the overlay below becomes a sibling
                    // of the column inside the box.
                    composer.p(true)
                    // The overlay depends only on isLoading. It can therefore appear over the
                    // header even when there are no categories.
                    if (listingState.isLoading) {
                        composer.X(-1871097035)
                        ProgressOverlayKt.ProgressOverlay(null, false, false, false, composer, 0, 15)
                    } else {
                        composer.X(-1880620762)
                    }
                    composer.p(false)
                    // The last p(true) pairs with the box's b0().
                    composer.p(true)
                } else {
                    // This skip path is taken when composer.O returns false.
                    composer.R()
                }
                return Unit
            }
            2 -> {
                // Wishlist: placeholder, empty state or the list
                val wishlistState = state as WishlistUiState
                // In type 2 callback is the product click and dependency is the event sink, which
                // is the reverse of type 1. The wishlist constructor places its arguments to match
                // this.
                val recommendations = source as la0.e_2<*>
                val onProductClick = callback as Function1<Any?, Any?>
                val onWishlistClick = action as Function2<Any?, Any?, Any?>
                val onEvent = dependency as Function1<Any?, Any?>
                val paddingValues = receiver as l1_2
                val composer = composerArg as r5.n_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    // The padding check here works as in the other branches, but it tests
                    // paddingValues.
                    changed = changed or if (composer.f(paddingValues)) 4 else 2
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // The box modifier is the padded modifier with fillMaxSize chained on through
                    // i. The inner column then uses fillMaxSize again.
                    val paddedModifier = t4.c_2.z(baseModifier, paddingValues)
                    val fillMaxSize = w1_2.c
                    val boxModifier = paddedModifier.i(fillMaxSize)
                    val boxPolicy = t4.o_2.d(g6.c_2.d, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = androidx.compose.ui.b_2.c(boxModifier, composer)
                    val constructor = androidx.compose.ui.node.d_2.b
                    // The box and column nodes are opened like in the branches above and are
                    // closed by the two p(true) calls at the end of this branch.
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    r5.i_2.x(boxPolicy, setMeasurePolicy, composer)
                    val setLocalMap = androidx.compose.ui.node.d_2.e
                    r5.i_2.x(boxLocals, setLocalMap, composer)
                    val setKeyHash = androidx.compose.ui.node.d_2.g
                    r5.i_2.q(composer, boxHash, setKeyHash)
                    val nodeUpdate = androidx.compose.ui.node.d_2.h
                    r5.i_2.u(nodeUpdate, composer)
                    val setModifier = androidx.compose.ui.node.d_2.d
                    r5.i_2.x(boxMaterialized, setModifier, composer)
                    val columnPolicy = t4.u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = androidx.compose.ui.b_2.c(fillMaxSize, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(columnPolicy, setMeasurePolicy, composer)
                    r5.i_2.x(columnLocals, setLocalMap, composer)
                    ComposerHelpers.applyCompositeKeyHash(columnHash, composer, setKeyHash, composer, nodeUpdate)
                    r5.i_2.x(columnMaterialized, setModifier, composer)
                    // The two flags together choose among three bodies. Example: loading and empty
                    // emits only t4.c_2.h with t4.w_2.a(). Not loading and empty shows the empty
                    // content. Any non-empty state shows the list, whether or not it is loading.
                    val isLoading = wishlistState.isLoading
                    val isEmpty = wishlistState.isEmpty
                    // The loading-and-empty test comes first, so the empty-state content is not
                    // shown while the first load is still running.
                    if (isLoading && isEmpty) {
                        composer.X(-503846595)
                        t4.c_2.h(t4.w_2.a(), composer)
                        composer.p(false)
                    } else if (isEmpty) {
                        composer.X(-503693021)
                        val messageResId = wishlistState.messageResId
                        // The empty state uses three wrappers around onEvent: two built with
                        // WishlistEventCallback and one with EnumSelectionAction. Each is kept in
                        // its own slot.
                        val changedFirst = composer.f(onEvent)
                        var rememberedFirst = composer.L()
                        if (changedFirst || rememberedFirst === emptyValue) {
                            rememberedFirst = WishlistEventCallback(0, onEvent)
                            composer.i0(rememberedFirst)
                        }
                        val onItemEvent = rememberedFirst as Function1<Any?, Any?>
                        val changedSecond = composer.f(onEvent)
                        var rememberedSecond = composer.L()
                        if (changedSecond || rememberedSecond === emptyValue) {
                            rememberedSecond = WishlistEventCallback(1, onEvent)
                            composer.i0(rememberedSecond)
                        }
                        val onItemAction = rememberedSecond as Function1<Any?, Any?>
                        val changedThird = composer.f(onEvent)
                        var rememberedThird = composer.L()
                        if (changedThird || rememberedThird === emptyValue) {
                            rememberedThird = EnumSelectionAction(19, onEvent)
                            composer.i0(rememberedThird)
                        }
                        // EmptyWishlistContent receives messageResId and the recommendations, both
                        // clicks, the three wrappers and t4.w_2.a() as its modifier.
                        WishlistScreenKt.EmptyWishlistContent(
                            messageResId, recommendations, onProductClick, onWishlistClick, onItemEvent,
                            onItemAction, rememberedThird as Function0<Any?>, t4.w_2.a(), composer, 0
                        )
                        composer.p(false)
                    } else {
                        composer.X(-502947812)
                        // WishlistContent receives the raw onEvent rather than a remembered
                        // wrapper, so this branch stores nothing in composer slots.
                        WishlistScreenKt.WishlistContent(
                            wishlistState.selectedSort, wishlistState.sortOptions, wishlistState.items,
                            wishlistState.totalCount, wishlistState.isRefreshing, wishlistState.messageResId,
                            recommendations,
                            onProductClick, onWishlistClick, onEvent, composer, 0
                        )
                        composer.p(false)
                    }
                    // This p(true) closes the column, so the overlay is placed next to it inside
                    // the box.
                    composer.p(true)
                    if (wishlistState.isLoading) {
                        composer.X(138902402)
                        // This overlay call passes 48 and 13 where the other branches pass 0 and
                        // 15.
                        ProgressOverlayKt.ProgressOverlay(null, false, false, false, composer, 48, 13)
                    } else {
                        composer.X(131524681)
                    }
                    composer.p(false)
                    // The final p(true) pairs with the box's b0().
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            3 -> {
                // Actions revealed behind a swiped account item
                val item = state as AccountListItem
                // Type 3 reads no padding receiver. source and callback are the two action
                // lambdas, dependency is the ia0.z_2 scope, and action is the AnimatedAlphaState
                // that the close action works on.
                val onPrimaryAction = source as Function0<Any?>
                val onSecondaryAction = callback as Function0<Any?>
                val scope = dependency as ia0.z_2
                val revealState = action as AnimatedAlphaState
                val composer = composerArg as r5.n_2
                // changed stays a val because there is no receiver to check. This branch uses the
                // mask 0x11 against 16 instead of 0x13 against 18.
                val changed = changedArg as Int
                // Example: changed 16 makes the second argument false, so the branch skips to
                // composer.R(). Changed 0 or 1 makes it true.
                if (composer.O(1 and changed, (changed and 0x11) != 16)) {
                    // Kotlin's or on Booleans evaluates both operands, so composer.h(scope) and
                    // composer.f(revealState) both run on every pass. The close action is rebuilt
                    // if either returns true.
                    val changedDeps = composer.h(scope) or composer.f(revealState)
                    var rememberedClose = composer.L()
                    if (changedDeps || rememberedClose === emptyValue) {
                        // The close action captures the scope and the reveal state, so it must be
                        // rebuilt whenever either of them changes. The dependency check above
                        // covers exactly these two values.
                        rememberedClose = CloseRevealAction(scope, revealState, 0)
                        composer.i0(rememberedClose)
                    }
                    // RevealedActions receives the item, both caller actions and the remembered
                    // close action. No node is opened here, so there are no b0() or p(true) calls.
                    SwipeToRevealActionsKt.RevealedActions(
                        item, onPrimaryAction, onSecondaryAction,
                        rememberedClose as Function0<Any?>, composer, 0
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            4 -> {
                // Coupon groups: empty state or the groups list
                val couponState = state as CouponGroupsUiState
                // In type 4 callback is the event sink, source is the recommendations, dependency
                // is the product click and action is the wishlist click.
                val onEvent = callback as Function1<Any?, Any?>
                val recommendations = source as la0.e_2<*>
                val onProductClick = dependency as Function1<Any?, Any?>
                val onWishlistClick = action as Function2<Any?, Any?, Any?>
                val innerPadding = receiver as l1_2
                val composer = composerArg as r5.n_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(innerPadding)) 4 else 2
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // This branch opens only a padded box with no inner column. It therefore has a
                    // single b0() and a single closing p(true).
                    val boxModifier = t4.c_2.z(baseModifier, innerPadding)
                    val boxPolicy = t4.o_2.d(g6.c_2.d, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = androidx.compose.ui.b_2.c(boxModifier, composer)
                    val constructor = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    // The setter constants are read from androidx.compose.ui.node.d_2 inline, but
                    // the order is the same as in the other branches.
                    r5.i_2.x(boxPolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(boxLocals, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, boxHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(boxMaterialized, androidx.compose.ui.node.d_2.d, composer)
                    // groups may be null. Example: null opens only an empty group, [] shows the
                    // empty state, and [g1, g2] shows the groups content.
                    val groups = couponState.groups
                    if (groups != null && groups.isEmpty()) {
                        composer.X(-2078012543)
                        // The empty state still receives isRefreshing, so a refresh can be shown
                        // even when there are no groups.
                        val isRefreshing = couponState.isRefreshing
                        // The empty state keeps three remembered wrappers around onEvent, and each
                        // follows the same composer.f/emptyValue rule.
                        val changedFirst = composer.f(onEvent)
                        var rememberedFirst = composer.L()
                        if (changedFirst || rememberedFirst === emptyValue) {
                            rememberedFirst = CouponEventAction(9, onEvent)
                            composer.i0(rememberedFirst)
                        }
                        val onEmptyAction = rememberedFirst as Function0<Any?>
                        val changedSecond = composer.f(onEvent)
                        var rememberedSecond = composer.L()
                        if (changedSecond || rememberedSecond === emptyValue) {
                            rememberedSecond = CouponEventCallback(18, onEvent)
                            composer.i0(rememberedSecond)
                        }
                        val onItemEvent = rememberedSecond as Function1<Any?, Any?>
                        val changedThird = composer.f(onEvent)
                        var rememberedThird = composer.L()
                        if (changedThird || rememberedThird === emptyValue) {
                            rememberedThird = CouponEventCallback(19, onEvent)
                            composer.i0(rememberedThird)
                        }
                        // EmptyCouponGroups takes the empty action first, then the
                        // recommendations, the item wrapper, both caller clicks, the third wrapper
                        // and isRefreshing.
                        CouponGroupsScreenKt.EmptyCouponGroups(
                            onEmptyAction, recommendations, onItemEvent,
                            onProductClick, onWishlistClick, rememberedThird as Function1<Any?, Any?>, isRefreshing,
                            composer, 0
                        )
                        composer.p(false)
                    } else {
                        // groups is read from the state again here. The non-empty test guards the
                        // content call, and the empty-group else covers null.
                        val currentGroups = couponState.groups
                        if (currentGroups != null && !currentGroups.isEmpty()) {
                            composer.X(-2077389195)
                            // The content branch keeps four wrappers in its own slots: two for
                            // group and coupon events built with CouponEventCallback, and two
                            // built with CouponEventAction.
                            val changedFirst = composer.f(onEvent)
                            var rememberedFirst = composer.L()
                            if (changedFirst || rememberedFirst === emptyValue) {
                                rememberedFirst = CouponEventCallback(20, onEvent)
                                composer.i0(rememberedFirst)
                            }
                            val onGroupEvent = rememberedFirst as Function1<Any?, Any?>
                            val changedSecond = composer.f(onEvent)
                            var rememberedSecond = composer.L()
                            if (changedSecond || rememberedSecond === emptyValue) {
                                rememberedSecond = CouponEventCallback(21, onEvent)
                                composer.i0(rememberedSecond)
                            }
                            val onCouponEvent = rememberedSecond as Function1<Any?, Any?>
                            val changedThird = composer.f(onEvent)
                            var rememberedThird = composer.L()
                            if (changedThird || rememberedThird === emptyValue) {
                                rememberedThird = CouponEventAction(10, onEvent)
                                composer.i0(rememberedThird)
                            }
                            val onRefresh = rememberedThird as Function0<Any?>
                            val changedFourth = composer.f(onEvent)
                            var rememberedFourth = composer.L()
                            if (changedFourth || rememberedFourth === emptyValue) {
                                rememberedFourth = CouponEventAction(11, onEvent)
                                composer.i0(rememberedFourth)
                            }
                            // CouponGroupsContent receives the four wrappers, then groups,
                            // selectedGroupId and isRefreshing taken straight from the state.
                            CouponGroupsScreenKt.CouponGroupsContent(
                                onGroupEvent, onCouponEvent,
                                onRefresh, rememberedFourth as Function0<Any?>, couponState.groups,
                                couponState.selectedGroupId, couponState.isRefreshing, composer, 0
                            )
                        } else {
                            composer.X(-2082166667)
                        }
                        // This p(false) closes either the content group or the empty group that
                        // the null case opens.
                        composer.p(false)
                    }
                    // The overlay follows the groups content directly inside the box, with no
                    // column between them.
                    if (couponState.isLoading) {
                        composer.X(-2076766684)
                        ProgressOverlayKt.ProgressOverlay(null, false, false, false, composer, 0, 15)
                    } else {
                        composer.X(-2082166667)
                    }
                    composer.p(false)
                    // The final p(true) pairs with the box's single b0().
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            5 -> {
                // Add review: form when a review can be added, otherwise the unavailable state
                val reviewState = state as AddReviewUiState
                // In type 5 source is the recommendations, callback is the event sink, dependency
                // is the product click and action is the wishlist click.
                val recommendations = source as la0.e_2<*>
                val onEvent = callback as Function1<Any?, Any?>
                val onProductClick = dependency as Function1<Any?, Any?>
                val onWishlistClick = action as Function2<Any?, Any?, Any?>
                val innerPadding = receiver as l1_2
                val composer = composerArg as r5.n_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(innerPadding)) 4 else 2
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // The box starts from w1_2.c with the padding applied, rather than from
                    // baseModifier.
                    val boxModifier = t4.c_2.z(w1_2.c, innerPadding)
                    val boxPolicy = t4.o_2.d(g6.c_2.d, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = androidx.compose.ui.b_2.c(boxModifier, composer)
                    val constructor = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(boxPolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(boxLocals, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, boxHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(boxMaterialized, androidx.compose.ui.node.d_2.d, composer)
                    // canAddReview is a nullable Boolean with three outcomes: true shows the form,
                    // false shows the unavailable content, and null opens an empty group. That is
                    // why the code compares with == true and == false instead of testing the value
                    // directly.
                    if (reviewState.canAddReview == true) {
                        composer.X(922354087)
                        // The form uses two wrappers around onEvent, each stored in its own
                        // remembered slot.
                        val changedFirst = composer.f(onEvent)
                        var rememberedFirst = composer.L()
                        if (changedFirst || rememberedFirst === emptyValue) {
                            rememberedFirst = CouponEventCallback(26, onEvent)
                            composer.i0(rememberedFirst)
                        }
                        val onFormEvent = rememberedFirst as Function1<Any?, Any?>
                        val changedSecond = composer.f(onEvent)
                        var rememberedSecond = composer.L()
                        if (changedSecond || rememberedSecond === emptyValue) {
                            rememberedSecond = CouponEventCallback(22, onEvent)
                            composer.i0(rememberedSecond)
                        }
                        // AddReviewContent receives no review state of its own. It gets the
                        // recommendations, the form wrapper, both caller clicks and the second
                        // wrapper.
                        AddReviewScreenKt.AddReviewContent(
                            recommendations, onFormEvent, onProductClick,
                            onWishlistClick, rememberedSecond as Function1<Any?, Any?>, composer, 0
                        )
                        composer.p(false)
                    } else {
                        if (reviewState.canAddReview == false) {
                            composer.X(922814933)
                            // ReviewUnavailableContent receives the whole state and the raw
                            // onEvent, without a remembered wrapper.
                            AddReviewScreenKt.ReviewUnavailableContent(reviewState, onEvent, composer, 0)
                        } else {
                            composer.X(918350685)
                        }
                        // This p(false) closes either the unavailable group or the empty group
                        // opened for null.
                        composer.p(false)
                    }
                    // The overlay depends only on isLoading, so it can appear while canAddReview
                    // is still null.
                    if (reviewState.isLoading) {
                        composer.X(922983852)
                        ProgressOverlayKt.ProgressOverlay(null, false, false, false, composer, 0, 15)
                    } else {
                        composer.X(918350685)
                    }
                    composer.p(false)
                    // The final p(true) pairs with the box's b0().
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                // Event details: a lazy list built from the state
                val eventState = state as EventDetailsUiState
                // In the else branch source holds the EventDetailsHandler, and dependency and
                // action are the product and wishlist clicks. The event-details constructor passes
                // 6 so that it lands here.
                val onEvent = callback as Function1<Any?, Any?>
                val onWishlistClick = action as Function2<Any?, Any?, Any?>
                val onProductClick = dependency as Function1<Any?, Any?>
                val handler = source as EventDetailsHandler
                val innerPadding = receiver as l1_2
                val composer = composerArg as r5.n_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    // The padding check works as in the other branches. Its result also feeds the
                    // flags passed to LazyColumn below.
                    changed = changed or if (composer.f(innerPadding)) 4 else 2
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    val fillMaxSize = w1_2.c
                    // Kotlin's or evaluates all five checks on every pass: composer.f for the
                    // state and the three lambdas, and composer.h for the handler. If any of them
                    // returns true, the content builder is rebuilt.
                    val changedDeps = composer.f(eventState) or composer.f(onEvent) or composer.f(onWishlistClick) or
                        composer.f(onProductClick) or composer.h(handler)
                    var rememberedContent = composer.L()
                    if (changedDeps || rememberedContent === emptyValue) {
                        // ScreenBuilderFunction captures the state, the three lambdas and the
                        // handler, and receives 8 as its last argument. A new state object
                        // therefore produces a new builder.
                        rememberedContent = ScreenBuilderFunction(eventState, onEvent, onWishlistClick, onProductClick, handler, 8)
                        composer.i0(rememberedContent)
                    }
                    // The padding bits are shifted into the LazyColumn flags. Example: changed 4
                    // gives 4 shl 6 = 256, masked by 0x380 stays 256, and with 6 OR'ed in the
                    // result is 262. Changed 2 gives 128 and 134.
                    LazyListComposables.LazyColumn(
                        fillMaxSize, null, innerPadding, null, null, null, false, null,
                        rememberedContent as Function1<Any?, Any?>, composer,
                        ((changed shl 6) and 0x380) or 6, 506
                    )
                    // No box node is opened here, so the overlay is emitted right after the
                    // LazyColumn at the level where e is called.
                    if (eventState.isLoading) {
                        composer.X(-531315896)
                        ProgressOverlayKt.ProgressOverlay(null, false, false, false, composer, 0, 15)
                    } else {
                        composer.X(-537089615)
                    }
                    // This p(false) closes the overlay group. No p(true) follows, because this
                    // branch opened no node.
                    composer.p(false)
                } else {
                    // This skip path is taken when composer.O returns false.
                    composer.R()
                }
                return Unit
            }
        }
    }

    // Wishlist content
    constructor(
        state: WishlistUiState,
        source: la0.e_2<*>,
        callback: Function1<Any?, Any?>,
        action: Function2<Any?, Any?, Any?>,
        dependency: Function1<Any?, Any?>,
    ) : this(state, source, callback, dependency, action, 2)

    // Coupon groups content
    constructor(
        state: CouponGroupsUiState,
        callback: Function1<Any?, Any?>,
        source: la0.e_2<*>,
        dependency: Function1<Any?, Any?>,
        action: Function2<Any?, Any?, Any?>,
    ) : this(state, source, callback, dependency, action, 4)

    // Event details content
    constructor(
        state: EventDetailsUiState,
        callback: Function1<Any?, Any?>,
        action: Function2<Any?, Any?, Any?>,
        dependency: Function1<Any?, Any?>,
        source: EventDetailsHandler,
    ) : this(state, source, callback, dependency, action, 6)
}
