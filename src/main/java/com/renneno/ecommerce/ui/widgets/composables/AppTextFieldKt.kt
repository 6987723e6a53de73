/*
 * Three composables share one text-field look. AppTextField and AppExposedDropdown both feed
 * BasicAppTextField, which draws an OutlinedTextField with the label above it, app colours, a
 * visual transformation and animated error and warning lines below. BasicAppTextField holds no
 * text itself and works on a TextFieldValue that its caller owns. AppTextField keeps the text as a
 * String for its caller and filters each edit against the mask and regex before reporting it.
 * AppExposedDropdown keeps its own TextFieldValue, replaces it when a menu option is picked and
 * reports the text through an effect.
 */
package com.renneno.ecommerce.ui.widgets.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenu
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import textinput.MaskVisualTransformation
import theme.AppColors
import theme.AppTypography

/**
 * Read-only by default, so the text changes only when an option is picked; with readOnly false,
 * typed edits take the same path through textFieldValue.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppExposedDropdown(
    value: String,
    onValueChange: (String) -> Unit,
    options: List<String>,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String?,
    contentDescription: String?,
    enabled: Boolean = true,
    error: String? = null,
    readOnly: Boolean = true,
    colors: AppTextFieldColors = AppTextFieldDefaults.colors(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    semanticProperties: SemanticsPropertyReceiver.() -> Unit = {},
) {
    val interactionSource = remember { MutableInteractionSource() }
    var expanded by remember { mutableStateOf(false) }
    // Keyed on value, so a new value from the caller rebuilds the state with the cursor at the
    // end, e.g. "Red" gives selection 3..3.
    var textFieldValue by remember(value) {
        mutableStateOf(TextFieldValue(text = value, selection = TextRange(value.length)))
    }
    // The arrow animates to 180 degrees while the menu is open and back to 0 when it closes.
    val arrowRotation by animateFloatAsState(if (expanded) 180f else 0f)

    // Reports every change of the selected text back to the caller
    LaunchedEffect(textFieldValue) {
        // This also runs on first composition, so the caller gets the initial text once even
        // before any selection.
        onValueChange(textFieldValue.text)
    }

    Column(modifier = modifier) {
        // Tapping the anchored field flips expanded through onExpandedChange.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = it },
        ) {
            BasicAppTextField(
                value = textFieldValue,
                onValueChange = { textFieldValue = it },
                modifier = Modifier.menuAnchor(androidx.compose.material3.ExposedDropdownMenuAnchorType.PrimaryNotEditable),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                label = label,
                placeholder = placeholder,
                error = error,
                readOnly = readOnly,
                enabled = enabled,
                maxLines = 1,
                interactionSource = interactionSource,
                colors = colors,
                trailingIcon = {
                    Icon(
                        imageVector = Icons.Filled.ArrowDropDown,
                        contentDescription = contentDescription,
                        modifier = Modifier.rotate(arrowRotation),
                    )
                },
                semanticProperties = semanticProperties,
            )
            // Dismissing the menu, e.g. by tapping outside, closes it and leaves the text
            // unchanged.
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
            ) {
                // Each option becomes one menu item in list order, and duplicates are shown twice;
                // picking one puts its text in the field with the cursor at the end and closes the
                // menu.
                options.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(text = option) },
                        onClick = {
                            textFieldValue = TextFieldValue(text = option, selection = TextRange(option.length))
                            expanded = false
                        },
                    )
                }
            }
        }
    }
}

/**
 * The caller owns the text as a String, and the selection and IME composition are kept here, so
 * the caller only ever sees accepted, stripped text.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    semanticProperties: SemanticsPropertyReceiver.() -> Unit = {},
    interactionSource: MutableInteractionSource? = null,
    label: String? = null,
    placeholder: String? = null,
    mask: String? = null,
    regex: Regex? = null,
    error: String? = null,
    warning: String? = null,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    maxLines: Int = 1,
    minLines: Int = 1,
    onClick: (() -> Unit)? = null,
    colors: AppTextFieldColors = AppTextFieldDefaults.colors(),
    prefix: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // Remembered once without a key, so it holds selection and composition across recompositions;
    // its text is always replaced by value on the next line.
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(text = value)) }
    // The caller's value always wins for the text shown, while the cursor position comes from the
    // remembered state.
    val textFieldValue = textFieldValueState.copy(text = value)
    // Keeps the remembered selection and composition in sync with the value shown
    SideEffect {
        // State is written only when selection or composition differ, so this effect does not
        // write state on every composition.
        if (textFieldValue.selection != textFieldValueState.selection ||
            textFieldValue.composition != textFieldValueState.composition
        ) {
            textFieldValueState = textFieldValue
        }
    }
    // Reset whenever the caller's value changes; edits are compared against it so cursor-only
    // moves are not reported as text changes.
    var lastTextValue by remember(value) { mutableStateOf(value) }
    // Literal characters of the mask, every '#' being a placeholder for user input
    val maskCharacters = remember(mask) { mask.orEmpty().toList().filter { it != '#' } }

    // An edit first loses every mask literal, then must fit the number of '#' slots, and the regex
    // must match the whole stripped text. With mask "###-##", "-" is stripped and there are 5
    // slots, so typing into "123-45" gives "123456", which has 6 characters and is rejected. A
    // rejected edit is dropped and the field keeps its previous value. The regex must also match
    // "" or the field cannot be cleared.
    BasicAppTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            val newText = newValue.text.filterNot { it in maskCharacters }
            val fitsMask = mask == null || newText.length <= mask.count { it == '#' }
            if (fitsMask && (regex == null || regex.matches(newText))) {
                // Only the stripped text is stored, and the mask is drawn back on by
                // MaskVisualTransformation in BasicAppTextField.
                textFieldValueState = newValue.copy(text = newText)
                val stringChanged = lastTextValue != newText
                lastTextValue = newText
                // A selection change alone updates local state without calling the caller.
                if (stringChanged) {
                    onValueChange(newText)
                }
            }
        },
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        label = label,
        placeholder = placeholder,
        mask = mask,
        error = error,
        warning = warning,
        readOnly = readOnly,
        enabled = enabled,
        maxLines = maxLines,
        minLines = minLines,
        onClick = onClick,
        interactionSource = interactionSource,
        colors = colors,
        prefix = prefix,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        semanticProperties = semanticProperties,
    )
}

/**
 * A null text hides the line with an animation, while an empty but non-null string keeps it
 * visible with no text.
 */
