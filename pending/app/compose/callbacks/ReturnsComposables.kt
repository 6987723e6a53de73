/*
 * Renders the white card sections of a return's details screen as stateless composables that hold
 * no state of their own: the delivery card, the arrival date header, the returned products strip
 * and the resolution block. Each one reads only the values passed in and resolves its labels
 * through string resources, so the caller decides the order in which the sections are stacked.
 * User actions leave only through the two lambdas of the products section. One gets the product
 * list's open action and the other gets the SKU of a tapped product.
 */
package app.compose.callbacks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.core.capitalizeFirst
import app.image.RemoteImage
import app.rma.details.RmaDetailsDeliveryUiModel
import app.rma.details.RmaDetailsProductUiModel
import app.paging.DateFormatUtils
import app.util.toPlainText
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles
import java.time.LocalDate

/**
 * Shows the delivery's name with its icon on one row, then an optional title and up to three
 * address lines. Blank or null parts are left out rather than drawn as empty rows.
 */
@Composable
fun DeliveryCard(delivery: RmaDetailsDeliveryUiModel) {
    val deliveryId = delivery.id
    val iconRes = delivery.iconRes
    val storeName = delivery.storeName
    val isDpdCourier = delivery.isDpdCourier
    val addressLine1 = delivery.addressLine1
    val addressLine2 = delivery.addressLine2
    val addressLine3 = delivery.addressLine3

    // A DPD courier always gets the fixed header plus a colon, and storeName is ignored. Otherwise
    // a blank store name becomes null, so the title Text below is skipped entirely rather than
    // showing an empty line.
    val titleText = if (isDpdCourier) {
        stringResource(R.string.returns_shipment_header_title_dpd) + ":"
    } else {
        storeName?.takeIf { it.isNotBlank() }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(16.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // deliveryId is used as a string resource id, so only its resolved text is shown, with
            // the first character uppercased.
            Text(
                text = stringResource(deliveryId).replaceFirstChar { it.uppercase() },
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.B0),
                color = AppColors.Black,
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Every icon gets the same 64 by 32 dp slot. For ic_package, the 4 dp padding shrinks
            // the drawn area to 56 by 24 dp inside that slot.
            val iconModifier = Modifier.size(64.dp, 32.dp)
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                // The package icon is drawn with extra inner padding
                modifier = (if (iconRes == R.drawable.ic_package) iconModifier.padding(4.dp) else iconModifier)
                    .align(Alignment.CenterVertically),
            )
        }

        titleText?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(top = 8.dp),
                style = AppTextStyles.labelLarge,
                color = AppColors.TextSecondary,
            )
        }

        // Each address line is shown only when it is non-null and non-blank. Only the first line
        // is passed through toPlainText before display.
        if (addressLine1 != null && addressLine1.isNotBlank()) {
            Text(
                text = addressLine1.toPlainText(),
                color = AppColors.Black,
                style = AppTextStyles.labelLarge,
            )
        }
        if (addressLine2 != null && addressLine2.isNotBlank()) {
            Text(
                text = addressLine2,
                color = AppColors.Black,
                style = AppTextStyles.labelLarge,
            )
        }
        if (addressLine3 != null && addressLine3.isNotBlank()) {
            Text(
                text = addressLine3,
                color = AppColors.Black,
                style = AppTextStyles.labelLarge,
            )
        }
    }
}

/**
 * Shows the arrival date, an optional time slot and a movement text stacked in one padded column.
 */
@Composable
fun ReturnDateHeader(
    arrivalDate: LocalDate?,
    timeSlot: String?,
    movementText: String?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        // The pattern gives the full weekday name, a comma, then the two-digit day, two-digit
        // month and four-digit year separated by dots. The result is capitalized below so a
        // lowercase weekday name starts with a capital.
        val dateText = arrivalDate?.let {
            DateFormatUtils.formatDate(it, "EEEE, dd.MM.yyyy")
        }
        // A null arrivalDate still renders this Text with an empty string, so the row keeps its
        // place in the layout.
        Text(
            text = (dateText.orEmpty()).capitalizeFirst(),
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.B0),
        )

        // The 4 dp spacer sits inside the let, so it is only added when a time slot exists and no
        // gap is left otherwise.
        timeSlot?.let { slot ->
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = slot, color = AppColors.TextSecondary, style = AppTextStyles.titleMedium)
        }

        Spacer(modifier = Modifier.height(8.dp))
        // A null movementText also renders an empty Text after the fixed 8 dp gap.
        Text(
            text = movementText ?: "",
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.B0),
        )
    }
}

