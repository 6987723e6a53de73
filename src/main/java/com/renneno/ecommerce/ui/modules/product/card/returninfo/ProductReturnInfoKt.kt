/*
 * Renders the product return information screen in Compose. ProductReturnInfoScreen collects the
 * view model's state and hands it, together with the view model's onEvent, to a stateless
 * scaffold. The scaffold stacks four sections in a scrolling column below a top bar whose back
 * arrow sends BackClicked. Only the top text and the bottom footer read state (returnDays and
 * returnInfoLink). The two card sections show fixed string resources and report their clicks as
 * ReturnsInShopClicked and MyOrdersClicked. Many of the resource strings pass through
 * htmlToAnnotatedString, so markup in them becomes styled text.
 */
package com.renneno.ecommerce.ui.modules.product.card.returninfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.ActionButton
import html.htmlToAnnotatedString
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles
import app.navigation5.ProductReturnInfoUiState

@Composable
fun ProductReturnInfoScreen(
    viewModel: ProductReturnInfoViewModel
) {
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED,
    // so no state is gathered while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The scaffold takes only plain state and a callback, so it can be composed without a view
    // model.
    ProductReturnInfoScaffold(
        state = state,
        onEvent = viewModel::onEvent
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductReturnInfoScaffold(
    state: ProductReturnInfoUiState,
    onEvent: (ProductReturnInfoEvent) -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { onEvent(ProductReturnInfoEvent.BackClicked) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        containerColor = AppColors.Swatch3,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
            ) {
                // Section order here is the on-screen order: top text, in-shop card, procedure
                // card, then the link footer.
                ReturnsInfoTopText(state.returnDays)
                ReturnInfoBody(onClick = { onEvent(ProductReturnInfoEvent.ReturnsInShopClicked) })
                ReturnsProcedure(onClick = { onEvent(ProductReturnInfoEvent.MyOrdersClicked) })
                // The footer hands back a String when its link is clicked, and this lambda wraps
                // that String in LinkClicked for the view model.
                ShippingPricingFooter(state.returnInfoLink, onClick = { onEvent(ProductReturnInfoEvent.LinkClicked(it)) })
            }
        }
    )
}

@Composable
fun ReturnInfoBody(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.CardBackground)
            .padding(16.dp)
    ) {
        Row {
            Image(
                painter = painterResource(R.drawable.ic_dashboard_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .background(AppColors.Black, RoundedCornerShape(8.dp))
                    .padding(8.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = buildAnnotatedString {
                    // The newline is appended inside the bold span, so the title ends its own line
                    // and the choose-option text starts on the next one.
                    withStyle(SpanStyle(color = AppColors.Black, fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.returns_info_shop_title))
                        append('\n')
                    }
                    withStyle(SpanStyle(color = AppColors.Swatch27)) {
                        append(htmlToAnnotatedString(stringResource(R.string.product_returns_choose_option)))
                    }
                },
                modifier = Modifier.weight(1f),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // The minimum 16dp width gives each number a fixed-width column, so the item texts of
            // rows 1 to 3 start at the same x position even if one number renders narrower.
            Text(
                text = "1.",
                modifier = Modifier.widthIn(min = 16.dp),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium
            )
            Text(
                text = htmlToAnnotatedString(stringResource(R.string.product_returns_item_1)),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium
            )
        }
        Spacer(modifier = Modifier.height(2.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "2.",
                modifier = Modifier.widthIn(min = 16.dp),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium
            )
            Text(
                text = htmlToAnnotatedString(stringResource(R.string.product_returns_item_2)),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium
            )
        }
        Spacer(modifier = Modifier.height(2.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "3.",
                modifier = Modifier.widthIn(min = 16.dp),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium
            )
            Text(
                text = htmlToAnnotatedString(stringResource(R.string.product_returns_item_3)),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = htmlToAnnotatedString(stringResource(R.string.product_returns_footer)),
            style = AppTextStyles.labelLarge
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Drops the minimum touch target size around the button
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            // This button sends the callback passed in by the scaffold, which is
            // ReturnsInShopClicked, and the view model routes that event to the order list.
            TextButton(onClick = onClick) {
                Text(
                    text = stringResource(R.string.returns_create_return),
                    color = AppColors.Black,
                    style = AppTextStyles.bodyMedium
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
fun ReturnsProcedure(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.CardBackground)
            .padding(16.dp)
    ) {

        // Unlike the card above, this section shows its title and its three items as plain string
        // resources, with no HTML conversion.
        Row {
            Icon(
                painter = painterResource(R.drawable.ic_package),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.product_returns_procedure_title),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "1.",
                modifier = Modifier.widthIn(min = 16.dp),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium
            )
            Text(
                text = stringResource(R.string.product_returns_procedure_item_1),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium
            )
        }
        Spacer(modifier = Modifier.height(2.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "2.",
                modifier = Modifier.widthIn(min = 16.dp),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium
            )
            Text(
                text = stringResource(R.string.product_returns_procedure_item_2),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium
            )
        }
        Spacer(modifier = Modifier.height(2.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "3.",
                modifier = Modifier.widthIn(min = 16.dp),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium
            )
            Text(
                text = stringResource(R.string.returns_create_return),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The label is upper-cased at composition time. The click is the scaffold's
        // MyOrdersClicked callback.
        ActionButton(
            stringResource(R.string.cart_final_orders).uppercase(),
            onClick
        )
    }
}

/**
 * The text is passed as the format argument of returns_info_top_text. Until loading finishes, it
 * is formatted with the initial state's returnDays.
 */
@Composable
fun ReturnsInfoTopText(
    text: String
) =
    Text(
        text = htmlToAnnotatedString(stringResource(R.string.returns_info_top_text, text)),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        color = AppColors.Black,
        textAlign = TextAlign.Center,
        style = AppTextStyles.bodyMedium
    )

/**
 * The link text is the format argument of the footer string. htmlToAnnotatedString also receives
 * the click callback, typed to take a String, and a bold black SpanStyle.
 */
@Composable
fun ShippingPricingFooter(
    text: String,
    onClick: (String) -> Unit
) =
    Text(
        text = htmlToAnnotatedString(
            stringResource(R.string.product_shipping_pricing_footer, text),
            onClick,
            SpanStyle(color = AppColors.Black, fontWeight = FontWeight.Bold)
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        textAlign = TextAlign.Center,
        style = AppTextStyles.labelLarge
    )
