/*
 * Provides two stateless composables for the returns flow: a clickable card showing one address,
 * and a section with date and time fields for choosing a shipment slot. Every displayed value
 * comes from parameters, and every interaction is forwarded to a callback supplied by the caller.
 * The JvmName annotation fixes the name of the Java class generated for these top-level functions.
 */
@file:JvmName("ReturnsComposables")

package app.ui.returns

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.ui.widgets.composables.AppTextField as BasicAppTextField
import app.paging.formatDate as formatString
import pl.com.renneno.ecommerce.R
import app.returns.DateTimeItem as ShipmentDatetimeItem
import theme.AppColors
import theme.AppTextStyles

/**
 * Shows four address lines in a fixed order: name, street, postal code with city, then phone. The
 * isDefault flag changes only the border, never the content or the click behaviour.
 */
@Composable
fun AddressCard(
    fullName: String,
    street: String,
    postalCodeWithCity: String,
    phone: String,
    isDefault: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is chained after the caller's modifier rather than replacing it, so modifiers
    // the caller passes are kept and applied first.
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = AppColors.CardBackground),
        // The border colour marks the default address.
        border = BorderStroke(0.5.dp, if (isDefault) AppColors.black else AppColors.divider),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                fullName,
                style = AppTextStyles.bodyMedium,
            )
            Text(
                street,
                style = AppTextStyles.bodyMedium,
            )
            Text(
                postalCodeWithCity,
                style = AppTextStyles.bodyMedium,
            )
            Text(
                phone,
                style = AppTextStyles.bodyMedium,
            )
        }
    }
}

/**
 * Renders a bold title with two side-by-side fields below it for the date and time held in item.
 * Tapping a field calls that item's matching change callback instead of opening a keyboard edit.
 */
@Composable
fun ReturnDatetimeSection(
    item: ShipmentDatetimeItem,
) {
    Column(modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp)) {
        Text(
            style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.Bold),
            text = stringResource(R.string.returns_shipment_datetime_title),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Black,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both fields use weight 1f, so they split the row width equally once the 8dp spacer
            // is taken out. Because onValueChange does nothing, the text changes only when a new
            // item arrives. A null date becomes an empty string; otherwise formatString renders it
            // with the day.month.year pattern.
            BasicAppTextField(
                modifier = Modifier.weight(1f),
                value = item.date?.formatString("dd.MM.yyyy") ?: "",
                onValueChange = {},
                label = stringResource(R.string.returns_shipment_datetime_date_hint),
                placeholder = stringResource(R.string.returns_shipment_datetime_date_hint),
                onClick = item.onDateChange,
                trailingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) },
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The time is shown as the raw string from item with no formatting, and a null time
            // becomes an empty string.
            BasicAppTextField(
                modifier = Modifier.weight(1f),
                value = item.time ?: "",
                onValueChange = {},
                label = stringResource(R.string.returns_shipment_datetime_time_hint),
                placeholder = stringResource(R.string.returns_shipment_datetime_time_hint),
                onClick = item.onTimeChange,
                trailingIcon = { Icon(Icons.Default.KeyboardArrowDown, contentDescription = null) },
            )
        }
    }
}