/**
 * Builds the products block: a header with a package icon, a row whose icon button calls
 * onShowProductsClick, and a horizontally scrolling strip of product thumbnails.
 */
@Composable
fun ReturnProductsSection(
    onShowProductsClick: () -> Unit,
    onProductClick: (String) -> Unit,
    products: List<RmaDetailsProductUiModel>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(vertical = 24.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(AppColors.IconBackground, RoundedCornerShape(8.dp))
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_package),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).align(Alignment.Center)
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.fillMaxWidth().align(Alignment.CenterVertically)) {
                Text(
                    text = stringResource(R.string.returns_details_products).capitalizeFirst(),
                    color = AppColors.Black,
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.B0),
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.order_details_stationary_products_in_package),
                modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
                color = AppColors.Black,
                style = AppTextStyles.labelLarge.copy(fontWeight = FontWeight.C0),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The button's content is the empty composableLambda, so it draws nothing inside its
            // 24 dp bounds but still receives clicks.
            IconButton(
                onClick = onShowProductsClick,
                modifier = Modifier.align(Alignment.CenterVertically).size(24.dp),
                content = composableLambda,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // horizontalScroll comes before padding, so the 16 dp inset is part of the scrolled
        // content and moves with the thumbnails instead of staying fixed at the edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            products.forEach { product ->
                val sku = product.sku
                // A product is clickable only when it has a SKU, and the click passes that SKU to
                // onProductClick. Items without one render the same way but ignore taps.
                val itemModifier = if (sku != null) {
                    Modifier.clickable { onProductClick(sku) }
                } else {
                    Modifier
                }

                Box(modifier = itemModifier) {
                    val image = product.imageUrl
                    // Without an image URL a placeholder of the same 72 by 88 dp size is drawn
                    // with the out-of-stock label. This keeps every item in the strip the same
                    // size.
                    if (image != null) {
                        RemoteImage(
                            url = image,
                            contentDescription = null,
                            modifier = Modifier.size(72.dp, 88.dp),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .size(72.dp, 88.dp)
                                .background(AppColors.Swatch3),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            Text(
                                text = stringResource(R.string.order_details_probably_out_of_stock),
                                modifier = Modifier.padding(4.dp),
                                color = AppColors.Black,
                                textAlign = TextAlign.Center,
                                style = AppTextStyles.labelSmall,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows how the return is resolved, with an optional wallet icon and an optional payment-in-store
 * description underneath.
 */
@Composable
fun ResolutionSection(
    hasPaymentInStore: Boolean,
    resolutionTitle: String?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White)
            .padding(vertical = 16.dp)
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // Picks the heading in priority order. A non-blank resolutionTitle wins, then the
                // payment-in-store title, then the generic resolution text. For example, a null
                // title with hasPaymentInStore true gives the payment-in-store title.
                val resolution = when {
                    !resolutionTitle.isNullOrBlank() -> resolutionTitle
                    hasPaymentInStore -> stringResource(R.string.returns_details_payment_in_store_title)
                    else -> stringResource(R.string.returns_details_resolution)
                }

                Text(
                    text = resolution.replaceFirstChar { it.uppercase() },
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                    color = AppColors.Black,
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.B0),
                )

                // The wallet icon appears only when no custom title was given, that is, exactly
                // when one of the two fallback strings is the heading.
                if (resolutionTitle.isNullOrBlank()) {
                    Spacer(modifier = Modifier.width(16.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_wallet),
                        contentDescription = null,
                        modifier = Modifier
                            .size(64.dp, 32.dp)
                            .padding(vertical = 8.5.dp)
                            .align(Alignment.CenterVertically),
                        tint = AppColors.Black,
                    )
                }
            }

            // The description depends only on hasPaymentInStore. It therefore also appears under a
            // custom resolutionTitle.
            if (hasPaymentInStore) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.returns_details_payment_in_store_description),
                    color = AppColors.Black,
                    style = AppTextStyles.labelLarge,
                )
            }
        }
    }
}

/**
 * An empty composable used as the IconButton content in the products section.
 */
private val composableLambda: @Composable (() -> Unit) = {}
