/*
 * Renders the body of a scaffold screen, inside the inner padding it is given, in one of two
 * layouts chosen when the object is built. One is a scrolling product details page with a bottom
 * action bar; the other is an order list that switches between empty, recent, paged-history and
 * combined views. Each constructor stores its arguments in shared untyped fields and fixes
 * variant, and invoke casts those fields back to that variant's types, so the constructors and the
 * two branches of invoke must stay in step. Every user callback is wrapped once and kept in the
 * composer's remembered values, and is rebuilt only when a value it captures changes. Each
 * optional section is wrapped in a replace group that is closed right after it, so the group
 * structure stays the same whether the section shows or not.
 */
package app.navigation

import androidx.compose.ui.b_2
import androidx.compose.ui.node.d_2
import checks.Preconditions
import clicks.ClickCallback
import com.renneno.ecommerce.ui.common.composables.LoadingComposablesKt
import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListScreenKt
import com.renneno.ecommerce.ui.modules.product.card.composables.ProductCardComposablesKt
import app.ui.model.ProductComposablesKt
import detailsui.ProductDetailsComposables
import foundation.FoundationModifiers
import functional.ComposableContent
import graphics.Shapes
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnLayouts
import layout.InnerPadding
import layout.Paddings
import layout.Sizes
import loading.LoadingState
import modifiers.Alignments
import modifiers.ModifierCompanion
import nodes.NodeUpdates
import orderevents.OrderEventCallback
import orderlist.OrderActionCallback
import order.navigation.OrderListUiState
import paging.AccountEventsCalendarState
import pl.com.renneno.ecommerce.R
import app.core.PlayerFactory
import requests.OrderRequestFlow
import runtime.AppColorScheme
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.Updater
import selections.SelectionCallback
import strings.PluralStrings
import theme.AppColors
import app.util.ClickableModifier
import app.util.StringResources
import app.ui.StateAccessor
import uiutils.WeightModifiers

/**
 * Scaffold content taking the inner paddings. Variant 0 renders the product details screen,
 * variant 1 renders the order list screen.
 */
class ScreenContentLambda : ComposableContent {
    /**
     * Chooses the branch of invoke. Only the product constructor sets it to 0 and only the order
     * constructor sets it to 1; invoke treats any value other than 0 as the order list.
     */
    val variant: Int
    /**
     * Holds a ProductCardUiState for variant 0 and an OrderListUiState for variant 1. invoke casts
     * it without a check, so a state that does not match variant would throw ClassCastException.
     */
    val state: Any
    /**
     * Nearly every wrapped callback in both variants is built around it. Its identity is what most
     * remember checks compare, so passing a fresh lambda on every composition rebuilds all of
     * those wrappers.
     */
    val onAction: Function1<*, *>
    /**
     * Holds the PlayerFactory handed to the gallery in variant 0, and the
     * AccountEventsCalendarState read as the paged order history in variant 1.
     */
    val dependencies: Any
    /**
     * Passed through without wrapping: to the complete-look section and every product carousel in
     * variant 0, and to emptyOrders in variant 1.
     */
    val onEvent: Function2<*, *, *>
    /**
     * Despite its name, holds an AppColorScheme in variant 0, which is wrapped in a StateAccessor
     * for the complete-look section, and an OrderRequestFlow in variant 1, which is passed to
     * emptyOrders.
     */
    val viewModel: Any
    /**
     * Passed through without wrapping to the complete-look section and the carousels in variant 0,
     * and to emptyOrders in variant 1.
     */
    val onSelect: Function1<*, *>

    /**
     * Builds the product details content. The parameter order differs from the order-list
     * constructor, so the argument types, not their positions, decide which constructor a caller
     * reaches.
     */
    constructor(
        state: ProductCardUiState,
        onAction: Function1<*, *>,
        dependencies: PlayerFactory,
        onEvent: Function2<*, *, *>,
        viewModel: AppColorScheme,
        onSelect: Function1<*, *>,
    ) {
        // Must agree with the casts in the variant-0 branch of invoke, which reads state,
        // dependencies and viewModel back as ProductCardUiState, PlayerFactory and AppColorScheme.
        variant = 0
        this.state = state
        this.onAction = onAction
        this.dependencies = dependencies
        this.onEvent = onEvent
        this.viewModel = viewModel
        this.onSelect = onSelect
    }

    /**
     * Builds the order list content. The AccountEventsCalendarState goes into dependencies and the
     * OrderRequestFlow into viewModel, which is where the variant-1 branch reads them back.
     */
    constructor(
        state: OrderListUiState,
        dependencies: AccountEventsCalendarState,
        viewModel: OrderRequestFlow,
        onAction: Function1<*, *>,
        onSelect: Function1<*, *>,
        onEvent: Function2<*, *, *>,
    ) {
        // Must agree with the casts in the else branch of invoke.
        variant = 1
        this.state = state
        this.dependencies = dependencies
        this.viewModel = viewModel
        this.onAction = onAction
        this.onSelect = onSelect
        this.onEvent = onEvent
    }

