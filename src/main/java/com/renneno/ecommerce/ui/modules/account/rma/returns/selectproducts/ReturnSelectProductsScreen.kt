/*
 * Draws the step where the user picks which order lines to return. ReturnSelectProductsScreen
 * collects the view model's state and hands it, with onEvent, to a stateless
 * ReturnSelectProductsContent. That layer wraps ScreenContent in a Scaffold whose top bar sends
 * BackClick. ScreenContent draws one ProductItem per product, checked when its SKU is in
 * selectedProductSkus, and a tap sends ProductClicked with that SKU. NEXT sends NextClick and is
 * enabled only while at least one SKU is selected. Apart from the scroll position, all state comes
 * from the view model.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.PrimaryButton
import components.AppTopBar
import image.ProductImage
import pl.com.renneno.ecommerce.R
import app.analytics3.PriceFormatter
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.ui.rma2.ProductClicked
import app.ui.rma2.ReturnSelectProductUiModel
import app.ui.rma2.ReturnSelectProductsEvent
import app.ui.rma2.ReturnSelectProductsUiState
import theme.AppColors
import theme.AppTextStyles

/**
 * The enabled flag passes straight to PrimaryButton, so a disabled NEXT uses that button's own
 * disabled look; the label is general_next in upper case.
 */
@Composable
fun NextButton(
    onClick: () -> Unit,
    enabled: Boolean,
) {
    // The Box gives the button its background and padding, so the button fills only the inner
    // width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Background)
            .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        PrimaryButton(
            text = stringResource(R.string.general_next).uppercase(),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
        )
    }
}

@Composable
fun SectionTitle() {
    Text(
        text = stringResource(R.string.returns_select_section_title),
        modifier = Modifier.padding(16.dp),
        style = AppTextStyles.titleMedium.copy(fontWeight = FontWeight.SemiBold),
    )
}

/**
 * The selected flag comes from the caller; this composable only reports taps and keeps no state of
 * its own.
 */
@Composable
fun ProductItem(product: ReturnSelectProductUiModel, selected: Boolean, onClick: () -> Unit) {
    val rmaOrderProduct = product.rmaOrderProduct
    val isPersonalized = rmaOrderProduct.isPersonalized

    // Personalized products cannot be returned, so they are dimmed and not clickable
    val opaqueModifier = Modifier.fillMaxWidth().alpha(if (isPersonalized) 0.4f else 1f)
    Column(modifier = opaqueModifier) {
        // Because clickable comes before padding, the padded area is tappable too; personalized
        // rows get a plain Modifier, so onClick is never called for them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.Background)
                .then(if (!isPersonalized) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(16.dp),
        ) {
            // The checkbox follows selected even on a personalized row, although such a row cannot
            // be toggled here.
            CheckboxIcon(selected, Modifier.align(Alignment.CenterVertically))

            Spacer(Modifier.width(4.dp))

            ProductImage(rmaOrderProduct.imageUrl, null, Modifier.size(104.dp, 144.dp))

            Spacer(Modifier.width(4.dp))

            // weight(1f) gives the text column the width left after the checkbox and the image, so
            // a long name ellipsizes on its single line.
            Column(modifier = Modifier.weight(1f)) {

                Text(
                    text = rmaOrderProduct.name,
                    color = AppColors.Black,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.titleSmall.copy(fontWeight = FontWeight.Bold),
                )

                Spacer(Modifier.height(4.dp))

                // A null price becomes an empty string, so the Text and the spacing below it stay
                // in place.
                Text(
                    text = rmaOrderProduct.price?.let(PriceFormatter::format).orEmpty(),
                    color = AppColors.Black,
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                )

                Spacer(Modifier.height(4.dp))

                Text(
                    text = rmaOrderProduct.sku,
                    color = AppColors.TextSecondary,
                    style = AppTextStyles.bodySmall,
                )

                Spacer(Modifier.height(4.dp))

                Column {
                    ProductInfoRow(
                        quantity = stringResource(R.string.cart_overview_product_quantity, rmaOrderProduct.quantity),
                        size = rmaOrderProduct.size?.let {
                            stringResource(R.string.order_details_product_size, it)
                        },
                    )

                    // This reuses ProductInfoRow with the number in the first slot and the text in
                    // the second; for example, personalizationNumber 10 becomes "<number label>:
                    // 10", and either part is left out when it is null.
                    if (isPersonalized) {
                        val personalizationLabel = stringResource(R.string.product_personalization_text_label)
                        val numberLabel = stringResource(R.string.product_personalization_number_label)
                        Spacer(Modifier.height(2.dp))
                        ProductInfoRow(
                            quantity = rmaOrderProduct.personalizationNumber?.let { "$numberLabel: $it" },
                            size = rmaOrderProduct.personalizationText?.let { "$personalizationLabel: $it" },
                        )
                    }
                }
            }
        }

        Spacer(Modifier.height(8.dp))
    }
}

/**
 * FlowRow moves the second text onto a new line when the two do not fit side by side; two null
 * arguments give an empty row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProductInfoRow(quantity: String?, size: String?) {
    FlowRow(modifier = Modifier.fillMaxWidth()) {
        quantity?.let { Text(text = it) }
        size?.let { Text(text = it) }
    }
}

/**
 * The checked flag picks one of two drawables; the icon has no content description and is always
 * 24 dp and tinted black.
 */
@Composable
fun CheckboxIcon(checked: Boolean, modifier: Modifier) {
    Icon(
        painter = painterResource(
            if (checked) {
                R.drawable.ic_checkbox_small_checked
            } else {
                R.drawable.ic_checkbox_small_unchecked
            },
        ),
        contentDescription = null,
        modifier = modifier.size(24.dp),
        tint = AppColors.Black,
    )
}

/**
 * collectAsStateWithLifecycle collects only while the lifecycle is active, and each new state
 * recomposes the content.
 */
@Composable
fun ReturnSelectProductsScreen(viewModel: ReturnSelectProductsViewModel) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    ReturnSelectProductsContent(
        state = state,
        onEvent = viewModel::onEvent,
    )
}

/**
 * The content takes plain state and an event sink, so any state can drive it without a view model.
 */
@Composable
fun ReturnSelectProductsContent(
    state: ReturnSelectProductsUiState,
    onEvent: (ReturnSelectProductsEvent) -> Unit,
) {
    // The Box applies the Scaffold's contentPadding, so the list starts below the top bar.
    Scaffold(topBar = { AppTopBar(onNavigationClick = { onEvent(ReturnSelectProductsEvent.BackClick) }, title = stringResource(R.string.returns_select_title)) }, content = { contentPadding ->
        Box(modifier = Modifier.padding(contentPadding)) {
            ScreenContent(
                state = state,
                onEvent = onEvent,
            )
        }
    }, containerColor = AppColors.ScreenBackground)
}

/** The order's lines under the section title, a row ticked while its SKU is selected; NEXT once one is. */
@Composable
fun ScreenContent(
    state: ReturnSelectProductsUiState,
    onEvent: (ReturnSelectProductsEvent) -> Unit,
) {
    // verticalScroll composes every product at once, and NEXT sits inside the scroll after the
    // last product.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        SectionTitle()
        state.products.forEach { product ->
            val sku = product.rmaOrderProduct.sku
            ProductItem(product, state.selectedProductSkus.contains(sku)) { onEvent(ProductClicked(sku)) }
        }
        // The product lambda above captures each row's own SKU, so a tap always reports the row
        // that was tapped.
        NextButton({ onEvent(ReturnSelectProductsEvent.NextClick) }, state.selectedProductSkus.isNotEmpty())
    }
}
