package util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.renneno.ecommerce.data.api.models.Price
import formatting.formatPrice

/** The price, and after it the regular price struck through when it is a higher one. */
fun priceAnnotatedString(price: Price?, regularPrice: Price?): AnnotatedString = buildAnnotatedString {
    append(formatPrice(price))
    if (regularPrice?.value != null && (regularPrice.value ?: 0f) > (price?.value ?: 0f)) {
        append(" ")
        withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) { append(formatPrice(regularPrice)) }
    }
}

/** A colour written as #RRGGBB or #AARRGGBB; null when it is not one. */
fun parseHexColor(hex: String): Color? = runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrNull()
