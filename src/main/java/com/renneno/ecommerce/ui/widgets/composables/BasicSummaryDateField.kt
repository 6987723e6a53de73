package com.renneno.ecommerce.ui.widgets.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A summary's date field (declared nowhere in the first commit, written from the clothes giving away summary's
 * calls): the read-only [AppTextField] titled [titleText], showing [text]; a tap goes to [onClick].
 */
@Composable
fun BasicSummaryDateField(
    text: String,
    onChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    titleText: String? = null,
    onClick: (() -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) = AppTextField(
    value = text,
    onValueChange = onChange,
    modifier = modifier,
    label = titleText,
    readOnly = true,
    onClick = onClick,
    trailingIcon = trailingIcon,
)
