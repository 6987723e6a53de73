/*
 * Draws one row of a lazy list for twelve kinds of list data, plus a fallback kind, and caseIndex,
 * fixed at construction, picks the kind. j receives an item scope, a row index, a composer and a
 * changed-flags integer. Each branch casts these, builds a dirty mask, and then either draws
 * items[index] or only calls composer.R. A drawing branch casts the shared state to the type it
 * needs and derives a selected, enabled or loading flag from it. It wraps onClick and the item
 * into a Function0, which is taken from composer.L unless a fresh one must be built and handed to
 * composer.i0.
 */
package app.filters

import app.ui.DispatchCallable
import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.data.api.models.BasketballLevel
import com.renneno.ecommerce.data.api.models.BlogCategory
import com.renneno.ecommerce.data.api.models.CancelReason
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.BrileMexComposablesKt
import com.renneno.ecommerce.ui.modules.account.personalization.filters.color.FiltersColorScreenKt
import com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonScreenKt
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexScreenKt
import com.renneno.ecommerce.ui.modules.account.rma.history.products.RmaProductsScreenKt
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsScreenKt
import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesScreenKt
import app.cart.addresses.AddressInvoker
import app.cart.addresses.CartOverviewAddressesUiState
import app.compose.lambda.ProductListingComposablesKt
import app.compose.lambda.SearchIntentUiModel
import app.ui.rma.NavigationLambda
import app.ui.rma.RmaProductUiModel
import app.ui.rma.RmaProductsUiState
import theme.AppColors
import theme.AppTextStyles
import i70.m_2
import app.compose.lambdas.AccountComponents
import app.ui.rma2.ReturnSelectProductUiModel
import app.ui.rma2.ReturnSelectProductsUiState
import n6.i0_2
import app.ui.layout.w6_2
import app.ordercancel.OrderCancelUiState
import app.account.coupons.CouponActionCallback
import q7.w0_2
import app.compose2.ObdeRioUiState
import r5.n_2
import app.elrinia.ui.ElriNiaCallbackLambda
import app.elrinia.ui.ElriNiaUiState
import app.event2.EventItemUiModel
import t4.w1_2
import app.util.CancelOrderScreens
import app.ui.pagecontainer.ContainerUtils
import app.ui.rmareason.ClaimReasonUiModel
import app.ui.rmareason.ClaimReasonUiState
import app.ui5.ListItemKt
import telnobex.ClaimSelectProductUiModel
import telnobex.TelnoBexUiState
import app.account.brilemex.BrileMexInvoker

/**
 * Item content shared by several lazy lists; [caseIndex] selects which kind of item is drawn.
 */
