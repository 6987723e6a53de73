/*
 * Builds the content of a payment option as a composable lambda: a 24 dp icon button, an 8 dp gap
 * and a column holding the description. Each text layout writes its TextLayoutResult into
 * paymentResult. Reading that value back sets the column's vertical arrangement and decides
 * whether a toggle appears. Tapping the toggle flips showMore, which lifts or restores the line
 * limit, so the caller must keep both MutableState objects across recompositions.
 */
package app.ui.compose4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R
import java.util.Locale

internal fun PayuPaymentContent(
    onClick: () -> Unit,
    isEnabled: Boolean,
    isSelected: Boolean,
    color: Color,
    paymentResult: MutableState<TextLayoutResult?>,
    descriptionStartIndex: Int,
    description: AnnotatedString,
    minimumDescriptionSize: TextStyle,
    showMore: MutableState<Boolean>,
): @Composable () -> Unit = {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(24.dp),
        content = PaymentButton(isSelected, color),
    )
    Spacer(modifier = Modifier.width(8.dp))
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = if (isEnabled && paymentResult.value?.hasVisualOverflow == true) Arrangement.Center else Arrangement.Top
    ) {
        Text(
            text = description,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (showMore.value) Int.MAX_VALUE else descriptionStartIndex,
            onTextLayout = { paymentResult.value = it },
            style = minimumDescriptionSize,
        )
        // A disabled option never shows the toggle. The lineCount check keeps the toggle after
        // expanding. With descriptionStartIndex 2 and a four-line description, the collapsed text
        // overflows. The expanded text no longer overflows, but it still has 4 > 2 lines, so the
        // collapse label stays.
        if (isEnabled) {
            // The toggle is only offered when the description does not fit into the collapsed lines
            if (paymentResult.value?.hasVisualOverflow == true ||
                (paymentResult.value?.lineCount ?: 0) > descriptionStartIndex
            ) {
                // Uppercasing with Locale.ROOT keeps the label's casing independent of the device
                // locale.
                val label = stringResource(
                    if (showMore.value)
                        R.string.cart_payment_payu_less
                    else R.string.cart_payment_payu_more
                ).uppercase(Locale.ROOT)
                TextActionButton(
                    text = label,
                    onClick = { showMore.value = !showMore.value },
                    modifier = Modifier.align(Alignment.End),
                )
            }
        }
    }
}
