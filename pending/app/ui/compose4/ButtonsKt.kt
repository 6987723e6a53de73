package app.ui.compose4

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTextStyles

@Composable
public fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    containerColor: Color = AppColors.White,
    contentColor: Color = AppColors.Black
) {
    // The minimum touch target is lowered to 40.dp for the content, so its interactive area is at
    // least 40.dp instead of the larger default.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 40.dp) {
        TextButtonContentLambda(containerColor, contentColor, modifier, onClick, text)
    }
}

@Composable
public fun LabeledCheckbox(
    checked: Boolean,
    onClick: () -> Unit,
    label: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = Color.Unspecified,
    style: TextStyle = AppTextStyles.labelLarge
) {
    // Enabled labels are capped at two lines. Disabled labels are never truncated.
    val maxLines: Int = if (enabled) 2 else Int.MAX_VALUE
    // isExpanded and layoutResult are remembered here and handed down, so they survive
    // recomposition of the content.
    val isExpanded: MutableState<Boolean> = remember { mutableStateOf(false) }
    val layoutResult: MutableState<TextLayoutResult?> = remember { mutableStateOf<TextLayoutResult?>(null) }
    // IntrinsicSize.Max lets the row take the height of its tallest child, so the checkbox and a
    // multi-line label line up.
    Row(
        modifier = modifier.height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With the minimum touch target unset, the checkbox is not padded up to the default
        // interactive size and stays flush with the label.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            LabeledCheckboxContent(
                onClick,
                enabled,
                checked,
                color,
                layoutResult,
                maxLines,
                label,
                style,
                isExpanded
            )
        }
    }
}

@Composable
public fun OutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    contentColor: Color? = null,
    borderColor: Color? = null,
    onHoverColor: Color? = null,
    style: TextStyle = AppTextStyles.buttonLarge.copy(fontWeight = FontWeight.SemiBold),
    padding: PaddingValues = PaddingValues(0.dp),
    enabled: Boolean = false
) {
    // colorValue and inverseColor always swap Black and White depending on enabled. Enabled gives
    // a black main color with a white inverse. This is the opposite of ElevatedButton.
    val colorValue: Color = if (enabled) AppColors.Black else AppColors.White
    val inverseColor: Color = if (enabled) AppColors.White else AppColors.Black
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 40.dp) {
        PriceLabelLambda(
            contentColor,
            colorValue,
            borderColor,
            inverseColor,
            onHoverColor,
            modifier,
            onClick,
            shape,
            padding,
            text,
            style
        )
    }
}

@Composable
public fun ElevatedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    containerColor: Color? = null,
    contentColor: Color? = null,
    basePrice: Color = AppColors.Swatch4,
    productPrice: Color = AppColors.White,
    listPrice: Boolean = true,
    shape: Shape = RectangleShape,
    padding: PaddingValues = PaddingValues(0.dp),
    style: TextStyle = AppTextStyles.buttonLarge.copy(fontWeight = FontWeight.SemiBold)
) {
    // This is the reverse of OutlinedButton: enabled gives a white main color with a black
    // inverse.
    val colorValue: Color = if (enabled) AppColors.White else AppColors.Black
    val inverseColor: Color = if (enabled) AppColors.Black else AppColors.White
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 40.dp) {
        PriceTagLambda(
            containerColor,
            colorValue,
            contentColor,
            inverseColor,
            basePrice,
            productPrice,
            modifier,
            onClick,
            listPrice,
            shape,
            padding,
            text,
            style
        )
    }
}

