/*
 * Renders the claim screen where the user picks one product from the order. TelnoBexScreen
 * collects the view model's state and passes it, with the onEvent callback, to the stateless
 * TelnoBexContent. That screen draws one ProductItem per product and sends BackClick,
 * ProductClicked with the product's sku, or SubmitClick as events. ProductItem shows a unit price
 * derived from the order price and quantity, and dims personalized products so they cannot be
 * picked. Stickers lays out optional labels and skips null ones.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts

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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import telnobex.BackClick
import telnobex.ClaimSelectProductUiModel
import telnobex.ProductClicked
import telnobex.SubmitClick
import telnobex.TelnoBexEvent
import telnobex.TelnoBexUiState
import components.TextButton
import components.Toolbar
import images.RemoteImage
import pl.com.renneno.ecommerce.R
import pricing.toPriceString
import theme.AppColors
import theme.AppTextStyles

@Composable
fun TelnoBexScreen(viewModel: TelnoBexViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, and the
    // delegate recomposes on each new state.
    val state by viewModel.selectedSku.collectAsStateWithLifecycle()
    // The method reference means TelnoBexContent depends only on state and a callback, never on
    // the view model itself.
    TelnoBexContent(state, viewModel::onEvent)
}

@Composable
fun TelnoBexContent(
    state: TelnoBexUiState,
    onEvent: (TelnoBexEvent) -> Unit,
) {
    Scaffold(
        topBar = { Toolbar(onBackClick = { onEvent(BackClick) }) },
        containerColor = AppColors.background,
    ) { innerPadding ->
        val anyProductSelected = state.selectedProductSku != null
        // innerPadding keeps the column clear of the Scaffold's toolbar.
        Column(modifier = Modifier.padding(innerPadding)) {
            SectionTitle()

            // Rows follow the state's product order. A row is checked when its sku equals
            // selectedProductSku, so a null selection checks none and duplicate skus would all
            // show checked. enabled is always true here, so only personalization blocks a click.
            state.products.forEach { product ->
                ProductItem(
                    item = product,
                    checked = product.rmaOrderProduct.sku == state.selectedProductSku,
                    enabled = true,
                    onClick = { onEvent(ProductClicked(product.rmaOrderProduct.sku)) },
                )
            }

            // Next stays disabled until some sku is selected, so SubmitClick cannot be sent
            // without a selection.
            NextButton(anyProductSelected, onClick = { onEvent(SubmitClick) })
        }
    }
}

@Composable
fun NextButton(enabled: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppColors.surface, shape = RectangleShape)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Kotlin's uppercase() is locale-invariant, so the localized label is upper-cased by root
        // rules.
        TextButton(
            text = stringResource(R.string.general_next).uppercase(),
            onClick = onClick,
            enabled = enabled,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
fun SectionTitle() {
    Text(
        text = stringResource(R.string.claim_select_section_title),
        style = AppTextStyles.title.copy(fontWeight = FontWeight.SemiBold),
        color = AppColors.textPrimary,
        modifier = Modifier.padding(16.dp),
    )
}

@Composable
fun ProductItem(
    item: ClaimSelectProductUiModel,
    checked: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val product = item.rmaOrderProduct
    val isPersonalizedProduct = product.isPersonalized
    val productPrice = product.price
    // The order price covers all units, so show the price of a single one
    val unitPrice = if (product.quantity > 0) {
        // The stored value covers all units, so a value of 90 for quantity 3 shows 30. A quantity
        // of zero or less keeps the total to avoid dividing by zero, and a null price stays null.
        productPrice?.value?.div(product.quantity)
    } else {
        productPrice?.value
    }
    // copy swaps only the value and keeps the price's other fields. A null price yields null,
    // which toPriceString accepts as a nullable receiver.
    val priceFormatted = productPrice?.copy(value = unitPrice)
    // Personalized products are shown dimmed and cannot be clicked
    val selectable = !isPersonalizedProduct && enabled

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (selectable) 1f else 0.4f),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppColors.surface, shape = RectangleShape)
                .then(
                    if (selectable) {
                        Modifier.clickable(onClick = onClick)
                    } else {
                        Modifier
                    },
                )
                .padding(16.dp),
        ) {
            // The checkbox is a plain icon; the click is handled by the whole row.
            ClaimCheckbox(
                checked = checked,
                modifier = Modifier.align(Alignment.CenterVertically),
            )
            Spacer(modifier = Modifier.width(4.dp))
            RemoteImage(product.imageUrl.orEmpty(), null, Modifier.size(width = 104.dp, height = 144.dp))
            Spacer(modifier = Modifier.width(4.dp))
            // weight(1f) gives the text column the width left after the checkbox and image, so the
            // single-line name ellipsizes instead of pushing the row wider.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = product.name,
                    color = AppColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.body.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = priceFormatted.toPriceString(),
                    color = AppColors.textPrimary,
                    style = AppTextStyles.subtitle.copy(
                        fontWeight = FontWeight.SemiBold,
                    ),
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = product.sku,
                    color = AppColors.textSecondary,
                    style = AppTextStyles.caption,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Column {
                    val quantityInfo = stringResource(R.string.cart_overview_product_quantity, product.quantity)
                    // The size sticker exists only when the product has a size; otherwise null
                    // reaches Stickers and is skipped.
                    val size = product.size?.let { stringResource(R.string.order_details_product_size, it) }
                    Stickers(quantityInfo, size)

                    // The number and text stickers are built only for personalized products, and
                    // each appears only when its value is non-null.
                    if (isPersonalizedProduct) {
                        val personalizationTextLabel = stringResource(R.string.product_personalization_text_label)
                        val personalizationNumberLabel = stringResource(R.string.product_personalization_number_label)
                        Spacer(modifier = Modifier.height(2.dp))

                        val personalizationNumber = product.personalizationNumber
                        val numberSticker = if (personalizationNumber != null) {
                            "$personalizationNumberLabel: $personalizationNumber"
                        } else {
                            null
                        }
                        val textSticker = product.personalizationText?.let { "$personalizationTextLabel: $it" }
                        Stickers(numberSticker, textSticker)
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
fun ClaimCheckbox(
    checked: Boolean,
    modifier: Modifier,
) {
    // The icon has a null content description, so it is decorative and conveys nothing to
    // accessibility services.
    Icon(
        painter = painterResource(
            if (checked) R.drawable.ic_checkbox_small_checked else R.drawable.ic_checkbox_small_unchecked,
        ),
        contentDescription = null,
        modifier = modifier.size(24.dp),
        tint = AppColors.textPrimary,
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Stickers(firstSticker: String?, secondSticker: String?) {
    // FlowRow wraps a sticker onto the next line when both do not fit. Null arguments emit
    // nothing, so two nulls leave an empty row.
    FlowRow(modifier = Modifier.fillMaxWidth()) {
        firstSticker?.let { Text(text = it) }
        secondSticker?.let { Text(text = it) }
    }
}
