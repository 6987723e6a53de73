/*
 * Shared Compose pieces for product screens: a label, a product card, a blocking progress overlay,
 * a paged grid section and a countdown text. FooterProductList adds a header and one ProductItem
 * per paged product to a LazyGridScope. ProductItem passes its four callbacks to bindProduct on a
 * view-binding layout. produceContainerCountdownTextState recomputes formatCountdown once a minute
 * and stops once that returns null.
 */
package com.renneno.ecommerce.ui.common.composables

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.renneno.ecommerce.data.api.models.Product
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.ItemProductBinding
import theme.AppColors
import theme.AppTextStyles

@Composable
fun LabelText(
    text: String,
    modifier: Modifier,
) {
    Text(
        text = text,
        modifier = modifier.padding(
            vertical = 16.dp,
        ),
        color = AppColors.black,
        style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
    )
}

@Composable
fun ProductItem(
    onProductClick: (Product) -> Unit,
    isOnWishlist: (Product) -> Boolean,
    onWishlistClick: (Product, Boolean) -> Unit,
    onAddToCartClick: (Product) -> Unit,
    product: Product,
    modifier: Modifier,
) {
    // The layout is inflated by ItemProductBinding, and the update block rebinds the product on
    // each recomposition.
    AndroidViewBinding(
        factory = ItemProductBinding::inflate,
        modifier = modifier.padding(bottom = 16.dp),
    ) {
        bindProduct(product, isOnWishlist, onProductClick, onAddToCartClick, onWishlistClick)
    }
}

@Composable
fun ProgressOverlay(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    dimmed: Boolean = true,
    isDark: Boolean = false,
) {
    val disableAnimations = LocalInspectionMode.current
    // Starts true when visible is false or in inspection mode, so previews show the overlay
    // without waiting for the delay.
    val visibilityState = remember { mutableStateOf(!visible || disableAnimations) }
    // Dimmed means 60% alpha over the content; for example, isDark true and dimmed false gives
    // solid black.
    val background = when {
        isDark && dimmed -> AppColors.black.copy(alpha = .6f)
        !isDark && dimmed -> AppColors.white.copy(alpha = .6f)
        isDark -> AppColors.black
        else -> AppColors.white
    }

    if (visible) {
        // Keyed on Unit, so the 300 ms wait runs once while the overlay stays in composition, not
        // on each recomposition.
        LaunchedEffect(Unit) {
            val animationJob = launch { delay(300) }
            animationJob.join()
            visibilityState.value = true
        }
    }

    if (visibilityState.value) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(background)
                // Blocks clicks on the content underneath
                .clickable(onClick = {}),
            contentAlignment = Alignment.Center,
        ) {
            // The spinner colour is the opposite of the background so it stays visible.
            CircularProgressIndicator(color = if (isDark) AppColors.white else AppColors.black)
        }
    }
}

fun LazyGridScope.FooterProductList(
    onProductClick: (Product) -> Unit,
    isOnWishlist: (Product) -> Boolean,
    onWishlistClick: (Product, Boolean) -> Unit,
    onAddToCartClick: (Product) -> Unit,
    titleRes: Int,
    products: LazyPagingItems<Product>,
    useContainer: Boolean = false,
    onLastItemShown: (() -> Unit)? = null,
) {
    // The header is left out while the paged list is empty, so an empty section shows nothing.
    if (products.itemCount != 0) {
        item(
            key = "FooterProductListHeader",
            span = { GridItemSpan(maxLineSpan) },
            contentType = "FooterProductListHeader",
        ) {
            LabelText(
                text = stringResource(titleRes),
                modifier = if (useContainer) Modifier.padding(horizontal = 16.dp) else Modifier,
            )
        }
    }

    items(
        count = products.itemCount,
        key = products.itemKey { it.id!! },
        span = { index ->
            if (products.peek(index) == null) GridItemSpan(maxLineSpan) else GridItemSpan(1)
        },
        contentType = products.itemContentType { "FooterProductListItem" },
    ) { index ->
        val product = products[index]
        // Reading products[index] can trigger the next page load; a null placeholder renders
        // nothing.
        if (product != null) {
            ProductItem(
                onProductClick = onProductClick,
                isOnWishlist = isOnWishlist,
                onWishlistClick = onWishlistClick,
                onAddToCartClick = onAddToCartClick,
                product = product,
                modifier = if (useContainer) Modifier.padding(horizontal = 16.dp) else Modifier,
            )
        }
        // Fires once when the final item enters composition; after more items load, the new last
        // item fires it again.
        if (index == products.itemCount - 1 && onLastItemShown != null) {
            LaunchedEffect(Unit) { onLastItemShown() }
        }
    }
}

@Composable
fun produceContainerCountdownTextState(activeTo: LocalDateTime): State<String?> {
    val resources = LocalResources.current
    // The first value is computed right away so the first frame has text; a new activeTo restarts
    // the producer.
    return produceState(formatCountdown(activeTo, resources), activeTo) {
        // Refreshes every minute and ends the loop once the deadline has passed, leaving the state
        // null.
        while (true) {
            val text = formatCountdown(activeTo, resources)
            value = text
            if (text == null) {
                break
            }
            delay(1.minutes)
        }
    }
}

// Returns null once activeTo has passed
private fun formatCountdown(activeTo: LocalDateTime, resources: Resources): String? {
    // Positive only while activeTo is still in the future.
    val tillMillis = ChronoUnit.MILLIS.between(LocalDateTime.now(), activeTo)
    return if (tillMillis > 0) {
        val tillNow = tillMillis.toDuration(DurationUnit.MILLISECONDS)
        // Each unit is truncated, then reduced to its part of the next unit. For example, 1 day 2
        // h 5 min 40 s gives days 1, hours 26 % 24 = 2, minutes 1565 % 60 = 5.
        val days = tillNow.toLong(DurationUnit.DAYS).toInt()
        val hours = (tillNow.toLong(DurationUnit.HOURS) % 24).toInt()
        val minutes = (tillNow.toLong(DurationUnit.MINUTES) % 60).toInt()
        buildString {
            if (days > 0) {
                append(
                    resources.getQuantityString(
                        R.plurals.dashboard_last_chance_timer_days,
                        days,
                        days,
                    ),
                )
                append(" : ")
            }
            // Hours appear whenever days do, even at zero, so "1 day : 0 h : 5 min" keeps the
            // columns; with 0 days and 0 hours only minutes show.
            if (days > 0 || hours > 0) {
                append(resources.getString(R.string.dashboard_last_chance_timer_hours, hours))
                append(" : ")
            }
            // Under one minute left this shows zero minutes until the next tick returns null.
            append(resources.getString(R.string.dashboard_last_chance_timer_minutes, minutes))
        }
    } else {
        null
    }
}