@Composable
public fun Switch(
    onCheckedChange: (Boolean) -> Unit,
    checked: Boolean,
    thumbSize: Dp = 24.dp,
    trackWidth: Dp = 36.dp,
    trackHeight: Dp = 20.dp
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Horizontal distance in pixels the thumb travels when checked.
    val thumbTravel: Float = with(LocalDensity.current) { (trackWidth - thumbSize).toPx() }
    // Thumb position animates between 0 (unchecked) and thumbTravel (checked). For example, with
    // the defaults 36.dp − 24.dp = 12.dp, that is 36 px at density 3.
    val thumbOffset = animateFloatAsState(if (!checked) 0.0F else thumbTravel)
    val thumbColor = animateColorAsState(if (checked) AppColors.Black else AppColors.Swatch4)
    Box(
        modifier = Modifier.toggleable(
            value = checked,
            interactionSource = interactionSource,
            indication = null,
            role = Role.Switch,
            onValueChange = onCheckedChange
        ),
        contentAlignment = Alignment.CenterStart
    ) {
        Box(
            modifier = Modifier
                .height(trackHeight)
                .width(trackWidth)
                .clip(CircleShape)
                .background(AppColors.Neutral, RectangleShape)
                .align(Alignment.Center)
        )
        Box(
            modifier = Modifier
                .size(thumbSize)
                .graphicsLayer { translationX = thumbOffset.value }
                .indication(interactionSource, ripple(bounded = false))
                .clip(CircleShape)
                .drawBehind { drawRect(thumbColor.value) }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun TonalButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    style: TextStyle = AppTextStyles.buttonLarge.copy(fontWeight = FontWeight.SemiBold),
    contentColor: Color = AppColors.Accent
) {
    // The minimum touch target is cleared and the ripple configuration is set to null for
    // everything inside, so the content keeps its own size and uses no configured ripple.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        LocalRippleConfiguration provides null
    ) {
        TonalContentLambda(
            contentColor,
            modifier,
            onClick,
            enabled,
            contentPadding,
            text,
            style
        )
    }
}

/**
 * Each parameter defaults to the matching slot of baseButtonColors(), so callers override only the
 * colors they pass. Every default argument builds a fresh base instance. Arguments are passed by
 * position, so the order here must match the AppTextFieldColors constructor.
 */
public fun defaultButtonColors(
    focusedTextColor: Color = baseButtonColors().focusedTextColor,
    unfocusedTextColor: Color = baseButtonColors().unfocusedTextColor,
    disabledTextColor: Color = baseButtonColors().disabledTextColor,
    errorTextColor: Color = baseButtonColors().errorTextColor,
    focusedContainerColor: Color = baseButtonColors().focusedContainerColor,
    unfocusedContainerColor: Color = baseButtonColors().unfocusedContainerColor,
    disabledContainerColor: Color = baseButtonColors().disabledContainerColor,
    errorContainerColor: Color = baseButtonColors().errorContainerColor,
    cursorColor: Color = baseButtonColors().cursorColor,
    errorCursorColor: Color = baseButtonColors().errorCursorColor,
    focusedIndicatorColor: Color = baseButtonColors().focusedIndicatorColor,
    unfocusedIndicatorColor: Color = baseButtonColors().unfocusedIndicatorColor,
    disabledIndicatorColor: Color = baseButtonColors().disabledIndicatorColor,
    errorIndicatorColor: Color = baseButtonColors().errorIndicatorColor,
    focusedLabelColor: Color = baseButtonColors().focusedLabelColor,
    unfocusedLabelColor: Color = baseButtonColors().unfocusedLabelColor,
    disabledLabelColor: Color = baseButtonColors().disabledLabelColor,
    errorLabelColor: Color = baseButtonColors().errorLabelColor,
    focusedPlaceholderColor: Color = baseButtonColors().focusedPlaceholderColor,
    unfocusedPlaceholderColor: Color = baseButtonColors().unfocusedPlaceholderColor,
    disabledPlaceholderColor: Color = baseButtonColors().disabledPlaceholderColor,
    errorPlaceholderColor: Color = baseButtonColors().errorPlaceholderColor,
    focusedSupportingTextColor: Color = baseButtonColors().focusedSupportingTextColor,
    unfocusedSupportingTextColor: Color = baseButtonColors().unfocusedSupportingTextColor,
    disabledSupportingTextColor: Color = baseButtonColors().disabledSupportingTextColor,
    errorSupportingTextColor: Color = baseButtonColors().errorSupportingTextColor,
    successColor: Color = baseButtonColors().successColor
): AppTextFieldColors = AppTextFieldColors(
    focusedTextColor,
    unfocusedTextColor,
    disabledTextColor,
    errorTextColor,
    focusedContainerColor,
    unfocusedContainerColor,
    disabledContainerColor,
    errorContainerColor,
    cursorColor,
    errorCursorColor,
    focusedIndicatorColor,
    unfocusedIndicatorColor,
    disabledIndicatorColor,
    errorIndicatorColor,
    focusedLabelColor,
    unfocusedLabelColor,
    disabledLabelColor,
    errorLabelColor,
    focusedPlaceholderColor,
    unfocusedPlaceholderColor,
    disabledPlaceholderColor,
    errorPlaceholderColor,
    focusedSupportingTextColor,
    unfocusedSupportingTextColor,
    disabledSupportingTextColor,
    errorSupportingTextColor,
    successColor
)

/**
 * These colors are positional. Reordering the entries silently reassigns colors to different
 * states, and the last one fills successColor.
 */
public fun baseButtonColors(): AppTextFieldColors = AppTextFieldColors(
    AppColors.Neutral,
    AppColors.Neutral,
    AppColors.Black,
    AppColors.Swatch4,
    AppColors.Black,
    AppColors.Neutral,
    AppColors.Accent,
    AppColors.Black,
    AppColors.Swatch4,
    AppColors.Black,
    AppColors.Black,
    AppColors.Neutral,
    AppColors.Muted,
    AppColors.Black,
    AppColors.Swatch4,
    AppColors.Black,
    AppColors.Neutral,
    AppColors.Highlight,
    AppColors.Black,
    AppColors.Swatch4,
    AppColors.Black,
    AppColors.Neutral,
    AppColors.Neutral,
    AppColors.Swatch4,
    AppColors.Swatch4,
    AppColors.Swatch4,
    AppColors.Swatch4
)
