/*
 * Draws the product and banner page containers in Jetpack Compose. Some composables inflate an XML
 * view through AndroidViewBinding and pass the item and callbacks to that binding's bind function.
 * FrameSlider, PageElement, the tile slider, ProductCarouselLazy and TextBannerCompose build their
 * UI directly in Compose. Wrapped views get their callbacks through rememberUpdatedState, so a
 * listener installed earlier still calls the newest lambda. The extension functions at the end
 * turn PageContainer data into UI models, fill in defaults for missing colors, sizes and
 * alignments, and map one model back into a PageContainer.
 */
package com.renneno.ecommerce.ui.common.viewholders

import app.ui.FrameBannerUiModel
import app.ui.GraphicTileSmallSliderUiModel
import app.ui.GraphicTileSmallUiModel
import app.ui.MutableStateHolder
import app.ui.PhotoBannerMediumUiModel
import app.ui.ProductsCarouselUiModel
import app.ui.ProductsListUiModel
import app.ui.SquareBannerUiModel
import app.ui.TextBannerImageUiModel
import app.ui.TextBannerSlimUiModel
import app.ui.TextBannerUiModel
import app.ui.TitledCarouselUiModel

import android.content.ClipData

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.renneno.ecommerce.data.api.enums.ContainerButtonKind
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.databinding.ItemProductsListBinding
import com.renneno.ecommerce.databinding.ViewFrameBannerBinding
import com.renneno.ecommerce.databinding.ViewGraphicTileSmallBinding
import com.renneno.ecommerce.databinding.ViewPhotoBannerMediumBinding
import com.renneno.ecommerce.databinding.ViewProductsCarouselBinding
import com.renneno.ecommerce.databinding.ViewSquareBannerBinding
import com.renneno.ecommerce.databinding.ViewTextBannerImageBinding
import com.renneno.ecommerce.databinding.ViewTextBannerSlimBinding
import com.renneno.ecommerce.databinding.ViewTitledCarouselBinding

import theme.AppColors
import theme.AppTypography as AppTextStyles

import buttons.PrimaryButton

import kotlinx.coroutines.launch

import images.RemoteImage as ImageBox

import app.util.parseHorizontalAlignment
import app.util.parseTextAlign
import app.util.verticalGradientBackground

import app.ui.pagecontainer.FrameSliderItem

import ui.pagecontainer.BannerAdapter
import ui.pagecontainer.SlimBannerController

import app.ui.model.HighlightedText
import app.ui.model.ProductCarousel

import app.paging.safeOpenUri
import html.toHtmlAnnotatedString
import app.paging.toLinkAnnotatedString

/**
 * Inflates the frame banner view once and hands bind a wrapper lambda that reads the remembered
 * state, so a listener the view stored on an earlier pass still reaches the onClick passed in the
 * latest composition.
 */
@Composable
fun FrameBannerContent(
    item: FrameBannerUiModel,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val currentOnClick by rememberUpdatedState(onClick)
    // AndroidViewBinding runs this update block after inflation and again on recomposition, so
    // bind can be called many times on the same inflated view.
    AndroidViewBinding(ViewFrameBannerBinding::inflate, modifier) {
        bind(item) { currentOnClick() }
    }
}

/**
 * Shows a tab per container element and a product carousel for the selected tab; selecting a tab
 * reports the element's name through item.onTabSelected, and the products arrive later through
 * item.cachedProductsFlow.
 */
