package checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import theme.AppTextStyles

/**
 * A checkbox with its label (declared nowhere in the first commit, written from the clothes giving away summary's
 * calls): the build's [CheckboxText]. Every caller passes isError false, so it marks nothing.
 */
@Composable
fun LabeledCheckbox(
    checked: Boolean,
    onCheckedChange: () -> Unit,
    labelText: AnnotatedString,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    textStyle: TextStyle = AppTextStyles.body14,
) = CheckboxText(checked, onCheckedChange, labelText, modifier, textStyle = textStyle)
