package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import checkbox.CheckboxText
import theme.AppColors
import theme.AppTextStyles

/** A checkbox with its text beside it (written from its callers); with [isError] the text shows in the error colour. */
@Composable
fun CheckboxWithText(
    checked: Boolean,
    onCheckedChange: () -> Unit,
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
) = CheckboxText(checked, onCheckedChange, text, modifier,
    textStyle = if (isError) AppTextStyles.body14.copy(color = AppColors.errorRed) else AppTextStyles.body14)