@Composable
fun FrameSlider(item: FrameSliderItem) {
    val container = item.container
    val elements = container.elements
    // Saveable, so the selected tab survives configuration changes; it starts at the first tab and
    // is not clamped when the element list shrinks.
    val selectedIndex = rememberSaveable { mutableIntStateOf(0) }
    // Collection runs only while the lifecycle is at least STARTED, so products emitted while
    // stopped show up after the screen restarts.
    val cachedProducts by item.cachedProductsFlow.collectAsStateWithLifecycle()
    val element = elements.getOrNull(selectedIndex.intValue)
    // Null when the index is outside the elements or the cached value is not a List, and a null
    // value shows the loading spinner below.
    val products = if (element != null) cachedProducts as? List<Product> else null

    // This is keyed on the selected element, so switching tabs starts a load for the new element.
    // The page loads the frame's products when told the frame's name (onTabSelected).
    LaunchedEffect(element, item) {
        // An element with a null elementName starts no load, so its tab shows whatever products
        // are already cached.
        if (element != null) {
            element.elementName?.let(item.onTabSelected)
        }
    }

    Column(
        Modifier
            .fillMaxWidth()
            .background(AppColors.White, RectangleShape)
            .padding(vertical = 16.dp)
    ) {
        val title = container.title
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppColors.Black,
                style = AppTextStyles.Body.copy(fontWeight = FontWeight.Bold),
            )
        }
        // selectedTabIndex uses the same saved index as the content, so the highlighted tab and
        // the carousel always agree.
        ScrollableTabRow(
            selectedTabIndex = selectedIndex.intValue,
            containerColor = Color.Transparent,
            contentColor = AppColors.Black,
            edgePadding = 16.dp,
            indicator = { tabPositions ->
                tabPositions.getOrNull(selectedIndex.intValue)?.let {
                    // getOrNull leaves out the indicator when the saved index has no tab position,
                    // rather than indexing past the end.
                    TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(it))
                }
            },
            divider = {},
        ) {
            // One tab per element in list order; a tab's index is the value written to
            // selectedIndex, and a null title gives an empty label.
            elements.forEachIndexed { index, tabElement ->
                Tab(
                    selected = selectedIndex.intValue == index,
                    onClick = { selectedIndex.intValue = index },
                    text = { Text(tabElement.title.orEmpty()) },
                )
            }
        }
        // The minimum height of 264dp keeps the area from collapsing while the spinner shows or
        // when the list is empty.
        Box(
            Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 264.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Three cases: null gives the spinner, an empty list gives an empty box of the minimum
            // height, and a non-empty list gives the carousel.
            if (products == null) {
                CircularProgressIndicator(color = AppColors.Black)
            } else if (products.isNotEmpty()) {
                // item.onProductClick fills two callback slots, and the two-argument callback
                // drops its second argument and forwards only the product to item.scrollState when
                // that is non-null.
                ProductCarousel(
                    products,
                    item.onProductClick,
                    item.onProductClick,
                    { product, _ -> item.scrollState?.invoke(product) },
                    item.isProductOnWishlist,
                    header = null,
                    isShowAllEnabled = false,
                )
            }
        }
    }
}

/**
 * Draws one element as a cropped background image with optional title, subtitle and button stacked
 * on top; the whole box and the button both call onClick.
 */
