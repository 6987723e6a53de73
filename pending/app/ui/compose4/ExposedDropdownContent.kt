/*
 * Renders a single-line text field whose value is read from and written back to the selectedOption
 * holder, then a menu whose open state follows expanded.value and whose items come from options.
 * The field, the trailing icon and the option items are all handed the same holders, so the field
 * text, the selection and the open state stay in one place.
 */
package app.ui.compose4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.address.ActionState
import app.ui.address.ComposeBinding
import app.ui.text.EditResult
import app.ui.theme.AppColorScheme
import app.ui.theme.AppTypography
import com.renneno.ecommerce.ui.widgets.composables.AppTextFieldWithDecoration
import n6.i0_2
import app.ui.layout.r2_2
import r5.p0_2
import r5.z1_2
import theme.AppColors

/**
 * Holds no state of its own; every field is passed through unchanged to the text field, the icon
 * or the menu call.
 */
internal class ExposedDropdownContent(
    val selectedOption: p0_2<EditResult>,
    val modifier: ComposeBinding,
    val colors: ActionState,
    val label: String,
    val placeholder: String,
    val contentDescription: String,
    val enabled: Boolean,
    val textStyle: AppTypography,
    val interactionSource: AppTextFieldColors,
    val onOptionSelected: (Any?) -> Unit,
    val menuContent: z1_2<*>,
    val expanded: p0_2<Boolean>,
    val options: List<Any?>
) : AppColorScheme {
    @Composable
    override fun invoke(m: r2_2) {
        // Reads the property once into a local, so both the displayed value and the write-back
        // lambda use the same holder.
        val selectedOption = selectedOption
        // Each keystroke replaces selectedOption.value, so anything else reading that holder sees
        // the typed text.
        AppTextFieldWithDecoration(
            value = selectedOption.value,
            onValueChange = { selectedOption.value = it },
            modifier = r2_2.b(m, "PrimaryEditable"),
            containerModifier = modifier,
            type = colors,
            label = label,
            placeholder = placeholder,
            contentDescription = contentDescription,
            enabled = enabled,
            maxLines = 1,
            textStyle = textStyle,
            interactionSource = interactionSource,
            trailingIcon = {
                DropdownTrailingIcon(m, menuContent)
            },
            inputField = onOptionSelected
        )
        // Dropdown menu anchored to the text field; the dismiss callback is remembered without keys
        m.a(
            expanded.value,
            remember { { expanded.value = false } },
            null,
            null,
            false,
            i0_2.a,
            AppColors.White,
            0f,
            0f
        ) {
            // Creates one DropdownOptionItem per entry, in list order; an empty list opens an
            // empty menu. Each item gets both holders rather than copies of their values.
            options.forEach { DropdownOptionItem(it, selectedOption, expanded) }
        }
    }
}