class ComposableItemContent(
    val items: List<*>,
    val state: Any?,
    val onClick: Function1<*, *>,
    val caseIndex: Int
) : m_2<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Builds an instance with caseIndex 11. The parameter order differs from the primary
     * constructor: the third argument here becomes state, and that branch later casts it back to a
     * nullable Function1 and uses it as the second click handler of the store row.
     */
    constructor(items: List<*>, onClick: Function1<*, *>, state: Function1<*, *>) : this(items, state, onClick, 11)

    /**
     * Every branch returns Unit. p1 must be a v4.b_2, p2 and p4 must be Numbers and p3 an n_2, or
     * the first casts throw. The index is not range-checked here, so an index outside items throws
     * from the list lookup.
     */
    override fun j(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val itemScope = p1 as v4.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                val changed = (p4 as Number).toInt()
                var dirty: Int
                // Both bits of 6 in changed are tested. Only when both are clear is f(itemScope)
                // consulted, adding 4 when it returns true and 2 otherwise. If either bit is
                // already set, changed is kept as it is.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The same rule applies to the 0x30 bits: when both are clear, 32 is added if
                // d(index) is true, else 16. Example: changed 0 with f and d both false gives
                // dirty 2, then 18.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // The second argument is false only when dirty masked with 0x93 (128+16+2+1)
                // equals exactly 146 (128+16+2). Dirty 18 masks to 18, so it is true; dirty 146
                // gives false; dirty 147 is true again because bit 1 is set. When O returns false,
                // the branch only calls R.
                if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                    // Items here must be ColorFilterUiModel and state a FiltersColorState. A color
                    // counts as selected when its id is in selectedIds.
                    val item = items[index] as ColorFilterUiModel
                    composer.X(2093243406)
                    val isSelected = (state as FiltersColorState).selectedIds.contains(item.id)
                    val callback = onClick
                    // The results are joined with the non-short-circuit or, so both f calls run
                    // every time, whatever the first one returns.
                    val invalid = composer.f(callback) or composer.f(item)
                    var onItemClick = composer.L()
                    // A new DispatchCallable is built only when invalid is true or L returned the
                    // r5.k_2.a object; otherwise the object from L is used as is. Only a newly
                    // built handler is passed to i0. The first DispatchCallable argument is a
                    // different constant in each branch that uses it.
                    if (invalid || onItemClick === r5.k_2.a) {
                        onItemClick = DispatchCallable(3, callback, item)
                        composer.i0(onItemClick)
                    }
                    FiltersColorScreenKt.ColorItem(onItemClick as Function0<*>, item, isSelected, composer, 0)
                    // ContainerUtils.spacer with 8 follows every color item, so the spacing comes
                    // from this list code and not from ColorItem.
                    ContainerUtils.spacer(g6.l_2.b, 8, composer, false)
                } else {
                    composer.R()
                }
                return Unit
            }
            1 -> {
                val itemScope = p1 as v4.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                    // Selection is decided by Address equality with the selected field, so it
                    // depends on how Address defines equals; a null selected never matches a row.
                    val item = items[index] as Address
                    composer.X(330292942)
                    val isSelected = item == (state as CartOverviewAddressesUiState).selected
                    val callback = onClick
                    val invalid = composer.f(callback) or composer.f(item)
                    // Two AddressInvoker objects share the callback and the item and differ only
                    // in the last argument, 0 for the first handler and 1 for the second. Each is
                    // checked and rebuilt on its own, by the same rule as the single-handler
                    // branches.
                    var primaryClick = composer.L()
                    val empty = r5.k_2.a
                    if (invalid || primaryClick === empty) {
                        primaryClick = AddressInvoker(callback, item, 0)
                        composer.i0(primaryClick)
                    }
                    val onPrimaryClick = primaryClick as Function0<*>
                    val invalidSecondary = composer.f(callback) or composer.f(item)
                    var secondaryClick = composer.L()
                    if (invalidSecondary || secondaryClick === empty) {
                        secondaryClick = AddressInvoker(callback, item, 1)
                        composer.i0(secondaryClick)
                    }
                    // The row gets w1_2.d applied to the base modifier with 1.0f, together with
                    // both handlers and the selection flag.
                    CartOverviewAddressesScreenKt.AddressItem(
                        item,
                        isSelected,
                        onPrimaryClick,
                        secondaryClick as Function0<*>,
                        w1_2.d(g6.l_2.b, 1.0f),
                        composer,
                        24576
                    )
                    composer.p(false)
                } else {
                    composer.R()
                }
                return Unit
            }
            2 -> {
                val itemScope = p1 as v4.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as SearchIntentUiModel
                    composer.X(-1619020994)
                    // State may be null here; then only an item whose text is also null counts as
                    // selected. Otherwise selection is plain string equality on text, so at most
                    // the rows whose text equals state are selected.
                    val isSelected = item.text == (state as String?)
                    val callback = onClick
                    val invalid = composer.f(callback) or composer.f(item)
                    var onItemClick = composer.L()
                    if (invalid || onItemClick === r5.k_2.a) {
                        onItemClick = DispatchCallable(9, callback, item)
                        composer.i0(onItemClick)
                    }
                    // The modifier comes from v4.b_2.a with itemScope and the base modifier. This
                    // branch and the store branch use the scope beyond the dirty mask; the other
                    // branches use it only there.
                    ProductListingComposablesKt.SearchIntentItem(
                        item,
                        isSelected,
                        onItemClick as Function0<*>,
                        v4.b_2.a(itemScope, g6.l_2.b),
                        composer,
                        0
                    )
                    composer.p(false)
                } else {
                    composer.R()
                }
                return Unit
            }
            3 -> {
                val itemScope = p1 as v4.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as RmaProductUiModel
                    composer.X(1063568263)
                    // This branch has no selection. isInStoreRma is one flag for the whole list
                    // and is passed unchanged to every RmaProductItem, together with two
                    // NavigationLambda handlers built with 0 and 1.
                    val isInStoreRma = (state as RmaProductsUiState).isInStoreRma
                    val callback = onClick
                    val invalid = composer.f(callback) or composer.f(item)
                    var primaryClick = composer.L()
                    val empty = r5.k_2.a
                    if (invalid || primaryClick === empty) {
                        primaryClick = NavigationLambda(callback, item, 0)
                        composer.i0(primaryClick)
                    }
                    val onPrimaryClick = primaryClick as Function0<*>
                    val invalidSecondary = composer.f(callback) or composer.f(item)
                    var secondaryClick = composer.L()
                    if (invalidSecondary || secondaryClick === empty) {
                        secondaryClick = NavigationLambda(callback, item, 1)
                        composer.i0(secondaryClick)
                    }
                    RmaProductsScreenKt.RmaProductItem(
                        onPrimaryClick,
                        secondaryClick as Function0<*>,
                        item,
                        isInStoreRma,
                        composer,
                        0
                    )
                    composer.p(false)
                } else {
                    composer.R()
                }
                return Unit
            }
            4 -> {
                val itemScope = p1 as v4.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as ReturnSelectProductUiModel
                    composer.X(-485756076)
                    // Membership tests the id of item.rmaOrderProduct against selectedProductSkus,
                    // so that set must hold those ids for any row to show as selected.
                    val isSelected = (state as ReturnSelectProductsUiState)
                        .selectedProductSkus.contains(item.rmaOrderProduct.id)
                    val callback = onClick
                    val invalid = composer.f(callback) or composer.f(item)
                    var onItemClick = composer.L()
                    if (invalid || onItemClick === r5.k_2.a) {
                        onItemClick = DispatchCallable(12, callback, item)
                        composer.i0(onItemClick)
                    }
                    ReturnSelectProductsScreenKt.ReturnSelectProductItem(
                        item,
                        isSelected,
                        onItemClick as Function0<*>,
                        composer,
                        0
                    )
                    composer.p(false)
                } else {
                    composer.R()
                }
                return Unit
            }
            5 -> {
                val itemScope = p1 as v4.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                var isSelected = true
                if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as CancelReason
                    composer.X(1209640795)
                    val reasonId = item.reasonId
                    val selectedReasonId = (state as OrderCancelUiState).selectedReasonId
                    // isSelected starts true and is cleared when selectedReasonId is null or
                    // differs from reasonId. Example: selected 5 and reason 5 keep it true, reason
                    // 6 clears it, and a null selection clears it on every row.
                    if (selectedReasonId == null || reasonId != selectedReasonId) {
                        isSelected = false
                    }
                    val callback = onClick
                    val invalid = composer.f(callback) or composer.f(item)
                    var onItemClick = composer.L()
                    if (invalid || onItemClick === r5.k_2.a) {
                        onItemClick = DispatchCallable(13, callback, item)
                        composer.i0(onItemClick)
                    }
                    CancelOrderScreens.CancelReasonItem(item, isSelected, onItemClick as Function0<*>, composer, 0)
                    composer.p(false)
                } else {
                    composer.R()
                }
                return Unit
            }
            6 -> {
                val itemScope = p1 as v4.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                val changed = (p4 as Number).toInt()
                // State is cast before the dirty mask is computed, so a state of the wrong type
                // throws even on a call where the row is not drawn.
                val couponState = state as ObdeRioUiState
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as CouponUiModel
                    composer.X(196491094)
                    val isSelectable = item.isSelectable
                    val modifier = g6.l_2.b
                    // A coupon that is not selectable is drawn as a plain CouponItem with a null
                    // third argument and never reads the selection. Only selectable coupons get a
                    // click handler. Each path calls X with its own constant and ends with its own
                    // p(false) before the outer p(false).
                    if (isSelectable) {
                        composer.X(196505880)
                        val isSelected = couponState.selectedCouponIds.contains(item.id)
                        val callback = onClick
                        val invalid = composer.f(callback) or composer.f(item)
                        var onItemClick = composer.L()
                        if (invalid || onItemClick === r5.k_2.a) {
                            onItemClick = CouponActionCallback(callback, item, 1)
                            composer.i0(onItemClick)
                        }
                        // Selected coupons keep onSelect at any count. Example: with
                        // selectedCouponIds {A, B, C}, coupon D receives null while A still
                        // receives onSelect, so A can still be clicked.
                        val onSelect = onItemClick as Function0<*>
                        // Once three coupons are picked, the unpicked ones get no click handler
                        AccountComponents.SelectableCouponItem(
                            item,
                            isSelected,
                            if (couponState.selectedCouponIds.size >= 3 && !isSelected) null else onSelect,
                            w1_2.d(modifier, 1.0f),
                            composer,
                            3072
                        )
                        composer.p(false)
                    } else {
                        composer.X(197103405)
                        AccountComponents.CouponItem(item, w1_2.d(modifier, 1.0f), null, composer, 432, 0)
                        composer.p(false)
                    }
                    composer.p(false)
                } else {
                    composer.R()
                }
                return Unit
            }
            7 -> {
                val itemScope = p1 as v4.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as EventItemUiModel
                    composer.X(1795317221)
                    // isLoading is one flag from the state, shared by every event row, and is
                    // passed to each row together with two ElriNiaCallbackLambda handlers built
                    // with 0 and 1.
                    val isLoading = (state as ElriNiaUiState).isLoading
                    val callback = onClick
                    val invalid = composer.f(callback) or composer.f(item)
                    var primaryClick = composer.L()
                    val empty = r5.k_2.a
                    if (invalid || primaryClick === empty) {
                        primaryClick = ElriNiaCallbackLambda(callback, item, 0)
                        composer.i0(primaryClick)
                    }
                    val onPrimaryClick = primaryClick as Function0<*>
                    val invalidSecondary = composer.f(callback) or composer.f(item)
                    var secondaryClick = composer.L()
                    if (invalidSecondary || secondaryClick === empty) {
                        secondaryClick = ElriNiaCallbackLambda(callback, item, 1)
                        composer.i0(secondaryClick)
                    }
                    // The row gets t4.c_2.C applied to the base modifier with 16.0f and 0.0f.
                    ListItemKt.ElriNiaItem(
                        item,
                        isLoading,
                        onPrimaryClick,
                        secondaryClick as Function0<*>,
                        t4.c_2.C(g6.l_2.b, 16.0f, 0.0f, 2),
                        composer,
                        24576
                    )
                    composer.p(false)
                } else {
                    composer.R()
                }
                return Unit
            }
            8 -> {
                val itemScope = p1 as v4.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                    // Here items is cast to ArrayList before indexing, so this branch accepts only
                    // an ArrayList; any other List implementation throws a ClassCastException.
                    val item = (items as ArrayList<*>)[index] as BasketballLevel
                    composer.X(1008846557)
                    val name = item.name
                    // State is the chosen BasketballLevel or null. The style copy from w0_2.a gets
                    // u7.p_2.C0 when state equals the item and u7.p_2.Z otherwise, so a null state
                    // gives every row the second value.
                    val textStyle = w0_2.a(
                        AppTextStyles.listItem, 0L, 0L,
                        if ((state as BasketballLevel?) == item) u7.p_2.C0 else u7.p_2.Z,
                        null, 0L, null, 0, 0L, null, null, 0, 16777211
                    )
                    val callback = onClick
                    val invalid = composer.f(callback) or composer.f(item)
                    var onItemClick = composer.L()
                    if (invalid || onItemClick === r5.k_2.a) {
                        onItemClick = DispatchCallable(18, callback, item)
                        composer.i0(onItemClick)
                    }
                    val onLevelClick = onItemClick as Function0<*>
                    // The level name is drawn as bare text through w6_2.b, and its clickable
                    // modifier comes from n4.g_2.l with the handler instead of coming from an item
                    // composable.
                    w6_2.b(
                        name, n4.g_2.l(15, g6.l_2.b, null, onLevelClick, false), 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131068
                    )
                    composer.p(false)
                } else {
                    composer.R()
                }
                return Unit
            }
            9 -> {
                val itemScope = p1 as v4.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                var isSelected = true
                if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as ClaimReasonUiModel
                    composer.X(-1848266959)
                    // Only the item's label reaches ClaimReasonItem; its id is used just for the
                    // selection test below.
                    val label = item.label
                    val selectedReasonId = (state as ClaimReasonUiState).selectedReasonId
                    val reasonId = item.id
                    // This is the same rule as the cancel-reason branch: a null selectedReasonId
                    // leaves every claim reason unselected, and otherwise only the row with the
                    // equal id stays selected.
                    if (selectedReasonId == null || selectedReasonId != reasonId) {
                        isSelected = false
                    }
                    val callback = onClick
                    val invalid = composer.f(callback) or composer.f(item)
                    var onItemClick = composer.L()
                    if (invalid || onItemClick === r5.k_2.a) {
                        onItemClick = DispatchCallable(20, callback, item)
                        composer.i0(onItemClick)
                    }
                    ClaimReasonScreenKt.ClaimReasonItem(label, isSelected, onItemClick as Function0<*>, composer, 0)
                    composer.p(false)
                } else {
                    composer.R()
                }
                return Unit
            }
            10 -> {
                val itemScope = p1 as v4.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                val changed = (p4 as Number).toInt()
                val claimState = state as TelnoBexUiState
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as ClaimSelectProductUiModel
                    composer.X(-1915612911)
                    // Example: with selectedProductId null, every row is enabled. With
                    // selectedProductId set to one product's id, only the row whose
                    // orderProduct.id equals it is selected, and it is the only enabled row.
                    val isSelected = item.orderProduct.id == claimState.selectedProductId
                    // Only one product can be claimed, so the others are disabled once one is picked
                    val isEnabled = claimState.selectedProductId == null || isSelected
                    val callback = onClick
                    val invalid = composer.f(callback) or composer.f(item)
                    var onItemClick = composer.L()
                    if (invalid || onItemClick === r5.k_2.a) {
                        onItemClick = DispatchCallable(21, callback, item)
                        composer.i0(onItemClick)
                    }
                    TelnoBexScreenKt.ClaimSelectProductItem(
                        item,
                        isSelected,
                        isEnabled,
                        onItemClick as Function0<*>,
                        composer,
                        0
                    )
                    composer.p(false)
                } else {
                    composer.R()
                }
                return Unit
            }
            11 -> {
                val itemScope = p1 as v4.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                val changed = (p4 as Number).toInt()
                // In this branch state is the nullable Function1 passed as the third argument of
                // the secondary constructor; a null value is accepted by the cast.
                val secondaryCallback = state as Function1<*, *>?
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as RennenoStoreUiModel
                    composer.X(-1902448462)
                    // itemModifier joins the item scope with t4.c_2.E applied to the base
                    // modifier, where only the fourth float is non-zero, 8.0f.
                    val itemModifier = v4.b_2.a(itemScope, t4.c_2.E(g6.l_2.b, 0.0f, 0.0f, 0.0f, 8.0f, 7))
                    val callback = onClick
                    val invalid = composer.f(callback) or composer.f(item)
                    var primaryClick = composer.L()
                    val empty = r5.k_2.a
                    if (invalid || primaryClick === empty) {
                        primaryClick = BrileMexInvoker(callback, item, 0)
                        composer.i0(primaryClick)
                    }
                    val onPrimaryClick = primaryClick as Function0<*>
                    // The second handler is checked against secondaryCallback instead of onClick,
                    // so a change in the state function alone leads to a new second
                    // BrileMexInvoker. A null function is passed into it as is.
                    val invalidSecondary = composer.f(secondaryCallback) or composer.f(item)
                    var secondaryClick = composer.L()
                    if (invalidSecondary || secondaryClick === empty) {
                        secondaryClick = BrileMexInvoker(secondaryCallback, item, 1)
                        composer.i0(secondaryClick)
                    }
                    // The fourth argument of RennenoStoreItem is the constant true in every row of
                    // this branch.
                    BrileMexComposablesKt.RennenoStoreItem(
                        onPrimaryClick,
                        secondaryClick as Function0<*>,
                        item,
                        true,
                        itemModifier,
                        composer,
                        3072
                    )
                    composer.p(false)
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                // Any caseIndex other than 0 to 11, negative values included, lands here. This
                // branch draws BlogCategory chips, with state as a Set holding the selected ids.
                val itemScope = p1 as v4.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as BlogCategory
                    composer.X(-146523328)
                    val isSelected = (state as Set<*>).contains(item.id)
                    // A selected chip gets the fixed color from i0_2.d, any other chip gets
                    // AppColors.chipBackground. Either color goes with the shape from b5.e_2.a(4)
                    // into n4.g_2.f.
                    val backgroundColor = if (isSelected) i0_2.d(4292993505L) else AppColors.chipBackground
                    val shape = b5.e_2.a(4)
                    val backgroundModifier = n4.g_2.f(g6.l_2.b, backgroundColor, shape)
                    val callback = onClick
                    val invalid = composer.f(callback) or composer.f(item)
                    var onItemClick = composer.L()
                    if (invalid || onItemClick === r5.k_2.a) {
                        onItemClick = DispatchCallable(22, callback, item)
                        composer.i0(onItemClick)
                    }
                    // The wrapping order is fixed: backgroundModifier first, then the click
                    // modifier from n4.g_2.l, then t4.c_2.B with 16.0f and 8.0f around both.
                    val chipModifier = t4.c_2.B(
                        n4.g_2.l(15, backgroundModifier, null, onItemClick as Function0<*>, false),
                        16.0f,
                        8.0f
                    )
                    // Box layout around the category label, emitted node by node
                    val measurePolicy = t4.o_2.d(g6.c_2.w, false)
                    // compositeKeyHash is the hashCode of composer.T and is later passed to
                    // r5.i_2.q.
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = androidx.compose.ui.b_2.c(chipModifier, composer)
                    val nodeFactory = androidx.compose.ui.node.d_2.b
                    // After b0, S picks the path: when true, the node factory goes to k; otherwise
                    // l0 is called. Both paths then run the same five r5.i_2 calls.
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    // Each r5.i_2 call pairs a value with its own d_2 field: measurePolicy with f,
                    // localMap with e, the hash with g, h alone, and the materialized modifier
                    // with d.
                    r5.i_2.x(measurePolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(localMap, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, compositeKeyHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(materializedModifier, androidx.compose.ui.node.d_2.d, composer)
                    // The label always uses AppColors.textPrimary. Only the text style follows
                    // selection: a selected chip gets a copy made by w0_2.a with u7.p_2.B0, and an
                    // unselected one gets AppTextStyles.chip unchanged.
                    w6_2.b(
                        item.name, null, AppColors.textPrimary, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0,
                        if (isSelected) {
                            w0_2.a(AppTextStyles.chip, 0L, 0L, u7.p_2.B0, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                        } else {
                            AppTextStyles.chip
                        },
                        composer, 384, 0, 131066
                    )
                    // This branch ends with p(true) and then p(false), while the other drawing
                    // branches that call p end with p(false) alone.
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