@Composable
fun PageElement(
    element: PageElement,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val url = element.queryLink
    val subtitle = element.subtitle
    val title = element.title
    val buttonTextColorValue = element.buttonTextColor
    // Ripple only when the element links somewhere.
    val hasUrl = !url.isNullOrBlank()
    // Raw Int colors become Compose colors; a missing text background gives white and a missing
    // text color gives black.
    val textBackground = element.textBackground?.let { Color(it) } ?: AppColors.White
    val textColor = element.textColor?.let { Color(it) } ?: AppColors.Black
    // A null or transparent button color both end up Transparent, so the button then shows only
    // its text.
    val buttonColor = element.buttonColor?.let { Color(it) }?.takeIf { it != Color.Transparent }
        ?: Color.Transparent
    // 0 and null both give white; any other value is used unless it converts to Transparent. For
    // example, 0 gives White and a missing value gives White.
    val buttonTextColor = if (buttonTextColorValue == 0) {
        AppColors.White
    } else {
        buttonTextColorValue?.let { Color(it) }?.takeIf { it != Color.Transparent } ?: AppColors.White
    }
    // Only "center" and "right" are recognised; any other string or null aligns the button to the
    // start.
    val buttonAlignment = when (element.alignment) {
        "center" -> Alignment.CenterHorizontally
        "right" -> Alignment.End
        else -> Alignment.Start
    }
    val lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.Both,
    )
    // IntrinsicSize.Min sizes the box to its content, and the image's fillMaxHeight then stretches
    // to that height instead of setting it.
    Box(
        modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clickable(
                interactionSource = null,
                indication = if (hasUrl) LocalIndication.current else null,
                onClick = onClick,
            )
    ) {
        // Composed first, so it sits underneath the text column; the image URL may be null.
        ImageBox(
            element.image?.url,
            null,
            Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        Column(Modifier.fillMaxWidth()) {
            // The 24dp top gap is added once: before the title if there is one, otherwise before
            // the subtitle.
            if (!title.isNullOrBlank()) {
                Spacer(Modifier.height(24.dp))
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .background(textBackground, RectangleShape)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = textColor,
                    fontSize = (element.titleFontSize ?: 12).sp,
                    style = AppTextStyles.Body.copy(lineHeightStyle = lineHeightStyle),
                )
            }
            if (!subtitle.isNullOrBlank()) {
                if (title.isNullOrBlank()) {
                    Spacer(Modifier.height(24.dp))
                }
                Text(
                    text = subtitle.uppercase(),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .background(textBackground, RectangleShape)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = textColor,
                    fontSize = (element.subtitleFontSize ?: 12).sp,
                    style = AppTextStyles.Label
                        .copy(fontWeight = FontWeight.Bold)
                        .copy(lineHeightStyle = lineHeightStyle),
                )
            }
            val buttonText = element.buttonText
            if (!buttonText.isNullOrBlank()) {
                // The weighted spacer takes the leftover height, so when the box is taller than
                // its content, for example under the slider's shared minimum height, the button
                // moves to the bottom.
                Spacer(Modifier.weight(1f))
                Button(
                    onClick = onClick,
                    modifier = Modifier
                        .heightIn(min = 40.dp)
                        .align(buttonAlignment)
                        .padding(horizontal = 16.dp),
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = buttonColor,
                        contentColor = buttonTextColor,
                    ),
                    elevation = null,
                    contentPadding = PaddingValues(16.dp, 10.dp, 16.dp, 10.dp),
                ) {
                    Text(element.buttonText.orEmpty())
                }
            }
            // A 16dp bottom margin is always added, even when no text or button is shown.
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
fun GraphicTileSmallContent(
    item: GraphicTileSmallUiModel,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val currentOnButtonClick by rememberUpdatedState(onButtonClick)
    AndroidViewBinding(ViewGraphicTileSmallBinding::inflate, modifier) {
        bind(item) { currentOnButtonClick() }
    }
}

@Composable
fun GraphicTileSmallSliderContent(
    item: GraphicTileSmallSliderUiModel,
    onElementClick: (PageElement) -> Unit,
    modifier: Modifier = Modifier
) {
    // With no elements nothing is drawn, so the pager is never created with zero pages.
    if (item.elements.isEmpty()) return

    // The page count lambda reads item.elements, so the pager follows the current list size.
    val pagerState = rememberPagerState { item.elements.size }
    // The shared height starts at 0dp and only grows. Pages never shrink back after the tallest
    // one is measured.
    val pageHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    // Runs once per pager state; if the restored page lies past the end of the elements, it jumps
    // back to the first page.
    LaunchedEffect(pagerState) {
        if (pagerState.currentPage >= item.elements.size) {
            pagerState.scrollToPage(0)
        }
    }

    // Composing every page off screen lets all of them be measured at once, so the tallest height
    // is known before the user swipes.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.wrapContentHeight(),
        beyondViewportPageCount = pagerState.pageCount,
    ) { page ->
        val element = item.elements[page]
        PageElement(
            element = element,
            onClick = { onElementClick(element) },
            modifier = Modifier
                .onSizeChanged { size ->
                    // All pages share the height of the tallest one.
                    val height = with(density) { size.height.toDp() }
                    // Only a taller measurement updates the state. For pages of 180dp and 220dp,
                    // every page then gets a minimum of 220dp.
                    if (height > pageHeight.value) {
                        pageHeight.value = height
                    }
                }
                .defaultMinSize(minHeight = pageHeight.value),
        )
    }
}

/**
 * Same wrapping pattern as FrameBannerContent, with separate remembered callbacks for the main
 * button and the upsell action.
 */
@Composable
fun PhotoBannerMediumContent(
    item: PhotoBannerMediumUiModel,
    onButtonClick: () -> Unit,
    onUpsellClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val currentOnButtonClick by rememberUpdatedState(onButtonClick)
    val currentOnUpsellClick by rememberUpdatedState(onUpsellClick)
    AndroidViewBinding(ViewPhotoBannerMediumBinding::inflate, modifier) {
        bind(item, { currentOnButtonClick() }, { currentOnUpsellClick() })
    }
}

/**
 * Wraps the XML product carousel; each of the five callbacks goes through remembered state, so the
 * view always calls the latest lambda even after one is replaced.
 */