    /**
     * Called with the inner padding, the composer and the changed flags. Both branches share the
     * same skip check and node set-up steps, then emit their own children and return Unit once
     * every group and node they opened is closed.
     */
    override fun invoke(innerPaddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // This sentinel is returned by rememberedValue for a value that has never been stored.
        // Every remember step below compares against it by identity to detect the first
        // composition.
        val empty = ComposerConstants.empty
        when (variant) {
            0 -> {
                val productState = state as ProductCardUiState
                val player = dependencies as PlayerFactory
                val colorScheme = viewModel as AppColorScheme
                val innerPaddings = innerPaddingArg as InnerPadding
                val composer = composerArg as ComposerImpl
                // Bit flags from the caller about its arguments. Only the bits for the padding
                // argument are examined or set here.
                var changed = changedArg as Int
                // When both bits in mask 6 are clear, the caller left the padding's status
                // unknown. The composer is then asked directly, and 4 is recorded if the padding
                // differs from last time or 2 if it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(innerPaddings)) 4 else 2
                }
                // shouldExecute receives bit 1 and whether the bits in 0x13 differ from 18.
                // Example: the check above yields 2 and the caller sets 16, so the masked value is
                // 18 and false is passed. If the padding changed, the value holds 4 instead, the
                // masked bits differ from 18, and true is passed.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Empty modifier chain. It is reused as the base for the scroll modifier, the
                    // promo banner padding and the surface background of each product section.
                    val modifier = ModifierCompanion.instance
                    // The outer box takes the scaffold's inner padding, so every child below sits
                    // inside the area the scaffold leaves free.
                    val paddedModifier = Paddings.padding(modifier, innerPaddings)
                    // Measure policy for the outer box. The box holds the full-size column and,
                    // after it, the optional loader.
                    val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
                    // The key hash and composition locals are read before the node is started, and
                    // are then written onto the new or reused node by the Updater calls below.
                    val boxHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocals()
                    val boxModifier = b_2.c(paddedModifier, composer)
                    val constructor = d_2.b
                    // Opens the box node. Three nodes are opened in this branch (box, full-size
                    // column, scrolling column) and closed in reverse order by the three end(true)
                    // calls further down.
                    composer.startReusableNode()
                    // On first composition a node is created from the constructor value; on later
                    // compositions the node already at this position is used. Either way, the
                    // Updater calls that follow write the policy, locals, key hash and modifier
                    // onto it.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The setter values taken here are reused for both columns below rather than
                    // being read again.
                    val setMeasurePolicy = d_2.f
                    Updater.set(boxPolicy, setMeasurePolicy, composer)
                    val setLocals = d_2.e
                    Updater.set(boxLocals, setLocals, composer)
                    val setCompositeKeyHash = d_2.g
                    Updater.setCompositeKeyHash(composer, boxHash, setCompositeKeyHash)
                    val applyNode = d_2.h
                    // Runs for the box between the key hash and the modifier. Each column below
                    // hands applyNode to NodeUpdates.setCompositeKeyHash together with the key
                    // hash instead.
                    Updater.initialize(applyNode, composer)
                    val setModifier = d_2.d
                    Updater.set(boxModifier, setModifier, composer)
                    // The second node is a column filling the box. It holds the scrolling content
                    // and then the bottom bar, which is emitted only after the scrolling column
                    // closes.
                    val fillMaxSize = Sizes.fillMaxSize
                    val top = Arrangements.top
                    val start = Alignments.start
                    // Column arranged from the top with start alignment. The same policy inputs
                    // are used again for the scrolling column below.
                    val columnPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocals()
                    val columnModifier = b_2.c(fillMaxSize, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(columnPolicy, setMeasurePolicy, composer)
                    Updater.set(columnLocals, setLocals, composer)
                    NodeUpdates.setCompositeKeyHash(columnHash, composer, setCompositeKeyHash, composer, applyNode)
                    Updater.set(columnModifier, setModifier, composer)
                    // The content column fills the width and scrolls vertically, using a scroll
                    // state the composer keeps across recompositions. It is then weighted so that
                    // it shares the outer column's height with the bottom bar.
                    val scrollModifier = FoundationModifiers.verticalScroll(
                        Sizes.fillMaxWidth(modifier, 1.0f),
                        FoundationModifiers.rememberScrollState(composer),
                        true,
                    )
                    // Weight must be greater than zero. The fixed 1.0f passes, but a weight of
                    // zero or less here would throw IllegalArgumentException before the modifier
                    // is built.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val weightedModifier = WeightModifiers.weight(1.0f, true, scrollModifier)
                    val backgroundColor = AppColors.background
                    val rectangle = Shapes.rectangle
                    // The app background colour with a rectangle shape goes on the weighted scroll
                    // modifier. The same rectangle is reused for the section backgrounds further
                    // down.
                    val contentModifier = FoundationModifiers.background(weightedModifier, backgroundColor, rectangle)
                    val contentPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0)
                    val contentHash = composer.compoundKeyHash.hashCode()
                    val contentLocals = composer.currentLocals()
                    val materializedContent = b_2.c(contentModifier, composer)
                    // Third node: the scrolling column that holds the gallery and every optional
                    // section. It is closed by the end(true) after the styled-with carousel.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(contentPolicy, setMeasurePolicy, composer)
                    Updater.set(contentLocals, setLocals, composer)
                    NodeUpdates.setCompositeKeyHash(contentHash, composer, setCompositeKeyHash, composer, applyNode)
                    Updater.set(materializedContent, setModifier, composer)
                    // These fields are copied into locals before any child is emitted. Some
                    // sections, such as the header and the pickers, still read productState
                    // directly.
                    val galleryItems = productState.galleryItems
                    val styledWithProducts = productState.styledWithProducts
                    val recentlyViewedProducts = productState.recentlyViewedProducts
                    val recommendedProducts = productState.recommendedProducts
                    val otherColorsProducts = productState.otherColorsProducts
                    val materials = productState.materials
                    val alsoBoughtProducts = productState.alsoBoughtProducts
                    val completeLookProducts = productState.completeLookProducts
                    val labels = productState.labels
                    val shortDescription = productState.shortDescription
                    val promoBanner = productState.promoBanner
                    // When true, the colour and size pickers are hidden. The same flag is also
                    // passed to the gallery and the header.
                    val isUnavailable = productState.isUnavailable
                    val productInfo = productState.productInfo
                    val promoMessage = productState.promoMessage
                    val galleryMode = productState.galleryMode
                    val galleryIndex = productState.galleryIndex
                    val isFavorite = productState.isFavorite
                    val galleryUnavailable = productState.isUnavailable
                    val selectedGalleryItems = productState.selectedGalleryItems
                    // Remember pattern used for every callback. The wrapper is rebuilt when
                    // onAction differs from its last value or when the stored value is still the
                    // empty sentinel; otherwise the stored instance is reused, so children see a
                    // stable callback. rememberedValue takes no key, so values are matched by call
                    // order: adding, removing or reordering a step shifts every later value in the
                    // same group.
                    val galleryClickChanged = composer.changed(onAction)
                    var galleryClickValue = composer.rememberedValue()
                    if (galleryClickChanged || galleryClickValue === empty) {
                        galleryClickValue = ProductActionCallback(10, onAction)
                        composer.updateRememberedValue(galleryClickValue)
                    }
                    val onGalleryClick = galleryClickValue as Function1<*, *>
                    val favoriteClickChanged = composer.changed(onAction)
                    var favoriteClickValue = composer.rememberedValue()
                    if (favoriteClickChanged || favoriteClickValue === empty) {
                        // The gallery gets three wrappers, built from two callback classes, all
                        // around onAction and each with its own number.
                        favoriteClickValue = SelectionCallback(28, onAction)
                        composer.updateRememberedValue(favoriteClickValue)
                    }
                    val onFavoriteClick = favoriteClickValue as Function1<*, *>
                    val pageChangedChanged = composer.changed(onAction)
                    var pageChangedValue = composer.rememberedValue()
                    if (pageChangedChanged || pageChangedValue === empty) {
                        pageChangedValue = SelectionCallback(29, onAction)
                        composer.updateRememberedValue(pageChangedValue)
                    }
                    // The gallery is always emitted first and needs no condition. It receives the
                    // player, the gallery state and the three remembered callbacks.
                    ProductCardComposablesKt.productGallery(
                        player, galleryItems, selectedGalleryItems, galleryMode, galleryIndex, isFavorite,
                        galleryUnavailable, onGalleryClick, onFavoriteClick, pageChangedValue as Function1<*, *>,
                        composer, 0,
                    )
                    // Each optional section follows the same rule. The if branch opens a group
                    // with its own key, the else branch opens a shared empty group, and the single
                    // end(false) after the if closes whichever was opened. This pairing lets a
                    // section appear or disappear without shifting the remembered values of the
                    // sections after it.
                    if (productState.pageContainer != null) {
                        composer.startReplaceGroup(-1145127481)
                        val container = productState.pageContainer
                        val actionChanged = composer.changed(onAction)
                        var remembered = composer.rememberedValue()
                        if (actionChanged || remembered === empty) {
                            remembered = ProductActionClick(1, onAction)
                            composer.updateRememberedValue(remembered)
                        }
                        // The container gets a no-argument click wrapper. The null and the
                        // trailing numbers are passed as they stand.
                        ProductComposablesKt.pageContainer(container, remembered as Function0<*>, null, composer, 0, 4)
                    } else {
                        composer.startReplaceGroup(-1152291488)
                    }
                    composer.end(false)
                    // Read from the local copy, so a null promo message leaves only the empty
                    // group.
                    if (promoMessage != null) {
                        composer.startReplaceGroup(-1144819899)
                        val actionChanged = composer.changed(onAction)
                        var remembered = composer.rememberedValue()
                        if (actionChanged || remembered === empty) {
                            remembered = ProductActionClick(5, onAction)
                            composer.updateRememberedValue(remembered)
                        }
                        ProductDetailsComposables.promoMessage(0, promoMessage, remembered as Function0<*>, composer)
                    } else {
                        composer.startReplaceGroup(-1152291488)
                    }
                    composer.end(false)
                    // The header reads productInfo again from productState, along with the
                    // subtitle, price, reviews count, badge, favourite flag and unavailable flag.
                    if (productInfo != null) {
                        composer.startReplaceGroup(-1144486587)
                        val headerInfo = productState.productInfo
                        val headerSubtitle = productState.headerSubtitle
                        val priceInfo = productState.priceInfo
                        val headerFavorite = productState.isFavorite
                        val headerUnavailable = productState.isUnavailable
                        val reviewsCount = productState.reviewsCount
                        val headerBadge = productState.headerBadge
                        // The header takes a single click wrapper that is built only while
                        // productInfo is non-null; when the section is hidden, no value is kept
                        // for it.
                        val actionChanged = composer.changed(onAction)
                        var remembered = composer.rememberedValue()
                        if (actionChanged || remembered === empty) {
                            remembered = ProductActionClick(6, onAction)
                            composer.updateRememberedValue(remembered)
                        }
                        ProductDetailsComposables.productHeader(
                            headerInfo, headerSubtitle, priceInfo, reviewsCount, headerFavorite, headerUnavailable,
                            headerBadge, remembered as Function0<*>, composer, 0,
                        )
                    } else {
                        composer.startReplaceGroup(-1152291488)
                    }
                    composer.end(false)
                    // Colours show only when the list is non-empty and the product is available.
                    // For example, two colours with isUnavailable false show the picker, while the
                    // same list with isUnavailable true falls into the empty group.
                    if (!productState.colors.isEmpty() && !isUnavailable) {
                        composer.startReplaceGroup(-1143831402)
                        val colors = productState.colors
                        val selectedColor = productState.selectedColor
                        val actionChanged = composer.changed(onAction)
                        var remembered = composer.rememberedValue()
                        if (actionChanged || remembered === empty) {
                            // The picker takes a one-argument selection wrapper and a no-argument
                            // wrapper. Both are kept inside this group, so they are dropped when
                            // the group is skipped.
                            remembered = ProductActionCallback(8, onAction)
                            composer.updateRememberedValue(remembered)
                        }
                        val onColorSelected = remembered as Function1<*, *>
                        val moreChanged = composer.changed(onAction)
                        var moreRemembered = composer.rememberedValue()
                        if (moreChanged || moreRemembered === empty) {
                            moreRemembered = ProductActionClick(7, onAction)
                            composer.updateRememberedValue(moreRemembered)
                        }
                        ProductDetailsComposables.colorPicker(
                            colors, selectedColor, onColorSelected, moreRemembered as Function0<*>, composer, 0,
                        )
                    } else {
                        composer.startReplaceGroup(-1152291488)
                    }
                    composer.end(false)
                    // Same rule as the colours: a non-empty size list and an available product.
                    // The selected size and the size hint are passed along with the list.
                    if (!productState.sizes.isEmpty() && !isUnavailable) {
                        composer.startReplaceGroup(-1143366805)
                        val sizes = productState.sizes
                        val selectedSize = productState.selectedSize
                        val sizeHint = productState.sizeHint
                        val actionChanged = composer.changed(onAction)
                        var remembered = composer.rememberedValue()
                        if (actionChanged || remembered === empty) {
                            // ProductActionClick and ProductActionCallback are separate classes,
                            // so the same number here and in the colour picker does not tie the
                            // two wrappers together.
                            remembered = ProductActionClick(8, onAction)
                            composer.updateRememberedValue(remembered)
                        }
                        val onSizeGuide = remembered as Function0<*>
                        val sizeChanged = composer.changed(onAction)
                        var sizeRemembered = composer.rememberedValue()
                        if (sizeChanged || sizeRemembered === empty) {
                            sizeRemembered = ProductActionCallback(9, onAction)
                            composer.updateRememberedValue(sizeRemembered)
                        }
                        ProductDetailsComposables.sizePicker(
                            sizes, selectedSize, sizeHint, onSizeGuide, sizeRemembered as Function1<*, *>, composer, 0,
                        )
                    } else {
                        composer.startReplaceGroup(-1152291488)
                    }
                    composer.end(false)
                    // Promo banner is shown for any non-null value. At this call site it alone
                    // gets a horizontal padding of 16.
                    if (promoBanner != null) {
                        composer.startReplaceGroup(-1142849415)
                        val actionChanged = composer.changed(onAction)
                        var remembered = composer.rememberedValue()
                        if (actionChanged || remembered === empty) {
                            remembered = ClickCallback(20, onAction)
                            composer.updateRememberedValue(remembered)
                        }
                        // The trailing flag 384 is passed as it stands.
                        ProductDetailsComposables.promoBanner(
                            promoBanner, remembered as Function0<*>, Paddings.horizontalPadding(modifier, 16.0f, 0.0f, 2),
                            composer, 384,
                        )
                    } else {
                        composer.startReplaceGroup(-1152291488)
                    }
                    composer.end(false)
                    // A description that is null, empty or only whitespace is skipped, because
                    // isBlank is true for both of the last two. For example, "  " hides the
                    // section.
                    if (shortDescription != null && !shortDescription.isBlank()) {
                        composer.startReplaceGroup(-1142453638)
                        val actionChanged = composer.changed(onAction)
                        var remembered = composer.rememberedValue()
                        if (actionChanged || remembered === empty) {
                            remembered = ClickCallback(21, onAction)
                            composer.updateRememberedValue(remembered)
                        }
                        ProductDetailsComposables.shortDescription(0, shortDescription, remembered as Function0<*>, composer)
                    } else {
                        composer.startReplaceGroup(-1152291488)
                    }
                    composer.end(false)
                    // labels is read without a null check, so the state must supply a list; an
                    // empty list hides the section.
                    if (!labels.isEmpty()) {
                        composer.startReplaceGroup(-1142133191)
                        val actionChanged = composer.changed(onAction)
                        var remembered = composer.rememberedValue()
                        if (actionChanged || remembered === empty) {
                            remembered = SelectionCallback(23, onAction)
                            composer.updateRememberedValue(remembered)
                        }
                        // Label taps arrive through a one-argument wrapper, so the callback
                        // receives the tapped item.
                        ProductDetailsComposables.labels(0, labels, remembered as Function1<*, *>, composer)
                    } else {
                        composer.startReplaceGroup(-1152291488)
                    }
                    composer.end(false)
                    // The complete-look section needs a non-null value and at least one product.
                    // The whole section gets the surface background and is made clickable.
                    if (completeLookProducts != null && !completeLookProducts.products.isEmpty()) {
                        composer.startReplaceGroup(-1141716210)
                        val products = completeLookProducts.products
                        val sectionModifier = FoundationModifiers.background(modifier, AppColors.surface, rectangle)
                        // SectionClick captures productState as well as onAction, so both are
                        // checked and the wrapper is rebuilt when either changes. Each section
                        // passes a different number: 0 here and 1 to 5 for the carousels below.
                        val sectionChanged = composer.changed(onAction) or composer.changed(productState)
                        var remembered = composer.rememberedValue()
                        if (sectionChanged || remembered === empty) {
                            remembered = SectionClick(onAction, productState, 0)
                            composer.updateRememberedValue(remembered)
                        }
                        val clickableModifier = ClickableModifier.clickable(sectionModifier, remembered as Function0<*>)
                        val firstChanged = composer.changed(onAction)
                        var firstRemembered = composer.rememberedValue()
                        if (firstChanged || firstRemembered === empty) {
                            firstRemembered = SelectionCallback(24, onAction)
                            composer.updateRememberedValue(firstRemembered)
                        }
                        val onProductClick = firstRemembered as Function1<*, *>
                        val secondChanged = composer.changed(onAction)
                        var secondRemembered = composer.rememberedValue()
                        if (secondChanged || secondRemembered === empty) {
                            secondRemembered = SelectionCallback(25, onAction)
                            composer.updateRememberedValue(secondRemembered)
                        }
                        val onProductFavorite = secondRemembered as Function1<*, *>
                        // The colour scheme is wrapped in a StateAccessor, rebuilt only when the
                        // scheme itself changes, and passed as a no-argument function.
                        val schemeChanged = composer.changed(colorScheme)
                        var schemeRemembered = composer.rememberedValue()
                        if (schemeChanged || schemeRemembered === empty) {
                            schemeRemembered = StateAccessor(colorScheme, 13)
                            composer.updateRememberedValue(schemeRemembered)
                        }
                        // The section gets the product click and favourite wrappers, the scheme
                        // accessor, and the unwrapped onEvent and onSelect, plus the clickable
                        // surface modifier.
                        ProductDetailsComposables.completeLookSection(
                            products, onProductClick, onProductFavorite, onEvent, schemeRemembered as Function0<*>,
                            onSelect, clickableModifier, composer, 0, 0,
                        )
                    } else {
                        composer.startReplaceGroup(-1152291488)
                    }
                    composer.end(false)
                    // Unlike the complete-look section, the also-bought carousel appears whenever
                    // the value is non-null; its product list is not checked for emptiness.
                    if (alsoBoughtProducts != null) {
                        composer.startReplaceGroup(-1140693458)
                        val titleRes = alsoBoughtProducts.titleRes
                        val products = alsoBoughtProducts.products
                        // The title comes from the string resource id carried by the section's own
                        // state.
                        val sectionTitle = StringResources.stringResource(titleRes, composer)
                        val sectionModifier = FoundationModifiers.background(modifier, AppColors.surface, rectangle)
                        val sectionChanged = composer.changed(onAction) or composer.changed(productState)
                        var remembered = composer.rememberedValue()
                        if (sectionChanged || remembered === empty) {
                            remembered = SectionClick(onAction, productState, 1)
                            composer.updateRememberedValue(remembered)
                        }
                        val clickableModifier = ClickableModifier.clickable(sectionModifier, remembered as Function0<*>)
                        val firstChanged = composer.changed(onAction)
                        var firstRemembered = composer.rememberedValue()
                        if (firstChanged || firstRemembered === empty) {
                            firstRemembered = SelectionCallback(26, onAction)
                            composer.updateRememberedValue(firstRemembered)
                        }
                        val onProductClick = firstRemembered as Function1<*, *>
                        val secondChanged = composer.changed(onAction)
                        var secondRemembered = composer.rememberedValue()
                        if (secondChanged || secondRemembered === empty) {
                            secondRemembered = SelectionCallback(27, onAction)
                            composer.updateRememberedValue(secondRemembered)
                        }
                        // The same carousel call with the same constant flags is used for the
                        // also-bought, other-colours, recommended, recently-viewed and styled-with
                        // sections. Only the products, the two wrappers, the title and the
                        // clickable modifier differ.
                        ProductComposablesKt.productCarousel(
                            products, onProductClick, secondRemembered as Function1<*, *>, onEvent, onSelect,
                            clickableModifier, sectionTitle, false, true, null, composer, 100663296, 640,
                        )
                    } else {
                        composer.startReplaceGroup(-1152291488)
                    }
                    composer.end(false)
                    // Materials are shown for any non-null value.
                    if (materials != null) {
                        composer.startReplaceGroup(-1139590540)
                        val actionChanged = composer.changed(onAction)
                        var remembered = composer.rememberedValue()
                        if (actionChanged || remembered === empty) {
                            remembered = ClickCallback(22, onAction)
                            composer.updateRememberedValue(remembered)
                        }
                        ProductDetailsComposables.materials(0, materials, remembered as Function0<*>, composer)
                    } else {
                        composer.startReplaceGroup(-1152291488)
                    }
                    composer.end(false)
                    // This details row has no condition and always appears between materials and
                    // the availability rows.
                    val detailsTitle = StringResources.stringResource(R.string.product_details_title, composer)
                    val detailsChanged = composer.changed(onAction)
                    var detailsValue = composer.rememberedValue()
                    if (detailsChanged || detailsValue === empty) {
                        detailsValue = ClickCallback(23, onAction)
                        composer.updateRememberedValue(detailsValue)
                    }
                    ProductDetailsComposables.menuRow(detailsTitle, R.drawable.ic_info_2, detailsValue as Function0<*>, composer, 0)
                    // Two levels of groups. The outer group covers visibility and an inner group
                    // covers inline versus row. Each inner branch closes its own group, and the
                    // end(false) after the outer if closes the outer one. Example: visible true
                    // and inline false opens the outer group, then the row group, and closes both.
                    if (productState.isAvailabilityVisible) {
                        composer.startReplaceGroup(-1138976306)
                        if (productState.isAvailabilityInline) {
                            composer.startReplaceGroup(-1138901875)
                            // The inline view receives all four flags so that it can render
                            // loading, expanded and error states itself, together with an expand
                            // wrapper and a retry wrapper.
                            val isAvailabilityLoading = productState.isAvailabilityLoading
                            val storeAvailabilities = productState.storeAvailabilities
                            val isAvailabilityExpanded = productState.isAvailabilityExpanded
                            val isAvailabilityError = productState.isAvailabilityError
                            val actionChanged = composer.changed(onAction)
                            var remembered = composer.rememberedValue()
                            if (actionChanged || remembered === empty) {
                                remembered = ClickCallback(24, onAction)
                                composer.updateRememberedValue(remembered)
                            }
                            val onExpandClick = remembered as Function0<*>
                            val retryChanged = composer.changed(onAction)
                            var retryRemembered = composer.rememberedValue()
                            if (retryChanged || retryRemembered === empty) {
                                retryRemembered = ClickCallback(25, onAction)
                                composer.updateRememberedValue(retryRemembered)
                            }
                            ProductDetailsComposables.storeAvailability(
                                storeAvailabilities, isAvailabilityLoading, isAvailabilityExpanded, isAvailabilityError,
                                onExpandClick, retryRemembered as Function0<*>, composer, 0,
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-1138348494)
                            // The non-inline form is a menu row titled from the availability
                            // dialog title resource, with a single click wrapper.
                            val availabilityTitle =
                                StringResources.stringResource(R.string.availability_bottom_dialog_title, composer)
                            val actionChanged = composer.changed(onAction)
                            var remembered = composer.rememberedValue()
                            if (actionChanged || remembered === empty) {
                                remembered = ClickCallback(26, onAction)
                                composer.updateRememberedValue(remembered)
                            }
                            ProductDetailsComposables.menuRow(
                                availabilityTitle, R.drawable.ic_location_pin, remembered as Function0<*>, composer, 0,
                            )
                            composer.end(false)
                        }
                    } else {
                        composer.startReplaceGroup(-1152291488)
                    }
                    composer.end(false)
                    // Both branches open and close their own group, so no shared end follows. With
                    // a returns section, two rows are shown (returns, then shipping); otherwise
                    // one combined delivery-and-returns row. Either way, at least one row always
                    // appears here.
                    if (productState.hasReturnsSection) {
                        composer.startReplaceGroup(-1137906992)
                        val returnsTitle = StringResources.stringResource(R.string.product_returns_title, composer)
                        val actionChanged = composer.changed(onAction)
                        var remembered = composer.rememberedValue()
                        if (actionChanged || remembered === empty) {
                            remembered = ClickCallback(27, onAction)
                            composer.updateRememberedValue(remembered)
                        }
                        ProductDetailsComposables.menuRow(returnsTitle, R.drawable.ic_return, remembered as Function0<*>, composer, 0)
                        val shippingTitle = StringResources.stringResource(R.string.product_shipping_info_title, composer)
                        val shippingChanged = composer.changed(onAction)
                        var shippingRemembered = composer.rememberedValue()
                        if (shippingChanged || shippingRemembered === empty) {
                            shippingRemembered = ClickCallback(28, onAction)
                            composer.updateRememberedValue(shippingRemembered)
                        }
                        // The shipping row and the combined delivery row use the same package
                        // icon.
                        ProductDetailsComposables.menuRow(
                            shippingTitle, R.drawable.ic_package, shippingRemembered as Function0<*>, composer, 0,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1137290991)
                        val deliveryTitle = StringResources.stringResource(R.string.product_delivery_and_returns_title, composer)
                        val actionChanged = composer.changed(onAction)
                        var remembered = composer.rememberedValue()
                        if (actionChanged || remembered === empty) {
                            remembered = ClickCallback(29, onAction)
                            composer.updateRememberedValue(remembered)
                        }
                        ProductDetailsComposables.menuRow(deliveryTitle, R.drawable.ic_package, remembered as Function0<*>, composer, 0)
                        composer.end(false)
                    }
                    // The help row is shown only when isHelpVisible is true; otherwise the empty
                    // group keeps the structure the same.
                    if (productState.isHelpVisible) {
                        composer.startReplaceGroup(-1136907521)
                        val helpTitle = StringResources.stringResource(R.string.product_menu_help_title, composer)
                        val actionChanged = composer.changed(onAction)
                        var remembered = composer.rememberedValue()
                        if (actionChanged || remembered === empty) {
                            remembered = ProductActionClick(0, onAction)
                            composer.updateRememberedValue(remembered)
                        }
                        ProductDetailsComposables.menuRow(helpTitle, R.drawable.ic_change_email, remembered as Function0<*>, composer, 0)
                    } else {
                        composer.startReplaceGroup(-1152291488)
                    }
                    composer.end(false)
                    // The other-colours carousel is shown for any non-null value. Its click and
                    // favourite wrappers are ProductActionCallback 0 and 1, not SelectionCallback
                    // as in the complete-look and also-bought sections.
                    if (otherColorsProducts != null) {
                        composer.startReplaceGroup(-1136503033)
                        val titleRes = otherColorsProducts.titleRes
                        val products = otherColorsProducts.products
                        // The title is built with pluralString rather than stringResource. The
                        // arguments, including the 4, are passed as they stand.
                        val sectionTitle = PluralStrings.pluralString(4, titleRes, modifier, composer, composer)
                        val sectionModifier = FoundationModifiers.background(modifier, AppColors.surface, rectangle)
                        val sectionChanged = composer.changed(onAction) or composer.changed(productState)
                        var remembered = composer.rememberedValue()
                        if (sectionChanged || remembered === empty) {
                            remembered = SectionClick(onAction, productState, 2)
                            composer.updateRememberedValue(remembered)
                        }
                        val clickableModifier = ClickableModifier.clickable(sectionModifier, remembered as Function0<*>)
                        val firstChanged = composer.changed(onAction)
                        var firstRemembered = composer.rememberedValue()
                        if (firstChanged || firstRemembered === empty) {
                            firstRemembered = ProductActionCallback(0, onAction)
                            composer.updateRememberedValue(firstRemembered)
                        }
                        val onProductClick = firstRemembered as Function1<*, *>
                        val secondChanged = composer.changed(onAction)
                        var secondRemembered = composer.rememberedValue()
                        if (secondChanged || secondRemembered === empty) {
                            secondRemembered = ProductActionCallback(1, onAction)
                            composer.updateRememberedValue(secondRemembered)
                        }
                        ProductComposablesKt.productCarousel(
                            products, onProductClick, secondRemembered as Function1<*, *>, onEvent, onSelect,
                            clickableModifier, sectionTitle, false, true, null, composer, 100663296, 640,
                        )
                    } else {
                        composer.startReplaceGroup(-1152291488)
                    }
                    composer.end(false)
                    // Recommended products use the same carousel pattern, with section number 3
                    // and ProductActionCallback 2 and 3.
                    if (recommendedProducts != null) {
                        composer.startReplaceGroup(-1135309750)
                        val titleRes = recommendedProducts.titleRes
                        val products = recommendedProducts.products
                        val sectionTitle = StringResources.stringResource(titleRes, composer)
                        val sectionModifier = FoundationModifiers.background(modifier, AppColors.surface, rectangle)
                        val sectionChanged = composer.changed(onAction) or composer.changed(productState)
                        var remembered = composer.rememberedValue()
                        if (sectionChanged || remembered === empty) {
                            remembered = SectionClick(onAction, productState, 3)
                            composer.updateRememberedValue(remembered)
                        }
                        val clickableModifier = ClickableModifier.clickable(sectionModifier, remembered as Function0<*>)
                        val firstChanged = composer.changed(onAction)
                        var firstRemembered = composer.rememberedValue()
                        if (firstChanged || firstRemembered === empty) {
                            firstRemembered = ProductActionCallback(2, onAction)
                            composer.updateRememberedValue(firstRemembered)
                        }
                        val onProductClick = firstRemembered as Function1<*, *>
                        val secondChanged = composer.changed(onAction)
                        var secondRemembered = composer.rememberedValue()
                        if (secondChanged || secondRemembered === empty) {
                            secondRemembered = ProductActionCallback(3, onAction)
                            composer.updateRememberedValue(secondRemembered)
                        }
                        ProductComposablesKt.productCarousel(
                            products, onProductClick, secondRemembered as Function1<*, *>, onEvent, onSelect,
                            clickableModifier, sectionTitle, false, true, null, composer, 100663296, 640,
                        )
                    } else {
                        composer.startReplaceGroup(-1152291488)
                    }
                    composer.end(false)
                    // Recently viewed products use the same carousel pattern, with section number
                    // 4 and ProductActionCallback 4 and 5.
                    if (recentlyViewedProducts != null) {
                        composer.startReplaceGroup(-1134175553)
                        val titleRes = recentlyViewedProducts.titleRes
                        val products = recentlyViewedProducts.products
                        val sectionTitle = StringResources.stringResource(titleRes, composer)
                        val sectionModifier = FoundationModifiers.background(modifier, AppColors.surface, rectangle)
                        val sectionChanged = composer.changed(onAction) or composer.changed(productState)
                        var remembered = composer.rememberedValue()
                        if (sectionChanged || remembered === empty) {
                            remembered = SectionClick(onAction, productState, 4)
                            composer.updateRememberedValue(remembered)
                        }
                        val clickableModifier = ClickableModifier.clickable(sectionModifier, remembered as Function0<*>)
                        val firstChanged = composer.changed(onAction)
                        var firstRemembered = composer.rememberedValue()
                        if (firstChanged || firstRemembered === empty) {
                            firstRemembered = ProductActionCallback(4, onAction)
                            composer.updateRememberedValue(firstRemembered)
                        }
                        val onProductClick = firstRemembered as Function1<*, *>
                        val secondChanged = composer.changed(onAction)
                        var secondRemembered = composer.rememberedValue()
                        if (secondChanged || secondRemembered === empty) {
                            secondRemembered = ProductActionCallback(5, onAction)
                            composer.updateRememberedValue(secondRemembered)
                        }
                        ProductComposablesKt.productCarousel(
                            products, onProductClick, secondRemembered as Function1<*, *>, onEvent, onSelect,
                            clickableModifier, sectionTitle, false, true, null, composer, 100663296, 640,
                        )
                    } else {
                        composer.startReplaceGroup(-1152291488)
                    }
                    composer.end(false)
                    // Styled-with products form the last section inside the scrolling column, with
                    // section number 5 and ProductActionCallback 6 and 7.
                    if (styledWithProducts != null) {
                        composer.startReplaceGroup(-1133020245)
                        val titleRes = styledWithProducts.titleRes
                        val products = styledWithProducts.products
                        val sectionTitle = StringResources.stringResource(titleRes, composer)
                        val sectionModifier = FoundationModifiers.background(modifier, AppColors.surface, rectangle)
                        val sectionChanged = composer.changed(onAction) or composer.changed(productState)
                        var remembered = composer.rememberedValue()
                        if (sectionChanged || remembered === empty) {
                            remembered = SectionClick(onAction, productState, 5)
                            composer.updateRememberedValue(remembered)
                        }
                        val clickableModifier = ClickableModifier.clickable(sectionModifier, remembered as Function0<*>)
                        val firstChanged = composer.changed(onAction)
                        var firstRemembered = composer.rememberedValue()
                        if (firstChanged || firstRemembered === empty) {
                            firstRemembered = ProductActionCallback(6, onAction)
                            composer.updateRememberedValue(firstRemembered)
                        }
                        val onProductClick = firstRemembered as Function1<*, *>
                        val secondChanged = composer.changed(onAction)
                        var secondRemembered = composer.rememberedValue()
                        if (secondChanged || secondRemembered === empty) {
                            secondRemembered = ProductActionCallback(7, onAction)
                            composer.updateRememberedValue(secondRemembered)
                        }
                        ProductComposablesKt.productCarousel(
                            products, onProductClick, secondRemembered as Function1<*, *>, onEvent, onSelect,
                            clickableModifier, sectionTitle, false, true, null, composer, 100663296, 640,
                        )
                    } else {
                        composer.startReplaceGroup(-1152291488)
                    }
                    composer.end(false)
                    // Closes the scrolling content column. From here on, children go to the outer
                    // full-size column.
                    composer.end(true)
                    val productName: String?
                    if (productInfo != null) {
                        productName = productInfo.name
                    } else {
                        productName = null
                    }
                    // The bar title is the product name, or an empty string when productInfo is
                    // null.
                    val barTitle = productName ?: ""
                    val isAddingToCart = productState.isAddingToCart
                    val barFavorite = productState.isFavorite
                    val cartButtonState = productState.cartButtonState
                    // The bottom bar takes three no-argument wrappers: add to cart, toggle
                    // favourite and the one passed last. They are remembered outside any replace
                    // group, so they keep their place on every composition.
                    val addToCartChanged = composer.changed(onAction)
                    var addToCartValue = composer.rememberedValue()
                    if (addToCartChanged || addToCartValue === empty) {
                        addToCartValue = ProductActionClick(2, onAction)
                        composer.updateRememberedValue(addToCartValue)
                    }
                    val onAddToCart = addToCartValue as Function0<*>
                    val favoriteChanged = composer.changed(onAction)
                    var favoriteValue = composer.rememberedValue()
                    if (favoriteChanged || favoriteValue === empty) {
                        favoriteValue = ProductActionClick(3, onAction)
                        composer.updateRememberedValue(favoriteValue)
                    }
                    val onToggleFavorite = favoriteValue as Function0<*>
                    val notifyChanged = composer.changed(onAction)
                    var notifyValue = composer.rememberedValue()
                    if (notifyChanged || notifyValue === empty) {
                        notifyValue = ProductActionClick(4, onAction)
                        composer.updateRememberedValue(notifyValue)
                    }
                    // Emitted after the scrolling column has closed, so the bar sits below it in
                    // the outer column and does not move with the scrolled sections.
                    ProductDetailsComposables.bottomBar(
                        barTitle, isAddingToCart, barFavorite, cartButtonState, onAddToCart, onToggleFavorite,
                        notifyValue as Function0<*>, composer, 0,
                    )
                    // Closes the outer column, so the loader below becomes a direct child of the
                    // box.
                    composer.end(true)
                    // While isLoading is true, a loader is added as a second box child after the
                    // column and is laid out over the same padded area. When isLoading is false,
                    // an empty group keeps the structure the same.
                    if (productState.isLoading) {
                        composer.startReplaceGroup(1974785701)
                        LoadingComposablesKt.loader(null, false, false, false, composer, 48, 13)
                    } else {
                        composer.startReplaceGroup(1953809644)
                    }
                    composer.end(false)
                    // Closes the box opened at the start of this branch, balancing the third
                    // startReusableNode.
                    composer.end(true)
                } else {
                    // When skipping, the previous output is reused and none of the remember steps
                    // above run.
                    composer.skipToGroupEnd()
                }
                // Both branches return Unit, whether they composed or skipped.
                return Unit
            }
            else -> {
                // Casts mirror the order-list constructor: dependencies is the paged history and
                // viewModel is the request flow.
                val orderState = state as OrderListUiState
                val pagingItems = dependencies as AccountEventsCalendarState
                val requests = viewModel as OrderRequestFlow
                val innerPadding = innerPaddingArg as InnerPadding
                val composer = composerArg as ComposerImpl
                var changed = changedArg as Int
                // Same padding check and skip decision as in the product branch.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Here the box fills the size before the padding is applied, whereas in the
                    // product branch the box only takes the padding and the inner column fills it.
                    val paddedModifier = Paddings.padding(Sizes.fillMaxSize, innerPadding)
                    val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
                    val boxHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocals()
                    val boxModifier = b_2.c(paddedModifier, composer)
                    val constructor = d_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Same node set-up as the product branch, with the setters read inline. Only
                    // this box node is opened in the branch, and the final end(true) closes it.
                    Updater.set(boxPolicy, d_2.f, composer)
                    Updater.set(boxLocals, d_2.e, composer)
                    Updater.setCompositeKeyHash(composer, boxHash, d_2.g)
                    Updater.initialize(d_2.h, composer)
                    Updater.set(boxModifier, d_2.d, composer)
                    // The recent orders list and the paged history count together choose one of
                    // four views. Each view has its own group and its own set of callback
                    // wrappers, so their remembered values never mix.
                    val orders = orderState.orders
                    // The empty state needs the recent list to exist and be empty and the history
                    // to have no items. A null list never reaches this branch.
                    if (orders != null && orders.isEmpty() && pagingItems.itemCount() == 0) {
                        composer.startReplaceGroup(49742080)
                        val retryChanged = composer.changed(onAction)
                        var retryValue = composer.rememberedValue()
                        if (retryChanged || retryValue === empty) {
                            retryValue = OrderEventCallback(23, onAction)
                            composer.updateRememberedValue(retryValue)
                        }
                        val onRetry = retryValue as Function1<*, *>
                        val browseChanged = composer.changed(onAction)
                        var browseValue = composer.rememberedValue()
                        if (browseChanged || browseValue === empty) {
                            browseValue = OrderEventCallback(29, onAction)
                            composer.updateRememberedValue(browseValue)
                        }
                        val onBrowse = browseValue as Function1<*, *>
                        // emptyOrders gets the request flow, two wrappers, and the unwrapped
                        // onSelect and onEvent.
                        OrderListScreenKt.emptyOrders(requests, onRetry, onSelect, onEvent, onBrowse, composer, 0)
                        composer.end(false)
                    } else if (orders != null && !orders.isEmpty() && pagingItems.itemCount() > 0) {
                        composer.startReplaceGroup(50263996)
                        val pageType = orderState.pageType
                        val pageChanged = composer.changed(onAction)
                        var pageValue = composer.rememberedValue()
                        if (pageChanged || pageValue === empty) {
                            pageValue = OrderActionCallback(0, onAction)
                            composer.updateRememberedValue(pageValue)
                        }
                        val onPageSelected = pageValue as Function1<*, *>
                        val recentOrders = orderState.orders
                        val orderChanged = composer.changed(onAction)
                        var orderValue = composer.rememberedValue()
                        if (orderChanged || orderValue === empty) {
                            orderValue = OrderActionCallback(1, onAction)
                            composer.updateRememberedValue(orderValue)
                        }
                        val onOrderClick = orderValue as Function1<*, *>
                        val returnChanged = composer.changed(onAction)
                        var returnValue = composer.rememberedValue()
                        if (returnChanged || returnValue === empty) {
                            returnValue = OrderActionCallback(2, onAction)
                            composer.updateRememberedValue(returnValue)
                        }
                        val onReturnClick = returnValue as Function1<*, *>
                        val trackChanged = composer.changed(onAction)
                        var trackValue = composer.rememberedValue()
                        if (trackChanged || trackValue === empty) {
                            trackValue = OrderActionCallback(3, onAction)
                            composer.updateRememberedValue(trackValue)
                        }
                        val onTrackClick = trackValue as Function1<*, *>
                        val repeatChanged = composer.changed(onAction)
                        var repeatValue = composer.rememberedValue()
                        if (repeatChanged || repeatValue === empty) {
                            repeatValue = OrderActionCallback(4, onAction)
                            composer.updateRememberedValue(repeatValue)
                        }
                        // Five wrappers are passed, OrderActionCallback 0 to 4. The trailing 4096
                        // is passed as it stands.
                        OrderListScreenKt.ordersWithHistory(
                            pageType, onPageSelected, recentOrders, pagingItems, onOrderClick, onReturnClick,
                            onTrackClick, repeatValue as Function1<*, *>, composer, 4096,
                        )
                        composer.end(false)
                    } else if (orders != null && !orders.isEmpty()) {
                        composer.startReplaceGroup(51046653)
                        val recentOrders = orderState.orders
                        val orderChanged = composer.changed(onAction)
                        var orderValue = composer.rememberedValue()
                        if (orderChanged || orderValue === empty) {
                            orderValue = OrderActionCallback(5, onAction)
                            composer.updateRememberedValue(orderValue)
                        }
                        val onOrderClick = orderValue as Function1<*, *>
                        val returnChanged = composer.changed(onAction)
                        var returnValue = composer.rememberedValue()
                        if (returnChanged || returnValue === empty) {
                            returnValue = OrderActionCallback(6, onAction)
                            composer.updateRememberedValue(returnValue)
                        }
                        val onReturnClick = returnValue as Function1<*, *>
                        val trackChanged = composer.changed(onAction)
                        var trackValue = composer.rememberedValue()
                        if (trackChanged || trackValue === empty) {
                            trackValue = OrderActionCallback(7, onAction)
                            composer.updateRememberedValue(trackValue)
                        }
                        val onTrackClick = trackValue as Function1<*, *>
                        val repeatChanged = composer.changed(onAction)
                        var repeatValue = composer.rememberedValue()
                        if (repeatChanged || repeatValue === empty) {
                            // The fourth wrapper here is an OrderEventCallback, while the first
                            // three are OrderActionCallback 5 to 7.
                            repeatValue = OrderEventCallback(24, onAction)
                            composer.updateRememberedValue(repeatValue)
                        }
                        OrderListScreenKt.recentOrders(
                            onOrderClick, onReturnClick, onTrackClick, repeatValue as Function1<*, *>, recentOrders,
                            composer, 0,
                        )
                        composer.end(false)
                    } else {
                        if (pagingItems.itemCount() > 0) {
                            composer.startReplaceGroup(51600158)
                            val orderChanged = composer.changed(onAction)
                            var orderValue = composer.rememberedValue()
                            if (orderChanged || orderValue === empty) {
                                orderValue = OrderEventCallback(25, onAction)
                                composer.updateRememberedValue(orderValue)
                            }
                            val onOrderClick = orderValue as Function1<*, *>
                            val returnChanged = composer.changed(onAction)
                            var returnValue = composer.rememberedValue()
                            if (returnChanged || returnValue === empty) {
                                returnValue = OrderEventCallback(26, onAction)
                                composer.updateRememberedValue(returnValue)
                            }
                            val onReturnClick = returnValue as Function1<*, *>
                            val trackChanged = composer.changed(onAction)
                            var trackValue = composer.rememberedValue()
                            if (trackChanged || trackValue === empty) {
                                trackValue = OrderEventCallback(27, onAction)
                                composer.updateRememberedValue(trackValue)
                            }
                            val onTrackClick = trackValue as Function1<*, *>
                            val repeatChanged = composer.changed(onAction)
                            var repeatValue = composer.rememberedValue()
                            if (repeatChanged || repeatValue === empty) {
                                repeatValue = OrderEventCallback(28, onAction)
                                composer.updateRememberedValue(repeatValue)
                            }
                            // The history view gets the paged items and OrderEventCallback 25 to
                            // 28. The trailing 8 is passed as it stands.
                            OrderListScreenKt.historyOrders(
                                pagingItems, onOrderClick, onReturnClick, onTrackClick, repeatValue as Function1<*, *>,
                                composer, 8,
                            )
                        } else {
                            composer.startReplaceGroup(44172341)
                        }
                        // Closes whichever of the two inner groups was opened.
                        composer.end(false)
                    }
                    // The loader is left out only when the screen state is not loading and the
                    // history's refresh state is not a LoadingState. Example: isLoading false
                    // while the history is refreshing still shows the loader.
                    if (!orderState.isLoading && pagingItems.loadStates().refresh !is LoadingState) {
                        composer.startReplaceGroup(44172341)
                    } else {
                        composer.startReplaceGroup(52208068)
                        // The loader is emitted after the list content inside the same box, so it
                        // shares the padded area with whichever view was chosen above.
                        LoadingComposablesKt.loader(null, false, false, false, composer, 0, 15)
                    }
                    composer.end(false)
                    // Closes the box, which is the only node opened in this branch.
                    composer.end(true)
                } else {
                    // When skipping, the previous output is kept and the four-way choice above is
                    // not evaluated.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
