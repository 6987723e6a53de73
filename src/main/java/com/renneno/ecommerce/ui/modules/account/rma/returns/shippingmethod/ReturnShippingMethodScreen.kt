/*
 * Renders the picker for how a return is shipped back. The screen collects the view model's state
 * and hands it to stateless content, which shows a header, a scrollable list of methods and a Next
 * button. Every user action goes back as a ReturnShippingMethodEvent through the single onEvent
 * callback, so the composables below keep no state of their own. A method counts as selected when
 * its type matches the selected method's type; that item then shows its optional description and a
 * badge, and Next is enabled only while some method is selected.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.ElevatedButton
import components.Toolbar
import com.renneno.ecommerce.ui.modules.account.rma.returns.shipping.ui.ReturnShippingMethodEvent
import pl.com.renneno.ecommerce.R
import returns.shipping.ui.ReturnShippingMethodUiModel
import returns.shipping.ui.ReturnShippingMethodUiState
import theme.AppColors
import theme.AppTextStyles

@Composable
fun ReturnShippingMethodScreen(
    viewModel: ReturnShippingMethodViewModel,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state value recomposes
    // the content.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Passing the view model's onEvent as a function reference means the content depends only on
    // its parameters, so it can be driven by any state and handler.
    ShippingMethodsContent(
        uiState = uiState,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun ShippingMethodsContent(
    uiState: ReturnShippingMethodUiState,
    onEvent: (ReturnShippingMethodEvent) -> Unit,
) {
    // The Scaffold's inner padding is applied first so the column starts below the toolbar; the
    // extra bottom padding comes after fillMaxSize and so sits inside the full area.
    Scaffold(
        topBar = {
            Toolbar(onBackClick = { onEvent(ReturnShippingMethodEvent.OnBackClick) })
        },
        containerColor = AppColors.Background,
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .padding(bottom = 16.dp),
            ) {
                ReturnMethodHeader()

                // weight(1f) gives the list all the height left after the header and the button,
                // so the button stays at the bottom and only the list scrolls.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .background(AppColors.Swatch3),
                ) {
                    // Selection is compared by type, not by the whole model, so an equal-typed
                    // method from a new state still shows as selected; with no selection (null) no
                    // item matches.
                    items(uiState.shippingMethods) { method ->
                        ShippingMethodItem(
                            item = method,
                            selected = uiState.selectedShippingMethod?.type == method.type,
                            onClick = { onEvent(ReturnShippingMethodEvent.OnMethodSelected(method.type)) },
                        )
                    }
                }

                // Next stays disabled until a selection exists, so OnNextButtonClick is only sent
                // with a method chosen.
                NextButton(
                    enabled = uiState.selectedShippingMethod != null,
                    onClick = { onEvent(ReturnShippingMethodEvent.OnNextButtonClick) },
                )
            }
        },
    )
}

@Composable
fun ReturnMethodHeader() {
    val returnMethodCaption = stringResource(R.string.returns_method_header_title)
    Text(
        text = returnMethodCaption,
        style = AppTextStyles.heading3.copy(fontWeight = FontWeight.Bold),
        modifier = Modifier
            .padding(16.dp),
    )
}

@Composable
fun ShippingMethodItem(
    item: ReturnShippingMethodUiModel,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The outer 16dp padding comes before the white background, so each row is an inset white card
    // on the list's swatch colour; the inner padding comes after clickable, so it is part of the
    // touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(AppColors.White)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 16.dp),
    ) {
        // The image has no content description, so screen readers skip it; the method name in the
        // text beside it names the method.
        Image(
            painter = painterResource(item.type.iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(width = 64.dp, height = 32.dp)
                .align(Alignment.CenterVertically),
        )
        Spacer(Modifier.width(8.dp))
        // Taking the remaining width keeps the badge at the row's end, and a long name is cut to
        // one line with an ellipsis.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
        ) {
            val returnMethodCaption = item.name
            Text(
                text = returnMethodCaption,
                color = AppColors.TextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.heading5.copy(fontWeight = FontWeight.SemiBold),
            )
            if (selected) {
                // When the type has no description resource, neither the spacer nor the text is
                // emitted, even for the selected row.
                item.type.descriptionRes?.let { descriptionRes ->
                    Spacer(Modifier.height(4.dp))
                    val returnMethodDescription = stringResource(descriptionRes)
                    Text(
                        text = returnMethodDescription,
                        color = AppColors.TextPrimary,
                        style = AppTextStyles.caption2,
                    )
                }
            }
        }
        if (selected) {
            Spacer(Modifier.width(8.dp))

            // Kotlin's uppercase() ignores the device locale, so the badge text is converted the
            // same way on every device.
            val caption = stringResource(R.string.cart_inpost_selected).uppercase()
            Text(
                text = caption,
                color = AppColors.Primary,
                style = TextStyle(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTextStyles.fontFamily,
                    letterSpacing = 0.sp,
                    lineHeight = 12.sp,
                    lineHeightStyle = AppTextStyles.lineHeightStyle,
                ),
                modifier = Modifier
                    .background(
                        color = Color(0xFF9EF1C3),
                        shape = CircleShape,
                    )
                    .padding(
                        horizontal = 8.dp,
                        vertical = 4.dp,
                    )
                    .align(Alignment.CenterVertically),
            )
        }
    }
}

@Composable
fun NextButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        // The caption is uppercased here rather than in the resource, matching the badge's
        // treatment above.
        val nextCaption = stringResource(R.string.general_next).uppercase()
        ElevatedButton(
            text = nextCaption,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
        )
    }
}