@Composable
fun ProductsCarouselContent(
    item: ProductsCarouselUiModel,
    onShowAllClick: () -> Unit,
    onProductClick: (Product) -> Unit,
    onWishlistToggle: (Product, wishlistId: Int?) -> Unit,
    onBuyProductClick: (Product) -> Unit,
    isProductOnWishlist: (Product) -> Boolean,
    modifier: Modifier = Modifier
) {
    val currentOnShowAllClick by rememberUpdatedState(onShowAllClick)
    val currentOnProductClick by rememberUpdatedState(onProductClick)
    val currentOnWishlistToggle by rememberUpdatedState(onWishlistToggle)
    val currentOnBuyProductClick by rememberUpdatedState(onBuyProductClick)
    val currentIsProductOnWishlist by rememberUpdatedState(isProductOnWishlist)
    AndroidViewBinding(ViewProductsCarouselBinding::inflate, modifier) {
        bind(
            item,
            { currentOnShowAllClick() },
            { currentOnProductClick(it) },
            { product, wishlistId -> currentOnWishlistToggle(product, wishlistId) },
            { currentOnBuyProductClick(it) },
            { currentIsProductOnWishlist(it) },
        )
    }
}

/**
 * Compose product row with a gradient background, optional title and optional show-all button;
 * every item is kept at the height of the tallest item measured so far.
 */
@Composable
fun ProductCarouselLazy(
    item: ProductsListUiModel,
    onShowAllClick: () -> Unit,
    onProductClick: (Product) -> Unit,
    onBuyProductClick: (Product) -> Unit,
    onWishlistToggle: (Product, wishlistId: Int?) -> Unit,
    isProductOnWishlist: (Product) -> Boolean,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    // A plain remember, not saveable: scroll position starts at the first item and is lost when
    // the composable leaves and re-enters composition.
    val listState = remember { LazyListState(0, 0) }
    // Holds the tallest measured item height; while its value is null the minimum height is
    // Dp.Unspecified, which sets no minimum.
    val itemHeight = remember { MutableStateHolder() }
    // Items keep the height of the tallest one measured so far.
    val itemModifier = Modifier
        .onSizeChanged { size ->
            val height = with(density) { size.height.toDp() }
            // A null value, or a height larger than the stored one, replaces the stored height, so
            // items only grow as taller ones are measured.
            val current = itemHeight.state.value
            if (current == null || height > current) {
                itemHeight.state.value = height
            }
        }
        .defaultMinSize(minHeight = itemHeight.state.value ?: Dp.Unspecified)
    val buttonText = item.buttonText

    Column(
        modifier
            .verticalGradientBackground(listOf(item.primaryColor, item.secondaryColor), 320f)
            .padding(vertical = 24.dp)
    ) {
        val title = item.title
        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = Color(item.textColor),
                style = AppTextStyles.Title.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(Modifier.height(16.dp))
        }
        // The end padding of 24dp is larger than the start padding of 16dp, and items are 8dp
        // apart.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(start = 16.dp, end = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Items have no keys, so they are identified by position in item.products.
            items(item.products) { product ->
                Box(itemModifier) {
                    ProductsListItem(
                        product,
                        onProductClick,
                        onBuyProductClick,
                        onWishlistToggle,
                        isProductOnWishlist,
                    )
                }
            }
        }
        // The button shows only for non-empty text, and its label is upper-cased; colors come from
        // Int values, where a buttonColor of 0 converts to transparent.
        if (!buttonText.isNullOrEmpty()) {
            Spacer(Modifier.height(16.dp))
            PrimaryButton(
                text = buttonText.uppercase(),
                onClick = onShowAllClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                backgroundColor = Color(item.buttonColor),
                contentColor = Color(item.buttonTextColor),
            )
        }
    }
}

@Composable
fun ProductsListItem(
    item: Product,
    onProductClicked: (Product) -> Unit,
    onBuyProductClick: (Product) -> Unit,
    onWishlistClick: (Product, Int?) -> Unit,
    isProductOnWishlist: (Product) -> Boolean,
    modifier: Modifier = Modifier
) {
    // Callbacks are passed to bind exactly as received, with no remembered wrappers, unlike the
    // other wrapped views in this file.
    AndroidViewBinding(ItemProductsListBinding::inflate, modifier) {
        bind(item, isProductOnWishlist, onProductClicked, onBuyProductClick, onWishlistClick)
    }
}

