/*
 * Draws a checkbox icon next to its label, and a tap on either one toggles the box through onClick
 * while enabled. The label stores each text layout in layoutResult. A tap on a label that
 * overflows its maxLines sets isExpanded instead of toggling; the label is then laid out with no
 * line limit, and later taps toggle. The caller owns both states, so the expansion lasts only as
 * long as the caller keeps them.
 */
package app.ui.compose4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R

/**
 * LabeledCheckbox's row: the small checkbox icon and its label. A click toggles it while enabled; a tap on a label cut
 * at maxLines first shows it whole (isExpanded, read from the remembered layout result).
 */
@Composable
internal fun LabeledCheckboxContent(
    onClick: () -> Unit,
    enabled: Boolean,
    checked: Boolean,
    color: Color,
    layoutResult: MutableState<TextLayoutResult?>,
    maxLines: Int,
    label: AnnotatedString,
    style: TextStyle,
    isExpanded: MutableState<Boolean>
) {
    // The drawable follows checked. With enabled false the icon ignores taps, and the label has no
    // content description.
    Icon(
        painter = painterResource(if (checked) R.drawable.ic_checkbox_small_checked else R.drawable.ic_checkbox_small_unchecked),
        contentDescription = null,
        modifier = Modifier.clickable(enabled = enabled, onClick = onClick),
        tint = color
    )
    // Keeps an 8 dp gap between the icon and the label.
    Spacer(Modifier.width(8.dp))
    Text(
        text = label,
        modifier = Modifier.clickable(enabled = enabled) {
            // Example: with maxLines 2 and a label that needs 4 lines, the first tap sees
            // hasVisualOverflow and only expands the label. The second tap toggles. Before any
            // layout has arrived, layoutResult is null and a tap toggles.
            if (!isExpanded.value && layoutResult.value?.hasVisualOverflow == true) isExpanded.value = true else onClick()
        },
        color = color,
        maxLines = if (isExpanded.value) Int.MAX_VALUE else maxLines,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = { layoutResult.value = it },
        style = style
    )
}
