/*
 * Runs one of many composable bodies, picked by the integer tag compositionVar, so that a single
 * Function2 class can carry many different content bodies. The constructors store the tag and two
 * untyped payloads, type and param, in immutable fields. invoke receives the composer as its first
 * argument and an Int of flags as its second, casts the payloads to the types the chosen branch
 * expects, and forwards them. Most branches delegate straight to a screen or section composable.
 * Branches 2, 9, 12, 19, 20, 21 and 27 build their UI inline and cache their callbacks in the
 * composer, rebuilding them only when the captured value changes.
 */
package app.onboarding

import actions.ValueAction
import address.AddressUiModel
import android.graphics.drawable.Drawable
import navigation.AccountBenefitsUiState
import app.cart2.NormalCartItem
import cartitems.PersonalizedProductPlaceholder
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.ui.modules.account.activities.student.StudentScreen
import com.renneno.ecommerce.ui.modules.account.benefits.AccountBenefitsContent
import com.renneno.ecommerce.ui.modules.account.composables.EventTimeRange
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardActions
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewTopBar
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardView
import com.renneno.ecommerce.ui.modules.account.loyalty.join.LoyaltyJoinContent
import com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard.FiltersDashboardScaffold
import com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard.FiltersSection
import com.renneno.ecommerce.ui.modules.account.personalization.filters.size.FiltersSizeContent
import com.renneno.ecommerce.ui.modules.account.personalization.filters.user.FiltersUserContent
import com.renneno.ecommerce.ui.modules.account.profile.address.AddressItem
import com.renneno.ecommerce.ui.modules.account.rma.history.info.RmaInfoContent
import com.renneno.ecommerce.ui.modules.account.rma.returns.reason.ReturnReasonContent
import com.renneno.ecommerce.ui.modules.account.settings.country.CountryContent
import com.renneno.ecommerce.ui.modules.availability.notify.NotifyContent
import com.renneno.ecommerce.ui.modules.cart.overview.PersonalizedProductItem
import com.renneno.ecommerce.ui.modules.cart.overview.ProductItem
import com.renneno.ecommerce.ui.modules.cart.overview.ProductsSection
import com.renneno.ecommerce.ui.modules.donation.summary.ReturnShipmentSection
import com.renneno.ecommerce.ui.modules.onboard.OnboardContent
import com.renneno.ecommerce.ui.modules.product.card.ProductCardBottomSheet
import com.renneno.ecommerce.ui.modules.product.card.ProductCardScreen
import com.renneno.ecommerce.ui.modules.product.card.ProductCardViewModel
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingSearchBar
import com.renneno.ecommerce.ui.modules.product.listing.composables.ImagePagerIndicator
import app.core.PlayerFactory
import common.TextFormatter
import composeutils.NodeUpdates
import navdirections.CountryUiState
import app.filters.actions.FiltersDashboardUiState
import app.ui.filters.FiltersSizeUiState
import app.personalization.filters.FiltersUserUiState
import java.time.ZonedDateTime
import lambdas.ContentLambda
import layers.LayerBlock
import app.loyalty.join.LoyaltyJoinUiState
import app.loyalty.LoyaltyCardPreviewUiState
import notify.NotifyUiState
import pl.com.renneno.ecommerce.R
import player.ExoPlayerState
import productcard.CardAction
import app.navigation.ProductCardUiState
import productlisting.ClickAction
import app.wrappers.ProductListingUiState
import resources.localizedString
import resources.painterRes
import returnreason.ReturnReasonUiState
import app.delivery.rma.RmaInfoUiState
import app.student.StudentUiState
import theme.AppColors
import topbar.AppTopBar
import uikit.provideMediaState
import uikit.rememberDebounced
import wishlist.WishListUiState

/**
 * Each instance is fixed at construction, so invoking it again with a new composer and flags
 * re-runs the same branch on the same two payloads.
 */
class ComposeLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own branches; any other value,
     * including a negative one, falls through to ReturnReasonContent.
     */
    @JvmField
    val compositionVar: Int

    /**
     * Untyped payload whose meaning depends on compositionVar. In most branches it is the UI
     * state, but in branch 28 it is the click callback. A value of the wrong type, or null where a
     * non-null type is cast, makes invoke throw.
     */
    @JvmField
    val type: Any?

    @JvmField
    val param: Any?

    /**
     * - 0 – [OnboardContent]
     * - 1 – [StudentScreen]
     * - 2 – [LoyaltyCardPreviewTopBar], [LoyaltyCardView] and [LoyaltyCardActions] in a scrolling column
     * - 3 – [FiltersDashboardScaffold]
     * - 4 - [FiltersSection]
     * - 5 – [CountryContent]
     * - 6 – [ProductItem]
     * - 7 – [PersonalizedProductItem]
     * - 8 – [ProductsSection]
     * - 9 – [ProductListingSearchBar] or [AppTopBar]
     * - 10 – [RmaInfoContent]
     * - 11 – [ImagePagerIndicator]
     * - 12 – wish list [AppTopBar]
     * - 15 – [FiltersSizeContent]
     * - 16 – [AccountBenefitsContent]
     * - 17 – [FiltersUserContent]
     * - 18 – [NotifyContent]
     * - 22 - [provideMediaState]
     * - 23 - [EventTimeRange]
     * - 24 - [LoyaltyJoinContent]
     * - 25 - [ReturnShipmentSection]
     * - 26 - [ProductCardScreen]
     * - 27 - [ProductCardBottomSheet]
     * - 28 - [AddressItem]
     * - other - [ReturnReasonContent]
     */
    constructor(
        compositionVar: Int,
        type: Any?,
        param: Any?,
    ) {
        // Stores the arguments in the same order as they are declared, unlike the third
        // constructor.
        this.compositionVar = compositionVar
        this.type = type
        this.param = param
    }

    /**
     * Takes the payloads first and the tag last. dummyParam is accepted but never stored, so its
     * value has no effect.
     */
    constructor(
        type: Any?,
        param: Any?,
        @Suppress("unused") dummyParam: Int,
        compositionVar: Int,
    ) {
        this.type = type
        this.param = param
        this.compositionVar = compositionVar
    }

    /**
     * The positions are crossed over: the Function1 given as second becomes param, and third
     * becomes type. For example, ComposeLambda(onIntent, state, 1) ends up as type = state and
     * param = onIntent, which matches branch 1.
     */
    constructor(
        second: Function1<*, *>,
        third: Any?,
        compositionVar: Int,
    ) {
        this.param = second
        this.type = third
        this.compositionVar = compositionVar
    }

    /**
     * Ignores the flags in the branches that delegate directly and passes a constant instead (1 in
     * most, 49 in branches 14 and 22). Only the inline branches cast changed to Int and read its
     * bits.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        // Sentinel compared by identity (===) with each value that composerImpl.L() returns. A
        // slot equal to it has no stored callback yet, so one is built and handed to
        // composerImpl.i0.
        val empty = r5.k_2.a
        // Every branch ends by reaching the return Unit below, so the result never depends on
        // which branch ran.
        when (compositionVar) {
            // The cast of param to Function1<Any?, Unit> is unchecked because of erasure. A
            // function of another arity is rejected here, but a wrong argument type fails only
            // when the callback is called.
            0 -> OnboardContent(type as OnboardUiState, param as Function1<Any?, Unit>, composer as r5.n_2, r5.i_2.A(1))
            1 -> StudentScreen(type as StudentUiState, param as Function1<Any?, Unit>, composer as r5.n_2, r5.i_2.A(1))
            // Builds the loyalty card preview inline: an outer column holding the top bar, then an
            // inner content column holding the card, optional actions and fixed gaps.
            2 -> {
                val onIntent = param as Function1<Any?, Unit>
                val state = type as LoyaltyCardPreviewUiState
                val composerImpl = composer as r5.n_2
                val flags = changed as Int
                // The low two bits of the flags decide what O receives. With flags = 2, it gets 0
                // and false. With flags = 3, it gets 1 and true. When O returns false, the whole
                // body is skipped and only R() runs.
                if (composerImpl.O(flags and 1, (flags and 3) != 2)) {
                    val fillMaxSize = t4.w1_2.c
                    val screenModifier = t4.c_2.F(n4.g_2.f(fillMaxSize, AppColors.screenBackground, n6.i0_2.a))
                    val verticalArrangement = t4.i_2.c
                    val horizontalAlignment = g6.c_2.E0
                    val measurePolicy = t4.u_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                    // Captured before the node is opened so the hash can be applied to the new
                    // node through setKeyHash below.
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = androidx.compose.ui.b_2.c(screenModifier, composerImpl)
                    val nodeFactory = androidx.compose.ui.node.d_2.b
                    // After b0(), S chooses between passing nodeFactory to k and calling l0(). The
                    // same choice is repeated for the inner column.
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    // The five node properties are applied in a fixed order: measure policy, local
                    // map, key hash, node block, modifier. The inner column repeats this order,
                    // but applies the key hash and node block through
                    // NodeUpdates.setKeyHashAndApply.
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    r5.i_2.x(measurePolicy, setMeasurePolicy, composerImpl)
                    val setLocalMap = androidx.compose.ui.node.d_2.e
                    r5.i_2.x(localMap, setLocalMap, composerImpl)
                    val setKeyHash = androidx.compose.ui.node.d_2.g
                    r5.i_2.q(composerImpl, keyHash, setKeyHash)
                    val nodeBlock = androidx.compose.ui.node.d_2.h
                    r5.i_2.u(nodeBlock, composerImpl)
                    val setModifier = androidx.compose.ui.node.d_2.d
                    r5.i_2.x(materialized, setModifier, composerImpl)
                    // Caching pattern used throughout this file. A new IntentCallback (index 9) is
                    // made only when f(onIntent) reports a change or the slot still holds the
                    // sentinel. Otherwise the instance stored on an earlier run is reused.
                    val backChanged = composerImpl.f(onIntent)
                    var onBack = composerImpl.L()
                    if (backChanged || onBack === empty) {
                        onBack = IntentCallback(9, onIntent)
                        composerImpl.i0(onBack)
                    }
                    LoyaltyCardPreviewTopBar(onBack as Function0<Unit>, composerImpl, 0)
                    // The 16f here is used twice: as an argument to the inner column's modifier
                    // and as the height argument of the first spacer.
                    val spacing = 16f
                    val contentModifier = n4.g_2.t(t4.c_2.C(fillMaxSize, spacing, 0.0f, 2), n4.g_2.s(composerImpl), true)
                    val contentPolicy = t4.u_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                    val contentKeyHash = composerImpl.T.hashCode()
                    val contentLocalMap = composerImpl.l()
                    val contentMaterialized = androidx.compose.ui.b_2.c(contentModifier, composerImpl)
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    r5.i_2.x(contentPolicy, setMeasurePolicy, composerImpl)
                    r5.i_2.x(contentLocalMap, setLocalMap, composerImpl)
                    NodeUpdates.setKeyHashAndApply(contentKeyHash, composerImpl, setKeyHash, composerImpl, nodeBlock)
                    r5.i_2.x(contentMaterialized, setModifier, composerImpl)
                    // The base modifier g6.l_2.b is shared by the spacers and the card. The spacer
                    // values in this branch are 16f before the card, 40f before the actions and
                    // 24f at the end.
                    val modifier = g6.l_2.b
                    t4.c_2.h(t4.w1_2.e(modifier, spacing), composerImpl)
                    val template = state.template
                    // When the template is null, the card is not drawn and neither card callback
                    // is created. Only X(-112313516) and the closing p(false) run.
                    if (template != null) {
                        composerImpl.X(-107863900)
                        val backgroundColor = template.backgroundColor
                        val textColor = template.textColor
                        val level = state.level
                        val isActive = state.isActive
                        val cardNumber = state.cardNumber
                        val imageUrl = template.imageUrl
                        val templateType = template.type
                        val cardModifier = k4.h_2.a(modifier)
                        // The card gets IntentCallback indices 10 and 11, each cached in its own
                        // slot in the same way as the back callback.
                        val cardActionChanged = composerImpl.f(onIntent)
                        var onCardAction = composerImpl.L()
                        if (cardActionChanged || onCardAction === empty) {
                            onCardAction = IntentCallback(10, onIntent)
                            composerImpl.i0(onCardAction)
                        }
                        val primaryAction = onCardAction as Function0<Unit>
                        val secondaryActionChanged = composerImpl.f(onIntent)
                        var onCardSecondaryAction = composerImpl.L()
                        if (secondaryActionChanged || onCardSecondaryAction === empty) {
                            onCardSecondaryAction = IntentCallback(11, onIntent)
                            composerImpl.i0(onCardSecondaryAction)
                        }
                        LoyaltyCardView(level, templateType, isActive, cardNumber, backgroundColor, textColor, imageUrl,
                            primaryAction, onCardSecondaryAction as Function0<Unit>, cardModifier, composerImpl, 0)
                    } else {
                        composerImpl.X(-112313516)
                    }
                    // Runs after either arm of the template check, so both arms close the same
                    // way.
                    composerImpl.p(false)
                    // When showActions is true, LoyaltyCardActions receives five callbacks with
                    // indices 12, 13, 6, 7 and 8, in that positional order, plus
                    // state.actionsState.
                    if (state.showActions) {
                        composerImpl.X(-106979501)
                        t4.c_2.h(t4.w1_2.e(modifier, 40f), composerImpl)
                        val firstChanged = composerImpl.f(onIntent)
                        var firstCallback = composerImpl.L()
                        if (firstChanged || firstCallback === empty) {
                            firstCallback = IntentCallback(12, onIntent)
                            composerImpl.i0(firstCallback)
                        }
                        val onFirstAction = firstCallback as Function0<Unit>
                        val secondChanged = composerImpl.f(onIntent)
                        var secondCallback = composerImpl.L()
                        if (secondChanged || secondCallback === empty) {
                            secondCallback = IntentCallback(13, onIntent)
                            composerImpl.i0(secondCallback)
                        }
                        val onSecondAction = secondCallback as Function0<Unit>
                        val thirdChanged = composerImpl.f(onIntent)
                        var thirdCallback = composerImpl.L()
                        if (thirdChanged || thirdCallback === empty) {
                            thirdCallback = IntentCallback(6, onIntent)
                            composerImpl.i0(thirdCallback)
                        }
                        val onThirdAction = thirdCallback as Function0<Unit>
                        val fourthChanged = composerImpl.f(onIntent)
                        var fourthCallback = composerImpl.L()
                        if (fourthChanged || fourthCallback === empty) {
                            fourthCallback = IntentCallback(7, onIntent)
                            composerImpl.i0(fourthCallback)
                        }
                        val onFourthAction = fourthCallback as Function0<Unit>
                        val fifthChanged = composerImpl.f(onIntent)
                        var fifthCallback = composerImpl.L()
                        if (fifthChanged || fifthCallback === empty) {
                            fifthCallback = IntentCallback(8, onIntent)
                            composerImpl.i0(fifthCallback)
                        }
                        LoyaltyCardActions(onFirstAction, onSecondAction, onThirdAction, onFourthAction,
                            fifthCallback as Function0<Unit>, state.actionsState, composerImpl, 0)
                    } else {
                        composerImpl.X(-112313516)
                    }
                    composerImpl.p(false)
                    t4.c_2.h(t4.w1_2.e(modifier, 24f), composerImpl)
                    // Two p(true) calls, one for each b0() node opened above, the inner content
                    // column first and then the outer column.
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else {
                    // Reached only when O returns false. Nothing in the column is emitted on this
                    // pass.
                    composerImpl.R()
                }
            }
            3 -> FiltersDashboardScaffold(type as FiltersDashboardUiState, param as Function1<Any?, Unit>, composer as r5.n_2, r5.i_2.A(1))
            // The cast to List<Nothing> is unchecked because of erasure, so any List passes here
            // regardless of its element type.
            4 -> FiltersSection(type as String, param as List<Nothing>, composer as r5.n_2, r5.i_2.A(1))
            5 -> CountryContent(type as CountryUiState, param as Function1<Any?, Unit>, composer as r5.n_2, r5.i_2.A(1))
            // The g6.o_2 payload is passed on to ProductItem as it is, without being read here.
            6 -> ProductItem(type as NormalCartItem, param as g6.o_2, composer as r5.n_2, r5.i_2.A(1))
            7 -> PersonalizedProductItem(type as PersonalizedProductPlaceholder, param as g6.o_2, composer as r5.n_2, r5.i_2.A(1))
            8 -> ProductsSection(type as List<Nothing>, param as g6.o_2, composer as r5.n_2, r5.i_2.A(1))
            // Picks between two top bars based on state.searchPhrase. A non-null phrase, even an
            // empty one, shows the search bar. Null shows a titled AppTopBar.
            9 -> {
                val state = type as ProductListingUiState
                val onIntent = param as Function1<Any?, Unit>
                val composerImpl = composer as r5.n_2
                val flags = changed as Int
                if (composerImpl.O(flags and 1, (flags and 3) != 2)) {
                    val searchPhrase = state.searchPhrase
                    if (searchPhrase != null) {
                        composerImpl.X(-2026413907)
                        // The search bar's text-change handler is ValueAction 22. Its three click
                        // handlers are ClickAction 0, 1 and 2, passed in that order. Each is
                        // cached against onIntent.
                        val valueChanged = composerImpl.f(onIntent)
                        var valueCallback = composerImpl.L()
                        if (valueChanged || valueCallback === empty) {
                            valueCallback = ValueAction(22, onIntent)
                            composerImpl.i0(valueCallback)
                        }
                        val onValueChange = valueCallback as Function1<Any?, Unit>
                        val firstChanged = composerImpl.f(onIntent)
                        var firstCallback = composerImpl.L()
                        if (firstChanged || firstCallback === empty) {
                            firstCallback = ClickAction(0, onIntent)
                            composerImpl.i0(firstCallback)
                        }
                        val onFirstAction = firstCallback as Function0<Unit>
                        val secondChanged = composerImpl.f(onIntent)
                        var secondCallback = composerImpl.L()
                        if (secondChanged || secondCallback === empty) {
                            secondCallback = ClickAction(1, onIntent)
                            composerImpl.i0(secondCallback)
                        }
                        val onSecondAction = secondCallback as Function0<Unit>
                        val thirdChanged = composerImpl.f(onIntent)
                        var thirdCallback = composerImpl.L()
                        if (thirdChanged || thirdCallback === empty) {
                            thirdCallback = ClickAction(2, onIntent)
                            composerImpl.i0(thirdCallback)
                        }
                        ProductListingSearchBar(searchPhrase, onValueChange, onFirstAction, onSecondAction,
                            thirdCallback as Function0<Unit>, composerImpl, 0)
                        composerImpl.p(false)
                    } else {
                        composerImpl.X(-2025933314)
                        // The title is resolved to a String with the composer, passed through
                        // TextFormatter.format, and converted back to a plain String for
                        // AppTopBar.
                        val title = state.title.asString(composerImpl)
                        val formattedTitle = TextFormatter.format(title).toString()
                        val backChanged = composerImpl.f(onIntent)
                        var onBack = composerImpl.L()
                        if (backChanged || onBack === empty) {
                            // The back action in the title branch is ClickAction 3, distinct from
                            // the three search bar actions.
                            onBack = ClickAction(3, onIntent)
                            composerImpl.i0(onBack)
                        }
                        AppTopBar(onBack as Function0<Unit>, formattedTitle, null, 0, false, null, null, null, composerImpl, 24576, 236)
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.R()
                }
            }
            10 -> RmaInfoContent(type as RmaInfoUiState, param as Function1<Any?, Unit>, composer as r5.n_2, r5.i_2.A(1))
            11 -> ImagePagerIndicator(type as androidx.compose.foundation.pager.e_2, param as g6.o_2, composer as r5.n_2, r5.i_2.A(1))
            // Wish list top bar. Back is ClickAction 20, and the bar's extra content is
            // ContentLambda(21, state, onIntent), wrapped by z5.f_2.c under the fixed key
            // 1100766713.
            12 -> {
                val onIntent = param as Function1<Any?, Unit>
                val state = type as WishListUiState
                val composerImpl = composer as r5.n_2
                val flags = changed as Int
                if (composerImpl.O(flags and 1, (flags and 3) != 2)) {
                    val backChanged = composerImpl.f(onIntent)
                    var onBack = composerImpl.L()
                    if (backChanged || onBack === empty) {
                        onBack = ClickAction(20, onIntent)
                        composerImpl.i0(onBack)
                    }
                    AppTopBar(onBack as Function0<Unit>, localizedString(R.string.wish_list_view_title, composerImpl), null,
                        0, false, null, null, z5.f_2.c(1100766713, ContentLambda(21, state, onIntent), composerImpl), composerImpl,
                        12582912, 124)
                } else {
                    composerImpl.R()
                }
            }
            // Forwards both payloads with the constant 1 and reads nothing itself.
            13 -> g5.k_2.a(type as f5.g_2, param as f5.c_2, composer as r5.n_2, r5.i_2.A(1))
            // The Drawable may be null and is passed through to drawableContent.a unchanged.
            14 -> {
                val drawableContent = type as g5.p_2
                val drawable = param as Drawable?
                drawableContent.a(drawable, composer as r5.n_2, r5.i_2.A(49))
            }
            15 -> FiltersSizeContent(type as FiltersSizeUiState, param as Function1<Any?, Unit>, composer as r5.n_2, r5.i_2.A(1))
            16 -> AccountBenefitsContent(type as AccountBenefitsUiState, param as Function1<Any?, Unit>, composer as r5.n_2, r5.i_2.A(1))
            17 -> FiltersUserContent(type as FiltersUserUiState, param as Function1<Any?, Unit>, composer as r5.n_2, r5.i_2.A(1))
            18 -> NotifyContent(type as NotifyUiState, param as Function1<Any?, Unit>, composer as r5.n_2, r5.i_2.A(1))
            // Shows text only when it is neither null nor blank. An empty or whitespace-only
            // string takes the X(903496958) arm and emits nothing, and p(false) closes both arms.
            19 -> {
                val text = type as String?
                val textStyle = param as q7.w0_2
                val composerImpl = composer as r5.n_2
                val flags = changed as Int
                if (composerImpl.O(flags and 1, (flags and 3) != 2)) {
                    if (!text.isNullOrBlank()) {
                        composerImpl.X(918445220)
                        // Only text and textStyle carry data. The other positional arguments are
                        // fixed nulls, zeros and false, with 131070 as the final Int.
                        o5.w6_2.b(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle,
                            composerImpl, 0, 0, 131070)
                    } else {
                        composerImpl.X(903496958)
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.R()
                }
            }
            // Draws the chevron-down icon anchored to the menu scope under the tag
            // "SecondaryEditable".
            20 -> {
                val menuScope = type as o5.r2_2
                val layerState = param as r5.z1_2
                val composerImpl = composer as r5.n_2
                val flags = changed as Int
                if (composerImpl.O(flags and 1, (flags and 3) != 2)) {
                    val icon = painterRes(R.drawable.ic_chevron_down, 0, composerImpl)
                    val anchorModifier = o5.r2_2.b(menuScope, "SecondaryEditable")
                    // Unlike the other cached callbacks, this LayerBlock is keyed on layerState,
                    // not onIntent, and is built with the value 10.
                    val stateChanged = composerImpl.f(layerState)
                    var layerBlock = composerImpl.L()
                    if (stateChanged || layerBlock === empty) {
                        layerBlock = LayerBlock(layerState, 10)
                        composerImpl.i0(layerBlock)
                    }
                    o5.y2.a(icon, null, androidx.compose.ui.graphics.d_2.a(anchorModifier, layerBlock as Function1<Any?, Unit>), 0L,
                        composerImpl, 56, 8)
                } else {
                    composerImpl.R()
                }
            }
            // Passes the result of o5.w6_2.a.a(textStyle) together with a wrapper around content
            // (d6.a_2 with index 1, key 1385061473) to r5.i_2.a.
            21 -> {
                val textStyle = type as q7.w0_2
                val content = param as Function2<*, *, *>
                val composerImpl = composer as r5.n_2
                val flags = changed as Int
                if (composerImpl.O(flags and 1, (flags and 3) != 2)) {
                    r5.i_2.a(o5.w6_2.a.a(textStyle), z5.f_2.c(1385061473, d6.a_2(1, content), composerImpl), composerImpl, 56)
                } else {
                    composerImpl.R()
                }
            }
            // Uses 49 as the last argument instead of the 1 used by most delegating branches.
            22 -> provideMediaState(type as ExoPlayerState, param as androidx.compose.runtime.internal.a_2, composer as r5.n_2, r5.i_2.A(49))
            23 -> EventTimeRange(type as ZonedDateTime, param as ZonedDateTime, composer as r5.n_2, r5.i_2.A(1))
            24 -> LoyaltyJoinContent(type as LoyaltyJoinUiState, param as Function1<Any?, Unit>, composer as r5.n_2, r5.i_2.A(1))
            25 -> ReturnShipmentSection(type as ClothesGivingAwayAddress, param as Function0<Unit>, composer as r5.n_2, r5.i_2.A(1))
            // The PlayerFactory may be null and is forwarded without a check.
            26 -> ProductCardScreen(type as ProductCardViewModel, param as PlayerFactory?, composer as r5.n_2, r5.i_2.A(1))
            // The product card bottom sheet gets three CardAction callbacks, indices 9, 10 and 11,
            // each cached against onIntent.
            27 -> {
                val state = type as ProductCardUiState
                val onIntent = param as Function1<Any?, Unit>
                val composerImpl = composer as r5.n_2
                val flags = changed as Int
                if (composerImpl.O(flags and 1, (flags and 3) != 2)) {
                    val productName = state.productName
                    val quantity = state.quantity
                    val firstChanged = composerImpl.f(onIntent)
                    var firstCallback = composerImpl.L()
                    if (firstChanged || firstCallback === empty) {
                        firstCallback = CardAction(9, onIntent)
                        composerImpl.i0(firstCallback)
                    }
                    val onFirstAction = firstCallback as Function0<Unit>
                    val secondChanged = composerImpl.f(onIntent)
                    var secondCallback = composerImpl.L()
                    if (secondChanged || secondCallback === empty) {
                        secondCallback = CardAction(10, onIntent)
                        composerImpl.i0(secondCallback)
                    }
                    // Only this second callback goes through rememberDebounced before reaching the
                    // sheet. The first and third are passed as they are.
                    val onSecondAction = rememberDebounced(secondCallback as Function0<Unit>, composerImpl)
                    val thirdChanged = composerImpl.f(onIntent)
                    var thirdCallback = composerImpl.L()
                    if (thirdChanged || thirdCallback === empty) {
                        thirdCallback = CardAction(11, onIntent)
                        composerImpl.i0(thirdCallback)
                    }
                    ProductCardBottomSheet(productName, quantity, onFirstAction, onSecondAction, thirdCallback as Function0<Unit>,
                        composerImpl, 0)
                } else {
                    composerImpl.R()
                }
            }
            // The payload roles are reversed here: type is the click callback and param is the
            // AddressUiModel.
            28 -> AddressItem(type as Function0<Unit>, param as AddressUiModel, composer as r5.n_2, r5.i_2.A(1))
            else -> ReturnReasonContent(type as ReturnReasonUiState, param as Function1<Any?, Unit>, composer as r5.n_2, r5.i_2.A(1))
        }

        // Returned after any branch that completes without a failed cast.
        return Unit
    }
}