@Composable
fun SquareBannerContent(
    item: SquareBannerUiModel,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val currentOnButtonClick by rememberUpdatedState(onButtonClick)
    AndroidViewBinding(ViewSquareBannerBinding::inflate, modifier) {
        bind(item) { currentOnButtonClick() }
    }
}

/**
 * Draws the text banner directly in Compose: an HTML-formatted title, link-aware content that
 * copies its text on long press, and an optional outlined button aligned by item.alignment.
 */
@Composable
fun TextBannerCompose(
    item: TextBannerUiModel,
    onButtonClick: () -> Unit,
) {
    val content = item.content
    val title = item.title
    Column(
        Modifier
            .fillMaxWidth()
            .background(item.backgroundColor, RectangleShape)
    ) {
        if (!title.isNullOrBlank()) {
            Text(
                text = title.toHtmlAnnotatedString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp),
                color = item.textColor,
                fontSize = item.titleFontSize,
                textAlign = item.titleAlignment,
                style = AppTextStyles.Title.copy(fontWeight = FontWeight.Bold),
            )
        }

        if (!content.isNullOrBlank()) {
            // These locals are read only when content exists; they feed the link handler and the
            // long-press copy.
            val context = LocalContext.current
            val uriHandler = LocalUriHandler.current
            val clipboard = LocalClipboard.current
            val scope = rememberCoroutineScope()
            // Links open through safeOpenUri and are drawn underlined in the content text color.
            val annotatedContent = content.toLinkAnnotatedString(
                uriHandler::safeOpenUri,
                SpanStyle(color = item.contentTextColor, textDecoration = TextDecoration.Underline),
            )
            val contentStyle = AppTextStyles.Body.copy(
                color = item.contentTextColor,
                fontSize = item.contentFontSize,
                textAlign = item.contentAlignment,
            )
            val highlightColor = item.textHighlight
            // Padding is added only when a highlight color is set; a transparent highlight gives
            // zero padding.
            val contentPadding = if (highlightColor != Color.Transparent) {
                PaddingValues(8.dp, 4.dp, 8.dp, 4.dp)
            } else {
                PaddingValues(0.dp)
            }
            HighlightedText(
                annotatedContent,
                contentStyle,
                highlightColor,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp)
                    .combinedClickable(
                        onClick = {},
                        onLongClick = {
                            scope.launch {
                                // setClipEntry is a suspend call, so it runs in the remembered
                                // scope; it copies the plain text of the content, without styling,
                                // and uses the app's package name as the clip label.
                                clipboard.setClipEntry(
                                    ClipData.newPlainText(context.packageName, annotatedContent.text)
                                        .toClipEntry()
                                )
                            }
                        },
                    ),
                contentPadding = contentPadding,
            )
        }

        val buttonText = item.buttonText
        if (!buttonText.isNullOrEmpty()) {
            // Shown only for non-empty button text; the minimum height is 24dp and the horizontal
            // padding is 32dp on each side.
            OutlinedButton(
                onClick = onButtonClick,
                modifier = Modifier
                    .heightIn(min = 24.dp)
                    .padding(start = 32.dp, top = 16.dp, end = 32.dp)
                    .align(item.alignment),
                shape = RectangleShape,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = item.buttonColor,
                    contentColor = item.buttonTextColor,
                ),
                contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
            ) {
                Text(item.buttonText.orEmpty())
            }
        }
    }
}

/**
 * Same wrapping pattern as FrameBannerContent, for the text banner with image.
 */
@Composable
fun TextBannerImageContent(
    item: TextBannerImageUiModel,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val currentOnButtonClick by rememberUpdatedState(onButtonClick)
    AndroidViewBinding(ViewTextBannerImageBinding::inflate, modifier) {
        bind(item) { currentOnButtonClick() }
    }
}

/**
 * Wraps the slim text banner and passes bind the remembered controller, the latest callback, the
 * current element index and the latest item.
 */
@Composable
fun TextBannerSlimContent(
    item: TextBannerSlimUiModel,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val currentOnButtonClick by rememberUpdatedState(onButtonClick)
    val currentItem by rememberUpdatedState(item)
    // Remembered, so the same controller instance is given to bind on every update.
    val controller = remember { SlimBannerController() }
    // Null means no element is selected; it stays null until the effect below runs.
    val currentElementIndex = remember { mutableStateOf<Int?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Restarts when the lifecycle owner changes or when elements switch between empty and
    // non-empty.
    LaunchedEffect(lifecycleOwner, item.elements.isNotEmpty()) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each time the lifecycle reaches STARTED, the index resets to the first element, or
            // to null when there are no elements, so returning to the screen starts over from the
            // first element.
            currentElementIndex.value = if (item.elements.isNotEmpty()) 0 else null
        }
    }

    AndroidViewBinding(ViewTextBannerSlimBinding::inflate, modifier) {
        // currentItem is the newest item from remembered state, while the index comes from the
        // state set by the effect above.
        bind(controller, { currentOnButtonClick() }, currentElementIndex.value, currentItem)
    }
}

