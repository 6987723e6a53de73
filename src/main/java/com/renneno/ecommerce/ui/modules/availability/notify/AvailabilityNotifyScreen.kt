/*
 * Renders the form for asking to be notified when a product becomes available, driven by one state
 * object from the view model. Every user action is sent back through a single onEvent callback as
 * an AvailabilityNotifyEvent. AvailabilityNotifyScreen collects uiStateFlow and passes the state
 * and viewModel::onEvent to NotifyContent. NotifyContent lays out a scrolling column with a title,
 * the product card, the email field, an info box, a checkbox shown only to guests, and the save
 * button. ProductItem draws the product card, and a progress overlay sits over the column while
 * loading.
 */
package com.renneno.ecommerce.ui.modules.availability.notify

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import availability.*
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import com.renneno.ecommerce.ui.widgets.composables.AppTextField as AppTextFieldWithDecoration
import app.ui.compose4.ElevatedButton
import app.ui.compose4.LabeledCheckbox
import html.htmlToAnnotatedString
import html.htmlToAnnotatedString as htmlWithLinksToAnnotatedString
import images.RemoteImage
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTypography
import kotlin.Unit

/**
 * Displays product that user wants to be notified about. User can specify email address,
 * where we send notification.
 */
@Composable
fun AvailabilityNotifyScreen(
    viewModel: AvailabilityNotifyViewModel,
) {
    // Collection runs only while the lifecycle is at least STARTED, and the delegate makes each
    // new state value trigger recomposition.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Passing only the state and a method reference keeps NotifyContent independent of the view
    // model, so it renders whatever state it receives.
    NotifyContent(
        state = state,
        onEvent = viewModel::onEvent,
    )
}

@Composable
private fun NotifyContent(
    state: AvailabilityNotifyUiState,
    onEvent: (AvailabilityNotifyEvent) -> Unit,
) {
    // The Box stacks its children, so the overlay declared after the column draws on top of it.
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(AppColors.background)
                .padding(vertical = 24.dp),
        ) {

            // A null variant selects the product title; any variant selects the size title. The
            // text is uppercased after the resource is resolved.
            Text(
                text = stringResource(
                    if (state.productVariant == null) {
                        R.string.availability_notify_title_product
                    } else {
                        R.string.availability_notify_title_size
                    }
                ).uppercase(),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = AppTypography.header.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(modifier = Modifier.height(16.dp))

            // When the size chooser is shown, hideSize suppresses the size line even though a
            // variant is set.
            ProductItem(
                product = state.product,
                variant = state.productVariant,
                hideSize = state.showSizeChooser,
                onEvent = onEvent,
                modifier = Modifier
                    .background(AppColors.surface)
                    .padding(16.dp)
                    .fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The field always displays state.email, so typed text appears only after the view
            // model handles EmailChanged and emits new state. emailError holds a string resource
            // id that is resolved here, and null shows no error.
            AppTextFieldWithDecoration(
                value = state.email,
                onValueChange = { onEvent(EmailChanged(it)) },
                modifier = Modifier.padding(horizontal = 16.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
                label = stringResource(R.string.general_email),
                placeholder = stringResource(R.string.general_email),
                error = state.emailError?.let { stringResource(it) },
            )
            Spacer(modifier = Modifier.height(32.dp))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(AppColors.surface),
            ) {
                // The resource text contains HTML markup, which is converted to styled text before
                // display.
                Text(
                    text = htmlToAnnotatedString(stringResource(R.string.availability_notify_info)),
                    modifier = Modifier.padding(16.dp),
                    color = AppColors.textPrimary,
                    style = AppTypography.caption,
                )
            }
            Spacer(modifier = Modifier.height(32.dp))

            // The checked state comes from the view model. A click sends RegulationsClicked
            // instead of toggling locally. Links inside the label are underlined, and each link
            // click is forwarded as OnRegulationLinkClicked carrying the value the HTML converter
            // supplies.
            if (state.isGuest) {
                LabeledCheckbox(
                    checked = state.isRegulationsChecked,
                    onClick = { onEvent(RegulationsClicked) },
                    label = htmlWithLinksToAnnotatedString(
                        stringResource(R.string.availability_notify_regulations),
                        { onEvent(OnRegulationLinkClicked(it)) },
                        SpanStyle(
                            color = AppColors.textPrimary,
                            textDecoration = TextDecoration.Underline,
                        ),
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }
            // The weighted spacer after this one takes the remaining height, which keeps this
            // fixed gap above the button.
            Spacer(modifier = Modifier.height(16.dp))
            // Pushes the save button to the bottom of the screen
            Spacer(modifier = Modifier.weight(1f))

            // Whether the button is enabled is decided entirely by isContinueButtonEnabled in the
            // state. A tap only emits SaveClicked.
            ElevatedButton(
                text = stringResource(R.string.availability_notify_save).uppercase(),
                onClick = { onEvent(SaveClicked) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                enabled = state.isContinueButtonEnabled,
            )
        }

        // The overlay is drawn over the whole column for as long as isLoading stays true.
        if (state.isLoading) {
            ProgressOverlay()
        }
    }
}

/**
 * This function is public and its modifier has no default, so callers must supply the background,
 * padding and width themselves.
 */
@Composable
fun ProductItem(
    product: Product,
    variant: ProductVariant?,
    hideSize: Boolean,
    onEvent: (AvailabilityNotifyEvent) -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A product with no image, or an image with no URL, passes an empty string to RemoteImage.
        // The image is cropped to a fixed 104 by 144 dp.
        RemoteImage(
            url = product.image?.url.orEmpty(),
            contentDescription = null,
            modifier = Modifier
                .height(144.dp)
                .width(104.dp),
            contentScale = ContentScale.Crop,
        )

        Spacer(modifier = Modifier.width(4.dp))

        Column {
            // A null name renders as empty text. Long names are cut to one ellipsized line.
            Text(
                text = product.name ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.body.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(4.dp))

            if (variant != null && !hideSize) {
                // Only the first attribute's label is shown; an empty or null attribute list
                // yields an empty size rather than hiding the line.
                val size = variant.attributes?.firstOrNull()?.label ?: ""
                Text(
                    text = stringResource(R.string.availability_notify_size, size),
                    color = AppColors.textSecondary,
                    style = AppTypography.body,
                )
                Spacer(modifier = Modifier.height(4.dp))
            }

            // The similar-products link is shown regardless of variant or hideSize.
            Text(
                text = stringResource(R.string.cart_product_similar_products),
                modifier = Modifier.clickable { onEvent(SimilarProductsClicked) },
                color = AppColors.textPrimary,
                textDecoration = TextDecoration.Underline,
                style = AppTypography.caption.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
}
