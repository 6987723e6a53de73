/*
 * Each function captures one string and returns a fresh composable lambda typed for the receiver
 * its container expects: AnimatedVisibilityScope, ColumnScope, RowScope or a PaddingValues slot.
 * No state is shared between them, so callers can build them outside composition and pass them in
 * as content. Button-style variants upper-case with String.uppercase, which ignores the device
 * locale.
 */
package app.loyalty

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles
import theme.Swatch20
import theme.boldFont
import theme.buttonLarge
import ui.barcode.Barcode
import ui.code.CodeImage

// Content lambdas for containers (AnimatedVisibility, Card, buttons, Scaffold), each showing the captured text.

internal fun accountStatusCustomerLogoContent(text: String): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column {
        // The image is 100dp tall, and the 16dp spacer sits in the same animated column, so the
        // gap appears and disappears with the image.
        CodeImage(text, null, Modifier.height(100.dp))

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * The barcode fills the parent width at a fixed 64dp height; cardBarcodeContent renders the same
 * thing.
 */
internal fun accountStatusBarcodeContent(barcode: String): @Composable ColumnScope.() -> Unit = {
    Barcode(barcode, Modifier.fillMaxWidth().height(64.dp))
}

/**
 * This keeps buttonLarge and overrides only its weight to Medium; for example, "add" renders as
 * "ADD".
 */
internal fun productButtonLargeContent(text: String): @Composable RowScope.() -> Unit = {
    Text(
        text.uppercase(),
        style = AppTextStyles.buttonLarge.copy(
            fontWeight = FontWeight.Medium,
        ),
    )
}

/**
 * innerPadding comes before verticalScroll, so the container's insets stay outside the scrolling
 * area, while the later 16dp padding scrolls with the text.
 */
internal fun accountStatusBarcodeValueContent(text: String): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Text(text, color = AppColors.Black, style = AppTextStyles.titleMedium)
    }
}

/**
 * The output matches uppercaseButtonContent: upper-cased text in the unmodified buttonLarge style.
 */
internal fun accountStatusBarcodeValueButtonContent(text: String): @Composable RowScope.() -> Unit = {
    Text(
        text = text.uppercase(),
        style = AppTextStyles.buttonLarge,
    )
}

/**
 * The label is followed by a 4dp gap and a 16dp down-chevron rotated 90 degrees counterclockwise
 * so it points right. The icon has no content description, so only the label is announced.
 */
internal fun favoriteStoreHeaderContent(text: String): @Composable RowScope.() -> Unit = {
    Text(
        text = text,
        modifier = Modifier,
        color = AppColors.Black,
        style = AppTextStyles.labelLarge.copy(
            fontWeight = FontWeight.Medium,
        ),
    )

    Spacer(modifier = Modifier.width(4.dp))

    Icon(
        painter = painterResource(R.drawable.ic_chevron_down),
        contentDescription = null,
        modifier = Modifier.size(16.dp).rotate(-90f),
    )
}

internal fun cardBarcodeContent(barcode: String): @Composable ColumnScope.() -> Unit = {
    Barcode(barcode, Modifier.fillMaxWidth().height(64.dp))
}

/**
 * The style is passed as separate parameters, not a TextStyle. A lineHeight of 1.em equals the
 * 20sp font size, so the line gets no extra leading.
 */
internal fun productButtonLargeOutlineContent(text: String): @Composable RowScope.() -> Unit = {
    Text(
        text.uppercase(),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppTextStyles.boldFont,
        letterSpacing = 0.sp,
        lineHeight = 1.em,
    )
}

internal fun uppercaseButtonContent(text: String): @Composable RowScope.() -> Unit = {
    Text(
        text = text.uppercase(),
        style = AppTextStyles.buttonLarge,
    )
}

/**
 * Unlike the button variants, the text is shown as given, not upper-cased.
 */
internal fun shopListStateChangeButtonContent(text: String): @Composable RowScope.() -> Unit = {
    Text(
        text = text,
        color = AppColors.Swatch20,
        fontSize = 20.sp,
        fontFamily = AppTextStyles.boldFont,
    )
}

/**
 * The upper-cased label is padded 8dp horizontally and 4dp vertically.
 */
internal fun ordersListCardContent(text: String): @Composable ColumnScope.() -> Unit = {
    Text(
        text.uppercase(),
        style = AppTextStyles.buttonLarge,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
    )
}

internal fun htmlBodySmallBoldContent(text: String): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier.padding(vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The Box adds 6dp above and below. fillMaxWidth with TextAlign.Center centers the text
        // across the full width, and longer text is cut to one line ending in an ellipsis.
        Text(
            text,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTextStyles.bodySmall.copy(
                fontWeight = FontWeight.SemiBold,
            ),
        )
    }
}
