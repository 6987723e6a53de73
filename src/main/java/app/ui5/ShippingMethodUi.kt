/*
 * Draws the cart's delivery-method sheet: a handle bar, a title, an optional delivery info box and
 * one clickable row for each delivery method in the cart overview state. ShippingOverview collects
 * the view model's state and hands it to ShippingMethodsList. ShippingMethodsList marks a row
 * selected when its method code matches the selected method's code, and it reports taps through
 * onSelect without changing any state itself. Each row shows a logo, a title and a tax-inclusive
 * price, plus a badge on the selected one, and ShippingInfoRow frames the info message under an
 * optional heading.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.data.api.models.ShippingMethod
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewViewModel
import app.cart2.CartOverviewUiState
import theme.AppColors
import theme.AppTextStyles
import app.ui.avatar.AlignedBox
import pl.com.renneno.ecommerce.R
import image.NetworkImage
import formatting.formatPrice

@Composable
internal fun ShippingMethodItem(
    method: ShippingMethod,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSelected: Boolean,
) {
    // The whole row is clickable, and because padding follows clickable, the touch area includes
    // the 16dp padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppColors.white,
                shape = RectangleShape,
            )
            .clickable { onClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A missing logo becomes an empty url, but the image keeps its 64 by 32 size either way,
        // so titles line up across rows.
        NetworkImage(
            url = method.logo.orEmpty(), contentDescription = null,
            modifier = Modifier.size(width = 64.dp, height = 32.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Weight 1 gives the title all the width left after the logo, the spacers, the price and
        // the badge, which pushes the price to the end.
        Text(
            text = method.methodTitle.orEmpty(),
            style = AppTextStyles.body14.copy(
                fontWeight = FontWeight.Normal
            ),
            modifier = Modifier.weight(1f),
            color = AppColors.black,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // A null price shows empty text rather than a formatted zero, because formatPrice runs
        // only when a value is present.
        Text(
            text = method.priceInclTax?.let { formatPrice(it) }.orEmpty(),
            style = AppTextStyles.body14,
            color = AppColors.black,
        )
        // Only the selected row adds the badge and its leading spacer, so unselected rows give the
        // title more width.
        if (isSelected) {
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.cart_inpost_selected).uppercase(),
                style = AppTextStyles.button10,
                color = AppColors.green01873C,
                modifier = Modifier
                    .background(
                        color = Color(0xFF9EF1C3),
                        shape = RoundedCornerShape(30),
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp),
            )
        }
    }
}

@Composable
internal fun ShippingOverview(
    viewModel: CartOverviewViewModel,
    onEvent: (ShippingMethod) -> Unit,
) {
    // State is collected only while the lifecycle is at least started, and each new state
    // recomposes the list.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    ShippingMethodsList(uiState = uiState, onSelect = onEvent)
}

@Composable
internal fun ShippingMethodsList(
    uiState: CartOverviewUiState,
    onSelect: (ShippingMethod) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(
                color = AppColors.background,
                shape = RectangleShape,
            )
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {
        // The 64 by 4 bar centred at the top acts as the sheet handle, and because padding comes
        // before background, the bar is inset by 16dp.
        AlignedBox(
            Alignment.CenterHorizontally,
            Modifier
                .padding(16.dp)
                .background(
                    color = AppColors.handle,
                    shape = RectangleShape,
                )
                .size(width = 64.dp, height = 4.dp),
        )
        Text(
            text = stringResource(R.string.cart_delivery_view_title),
            style = AppTextStyles.body14.copy(
                fontWeight = FontWeight.Normal
            ),
            color = AppColors.black,
        )
        // The info box appears only for a non-blank message, and its title may be null or blank,
        // in which case ShippingInfoRow drops it.
        uiState.sfsDeliveryMessage
            ?.takeIf { it.isNotBlank() }
            ?.let { message ->
                ShippingInfoRow(
                    title = uiState.sfsDeliveryTitle,
                    message = message,
                )
            }
        // Every method gets 8dp of space above it, so the first row is also set apart from the
        // title or the info box.
        for (method in uiState.deliveryMethods) {
            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )
            // When nothing is selected, the comparison is against null, so any method whose own
            // code is null is marked selected.
            ShippingMethodItem(
                method = method,
                onClick = { onSelect(method) },
                isSelected = method.methodCode == uiState.selectedDeliveryMethod?.methodCode,
            )
        }
        // This spacing follows the last row and also closes off the sheet when there are no
        // methods.
        Spacer(
            modifier = Modifier
                .height(24.dp)
        )
    }
}

@Composable
internal fun ShippingInfoRow(
    title: String?,
    message: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppColors.background,
                shape = RoundedCornerShape(12.dp),
            )
            .border(
                width = 1.dp,
                color = AppColors.handle,
                shape = RoundedCornerShape(12.dp),
            )
            .padding(horizontal = 24.dp, vertical = 16.dp),
    ) {
        // A null or blank title is skipped together with its 4dp spacer, so the message then sits
        // at the top of the box.
        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                color = AppColors.black,
                style = AppTextStyles.label16.copy(
                    fontWeight = FontWeight.Medium
                )
            )
            Spacer(
                modifier = Modifier
                    .height(4.dp)
            )
        }
        Text(
            text = message,
            style = AppTextStyles.label16,
            color = AppColors.black,
        )
    }
}

// False for the default setting and for a numeric setting of 16.
fun Setting.hasCustomValue(): Boolean =
    !(this == Setting.Default || this is NumericSetting && value == 16L)