@Composable
fun AppTextFieldSupportingText(
    supportingText: String?,
    supportingTextColor: Color,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        AnimatedVisibility(visible = supportingText != null) {
            // orEmpty keeps the exit animation composable after the text turns null.
            Text(text = supportingText.orEmpty(), color = supportingTextColor)
        }
    }
}

/**
 * Stateless: it draws whatever TextFieldValue it is given and hands every edit to onValueChange
 * unfiltered.
 */
@Composable
fun BasicAppTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    label: String?,
    placeholder: String?,
    mask: String? = null,
    error: String?,
    warning: String? = null,
    readOnly: Boolean,
    enabled: Boolean = true,
    maxLines: Int,
    minLines: Int = 1,
    onClick: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource?,
    colors: AppTextFieldColors,
    prefix: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)?,
    semanticProperties: SemanticsPropertyReceiver.() -> Unit,
) {
    // Blank strings count as absent, so " " neither colours the field nor marks an error.
    val hasWarning = !warning.isNullOrBlank()
    val isError = !error.isNullOrBlank()
    // Starts from the Material defaults, so colour slots not listed here keep their default
    // values. A warning swaps only the unfocused slots, so warning colours show only while the
    // field is unfocused and enabled.
    val textFieldColors = OutlinedTextFieldDefaults.colors().copy(
        focusedTextColor = colors.focusedTextColor,
        unfocusedTextColor = if (hasWarning) colors.warningTextColor else colors.unfocusedTextColor,
        disabledTextColor = colors.disabledTextColor,
        errorTextColor = colors.errorTextColor,
        focusedContainerColor = colors.focusedContainerColor,
        unfocusedContainerColor = if (hasWarning) colors.warningContainerColor else colors.unfocusedContainerColor,
        disabledContainerColor = colors.disabledContainerColor,
        errorContainerColor = colors.errorContainerColor,
        focusedIndicatorColor = colors.focusedIndicatorColor,
        unfocusedIndicatorColor = if (hasWarning) colors.warningIndicatorColor else colors.unfocusedIndicatorColor,
        disabledIndicatorColor = colors.disabledIndicatorColor,
        errorIndicatorColor = colors.errorIndicatorColor,
        focusedTrailingIconColor = colors.focusedTrailingIconColor,
        unfocusedTrailingIconColor = if (hasWarning) colors.warningTrailingIconColor else colors.unfocusedTrailingIconColor,
        disabledTrailingIconColor = colors.disabledTrailingIconColor,
        errorTrailingIconColor = colors.errorTrailingIconColor,
        focusedLabelColor = colors.focusedLabelColor,
        disabledLabelColor = colors.disabledLabelColor,
        focusedPlaceholderColor = colors.focusedPlaceholderColor,
        unfocusedPlaceholderColor = if (hasWarning) colors.warningPlaceholderColor else colors.unfocusedPlaceholderColor,
        disabledPlaceholderColor = colors.disabledPlaceholderColor,
        errorPlaceholderColor = colors.errorPlaceholderColor,
    )
    val textStyle = AppTypography.textField
    // Falls back to a locally remembered source so focus and press tracking work when the caller
    // passes none.
    val fieldInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    // The state colour is computed only when the typography style has no colour of its own. The
    // priority is disabled, then error, then focused, so a disabled field with an error uses the
    // disabled colour.
    val textColor = textStyle.color.takeOrElse {
        val focused = fieldInteractionSource.collectIsFocusedAsState().value
        when {
            !enabled -> textFieldColors.disabledTextColor
            isError -> textFieldColors.errorTextColor
            focused -> textFieldColors.focusedTextColor
            else -> textFieldColors.unfocusedTextColor
        }
    }
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
    // rememberSaveable keeps the reveal choice across configuration changes, and the password
    // starts hidden.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }

    Column(modifier = modifier) {
        // The label is drawn as a separate Text above the field, because OutlinedTextField
        // receives label = null; when enabled it always uses the focused label colour.
        if (!label.isNullOrBlank()) {
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = if (enabled) textFieldColors.focusedLabelColor else textFieldColors.disabledLabelColor,
                style = textStyle.copy(fontWeight = FontWeight.Medium),
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        // mergeDescendants = false keeps the caller's semantics on the field node without merging
        // child nodes into it.
        var textFieldModifier: Modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false, properties = semanticProperties)
        if (onClick != null) {
            textFieldModifier = textFieldModifier.then(Modifier.clickable(onClick = onClick))
        }
        // Wrapping the prefix gives it the same merged text style, including the state colour, as
        // the input text.
        val prefixContent: (@Composable () -> Unit)? = if (prefix != null) {
            { ProvideTextStyle(mergedTextStyle) { prefix() } }
        } else {
            null
        }
        // Password fields get a visibility toggle in place of the trailing icon
        val trailingContent: (@Composable () -> Unit)? = if (keyboardOptions.keyboardType == KeyboardType.Password) {
            {
                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    Icon(
                        imageVector = if (passwordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        contentDescription = null,
                    )
                }
            }
        } else {
            trailingIcon
        }
        // The Int overload means 8 percent of the field's shorter side, not 8 dp.
        val shape = RoundedCornerShape(8)
        if (onClick != null) {
            // The text field consumes taps itself, so clicks are read from its press interactions.
            // Keyed on `onClick` too, so a tap runs the caller's latest click.
            LaunchedEffect(fieldInteractionSource, onClick) {
                fieldInteractionSource.interactions.collect { interaction ->
                    if (interaction is PressInteraction.Release) {
                        onClick()
                    }
                }
            }
        }
        // Precedence is hidden password, then mask, then none, so a revealed password still shows
        // the mask when one is given.
        val visualTransformation = if (keyboardOptions.keyboardType == KeyboardType.Password && !passwordVisible) {
            PasswordVisualTransformation()
        } else if (mask != null) {
            MaskVisualTransformation(mask)
        } else {
            VisualTransformation.None
        }
        // Uses the plain textStyle rather than the merged one, so without a style colour the
        // field's placeholder colour slots apply.
        val placeholderContent: @Composable () -> Unit = {
            if (placeholder != null) {
                Text(text = placeholder, style = textStyle)
            }
        }
        // singleLine is set only when maxLines is 1, and larger values allow wrapping up to
        // maxLines.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = textFieldModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedTextStyle,
            label = null,
            placeholder = placeholderContent,
            leadingIcon = leadingIcon,
            trailingIcon = trailingContent,
            prefix = prefixContent,
            suffix = null,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            minLines = minLines,
            interactionSource = fieldInteractionSource,
            shape = shape,
            colors = textFieldColors,
        )
        // Error and warning lines are independent, so both can show at once with the error above
        // the warning.
        AppTextFieldSupportingText(error, AppColors.error)
        AppTextFieldSupportingText(warning, AppColors.warning)
    }
}
