package components

import androidx.compose.ui.graphics.Color
import com.renneno.ecommerce.ui.widgets.composables.AppTextFieldColors
import com.renneno.ecommerce.ui.widgets.composables.AppTextFieldDefaults

/**
 * The app text field's colours in a screen's own text, label and border colours (the FAQ's comment field). The
 * field draws Material's cursor: [cursorColor] is the caller's wish, which BasicAppTextField's colours don't carry.
 */
fun appTextFieldColors(
    textColor: Color,
    labelColor: Color,
    focusedBorderColor: Color,
    unfocusedBorderColor: Color,
    cursorColor: Color,
): AppTextFieldColors = AppTextFieldDefaults.colors(textColor, labelColor, focusedBorderColor, unfocusedBorderColor)

/** The colours in a screen's own container and border colours (the delivery points' search); the cursor as above. */
fun appTextFieldColors(
    containerColor: Color,
    borderColor: Color,
    focusedContainerColor: Color,
    cursorColor: Color,
): AppTextFieldColors = AppTextFieldDefaults.colors(unfocusedBorderColor = borderColor)
    .copy(focusedContainerColor = focusedContainerColor, unfocusedContainerColor = containerColor)