@Composable
fun TitledCarouselContent(
    item: TitledCarouselUiModel,
    onShowAllClick: () -> Unit,
    onElementClick: (PageElement) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered, so bind receives the same adapter instance on every recomposition.
    val bannerAdapter = remember { BannerAdapter() }
    AndroidViewBinding(ViewTitledCarouselBinding::inflate, modifier) {
        bind(item, bannerAdapter, onShowAllClick, onElementClick)
    }
}

/**
 * Builds a products-carousel PageContainer from the UI model's style fields only; title, products
 * and total count are not copied into it.
 */
fun ProductsCarouselUiModel.toPageContainer(): PageContainer =
    PageContainer(
        kind = PageContainerKind.PRODUCTS_CAROUSEL,
        textColor = textColor,
        buttonText = buttonText,
        zoomIn = zoomIn,
        buttonKind = when (buttonKind) {
            // UNKNOWN becomes null, the reverse of toProductsCarouselItem, which maps a null
            // buttonKind to UNKNOWN; so null survives a round trip.
            ContainerButtonKind.UNKNOWN -> null
            else -> buttonKind
        },
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
    )

/**
 * totalCount is passed through unchanged and is not checked against products.size.
 */
fun PageContainer.toProductsCarouselItem(
    products: List<Product>,
    totalCount: Int
): ProductsCarouselUiModel =
    ProductsCarouselUiModel(
        title.let {
            // A null or blank title becomes an empty string; for example "  " becomes "".
            if (it.isNullOrBlank()) "" else it
        },
        products,
        totalCount,
        zoomIn,
        products.none {
            !it.badge.isNullOrEmpty() || it.isNew == true || it.isBestseller == true
        },
        primaryColor,
        secondaryColor,
        textColor,
        buttonText,
        buttonKind ?: ContainerButtonKind.UNKNOWN,
    )

fun PageContainer.toCarouselHeader(
    products: List<Product>
): ProductsListUiModel {
    // A null primary color, or one that converts to Transparent (such as 0), gives white.
    val startColor = primaryColor?.let { Color(it) }?.takeIf { it != Color.Transparent }
        ?: AppColors.White
    // The end color only applies when a start color is set as well.
    val endColor = secondaryColor?.let { Color(it) }?.takeIf { it != Color.Transparent }
        ?.takeIf { primaryColor != null }
        ?: startColor
    // The end-color check uses the raw primaryColor. So with primaryColor 0 and a secondary color
    // set, the start is white and the end is the secondary color; with primaryColor null, both
    // ends are white.
    return ProductsListUiModel(
        title,
        products,
        startColor,
        endColor,
        // -16777216 is opaque black.
        textColor ?: -16777216,
        buttonText,
        buttonColor ?: 0,
        buttonTextColor ?: -16777216,
    )
}

/**
 * Fills defaults for every missing field: transparent background, highlight and button color,
 * black title and content text, 16sp titles and 14sp content. A buttonTextColor of 0 or null gives
 * black, and a transparent highlight makes TextBannerCompose drop the content padding.
 */
fun PageContainer.toTextBannerItem(): TextBannerUiModel =
    TextBannerUiModel(
        backgroundColor?.let { Color(it) } ?: Color.Transparent,
        title,
        parseTextAlign(titleAlignment),
        textColor?.let { Color(it) } ?: AppColors.Black,
        (titleFontSize ?: 16).sp,
        content,
        parseTextAlign(contentAlignment),
        contentTextColor?.let { Color(it) } ?: AppColors.Black,
        (contentFontSize ?: 14).sp,
        textHighlight?.let { Color(it) } ?: Color.Transparent,
        buttonText,
        buttonColor?.let { Color(it) } ?: Color.Transparent,
        buttonTextColor?.takeIf { it != 0 }?.let { Color(it) } ?: AppColors.Black,
        parseHorizontalAlignment(alignment),
    )
