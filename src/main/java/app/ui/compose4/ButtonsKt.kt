/*
 * Provides the app's reusable Compose controls: several text buttons, a labelled checkbox row, a
 * switch and a text-field color set. Most controls do no drawing of their own: they set
 * LocalMinimumInteractiveComponentSize, turn each Color into a Long with value.toLong(), and pass
 * these to a lambda object that is invoked with currentComposer inside the provider, so the
 * overridden locals apply to it. Switch is the exception, building its track and thumb here from
 * animated state. defaultButtonColors starts from baseButtonColors and lets callers override any
 * single entry by name.
 */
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
import androidx.compose.runtime.currentComposer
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

/**
 * Has no default for modifier, so every caller must pass one. The two colors go on as Longs,
 * container first and content second, and the lambda receives them in that order.
 */
@Composable
public fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    containerColor: Color = AppColors.white,
    contentColor: Color = AppColors.black
) {
    // 40.dp replaces Material3's usual 48.dp minimum touch target for the content, so this button
    // may lay out as small as 40 by 40 dp.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 40.dp) {
        // value.toLong() only reinterprets the 64-bit packed color as a signed Long and leaves its
        // bits unchanged, so Color(x.toULong()) restores the same color.
        PriceSubtitleLambda(containerColor.value.toLong(), contentColor.value.toLong(), modifier, onClick, text).invoke(currentComposer, 0)
    }
}

/**
 * The text runs to 2 lines while enabled and has no line limit while disabled. Expansion state and
 * the latest text layout are kept here and handed to LabeledCheckboxContent, which owns their use.
 */
@Composable
public fun LabeledCheckbox(
    checked: Boolean,
    onClick: () -> Unit,
    label: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = Color.Unspecified,
    style: TextStyle = AppTextStyles.label16
) {
    // Example: enabled = false gives Int.MAX_VALUE, so a 5-line label is shown in full, while
    // enabled = true caps it at 2.
    val maxLines: Int = if (enabled) 2 else Int.MAX_VALUE
    // Both states are remembered with no key, so they survive recomposition and reset only when
    // this call leaves the composition.
    val isExpanded: MutableState<Boolean> = remember { mutableStateOf(false) }
    val layoutResult: MutableState<TextLayoutResult?> = remember { mutableStateOf<TextLayoutResult?>(null) }
    // IntrinsicSize.Max sets the row to its tallest child's max intrinsic height, which lets
    // children that fill the height line up with a multi-line label.
    Row(
        modifier = modifier.height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Dp.Unspecified turns off the minimum touch target, so the checkbox takes only its own
        // size and adds no padding to the row.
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

/**
 * With the default enabled = false the lambda receives white as the main color and black as its
 * inverse. ElevatedButton maps these the other way round for the same flag.
 */
@Composable
public fun OutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    contentColor: Color? = null,
    borderColor: Color? = null,
    onHoverColor: Color? = null,
    style: TextStyle = AppTextStyles.button12.copy(fontWeight = FontWeight.SemiBold),
    padding: PaddingValues = PaddingValues(0.dp),
    enabled: Boolean = false
) {
    // The two values are always opposites: enabled gives black and white, disabled gives white and
    // black.
    val colorValue: Color = if (enabled) AppColors.black else AppColors.white
    val inverseColor: Color = if (enabled) AppColors.white else AppColors.black
    // The nullable colors are passed on as they are, and the lambda decides what null means.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 40.dp) {
        PriceLabelLambda(
            contentColor,
            colorValue.value.toLong(),
            borderColor,
            inverseColor.value.toLong(),
            onHoverColor,
            modifier,
            onClick,
            shape,
            padding,
            text,
            style
        ).invoke(currentComposer, 0)
    }
}

/**
 * The flag mapping is the reverse of OutlinedButton: enabled = true gives white as the main color
 * and black as the inverse. basePrice and productPrice are plain colors, defaulting to grayA9A9A9
 * and white.
 */
@Composable
public fun ElevatedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    containerColor: Color? = null,
    contentColor: Color? = null,
    basePrice: Color = AppColors.grayA9A9A9,
    productPrice: Color = AppColors.white,
    listPrice: Boolean = true,
    shape: Shape = RectangleShape,
    padding: PaddingValues = PaddingValues(0.dp),
    style: TextStyle = AppTextStyles.button12.copy(fontWeight = FontWeight.SemiBold)
) {
    // Example: with the default enabled = false, colorValue is black and inverseColor is white.
    val colorValue: Color = if (enabled) AppColors.white else AppColors.black
    val inverseColor: Color = if (enabled) AppColors.black else AppColors.white
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 40.dp) {
        PriceTagLambda(
            containerColor,
            colorValue.value.toLong(),
            contentColor,
            inverseColor.value.toLong(),
            basePrice.value.toLong(),
            productPrice.value.toLong(),
            modifier,
            onClick,
            listPrice,
            shape,
            padding,
            text,
            style
        ).invoke(currentComposer, 0)
    }
}

/**
 * Builds a switch from a track and an animated thumb. It takes no modifier, so callers place it
 * through the parent layout. Defaults: a 24 dp thumb on a 36 by 20 dp track, so the thumb
 * overhangs the track by 2 dp at the top and at the bottom.
 */
@Composable
public fun Switch(
    onCheckedChange: (Boolean) -> Unit,
    checked: Boolean,
    thumbSize: Dp = 24.dp,
    trackWidth: Dp = 36.dp,
    trackHeight: Dp = 20.dp
) {
    // One source is shared by toggleable and the thumb's indication, so presses on the whole
    // switch show a ripple at the thumb.
    val interactionSource = remember { MutableInteractionSource() }
    // Horizontal distance in pixels the thumb travels when checked.
    val thumbTravel: Float = with(LocalDensity.current) { (trackWidth - thumbSize).toPx() }
    // With defaults the travel is 36 - 24 = 12 dp, or 24 px at density 2.0. The thumb's right edge
    // then lands on the track's right edge, and a toggle animates the offset between 0 and 24 px.
    val thumbOffset = animateFloatAsState(if (!checked) 0.0F else thumbTravel)
    // Checked fades the thumb to black and unchecked fades it to grayA9A9A9.
    val thumbColor = animateColorAsState(if (checked) AppColors.black else AppColors.grayA9A9A9)
    // indication = null stops toggleable from drawing its own ripple over the whole box. The box
    // wraps its children, which is 36 by 24 dp with the defaults.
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
        // Clipping to CircleShape turns the 36 by 20 dp rectangle into a pill. The fill must come
        // after the clip so that it is cut to that shape.
        Box(
            modifier = Modifier
                .height(trackHeight)
                .width(trackWidth)
                .clip(CircleShape)
                .background(AppColors.neutral, RectangleShape)
                .align(Alignment.Center)
        )
        // translationX is read inside the graphicsLayer block and the color is read inside
        // drawBehind. Animation frames therefore only redraw the thumb and do not recompose or
        // remeasure it. The ripple sits before the clip and is unbounded, so it can spread beyond
        // the circular thumb.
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

/**
 * The opt-in is needed for LocalRippleConfiguration, which Material3 marks as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun TonalButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    style: TextStyle = AppTextStyles.button12.copy(fontWeight = FontWeight.SemiBold),
    contentColor: Color = AppColors.accent
) {
    // Providing null ripple configuration turns off Material3 ripples inside. Dp.Unspecified drops
    // the minimum touch target, so the button is only as large as its content and contentPadding.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        LocalRippleConfiguration provides null
    ) {
        // enabled is passed straight through, and only the lambda applies it.
        CouponChipLambda(
            contentColor.value.toLong(),
            modifier,
            onClick,
            enabled,
            contentPadding,
            text,
            style
        ).invoke(currentComposer, 0)
    }
}

/**
 * Each default that is omitted calls baseButtonColors() again and reads one field, so overriding
 * one color keeps the other 26 base values. Every argument goes into AppTextFieldColors by
 * position and in the same order as baseButtonColors.
 */
public fun defaultButtonColors(
    unfocusedContainerColor: Color = Color(baseButtonColors().unfocusedContainerColor.toULong()),
    unfocusedBorderColor: Color = Color(baseButtonColors().unfocusedBorderColor.toULong()),
    unfocusedTextColor: Color = Color(baseButtonColors().unfocusedTextColor.toULong()),
    unfocusedPlaceholderColor: Color = Color(baseButtonColors().unfocusedPlaceholderColor.toULong()),
    unfocusedTrailingIconColor: Color = Color(baseButtonColors().unfocusedTrailingIconColor.toULong()),
    focusedContainerColor: Color = Color(baseButtonColors().focusedContainerColor.toULong()),
    focusedBorderColor: Color = Color(baseButtonColors().focusedBorderColor.toULong()),
    focusedTextColor: Color = Color(baseButtonColors().focusedTextColor.toULong()),
    focusedPlaceholderColor: Color = Color(baseButtonColors().focusedPlaceholderColor.toULong()),
    focusedTrailingIconColor: Color = Color(baseButtonColors().focusedTrailingIconColor.toULong()),
    focusedLabelColor: Color = Color(baseButtonColors().focusedLabelColor.toULong()),
    errorContainerColor: Color = Color(baseButtonColors().errorContainerColor.toULong()),
    errorBorderColor: Color = Color(baseButtonColors().errorBorderColor.toULong()),
    errorTextColor: Color = Color(baseButtonColors().errorTextColor.toULong()),
    errorPlaceholderColor: Color = Color(baseButtonColors().errorPlaceholderColor.toULong()),
    errorTrailingIconColor: Color = Color(baseButtonColors().errorTrailingIconColor.toULong()),
    successContainerColor: Color = Color(baseButtonColors().successContainerColor.toULong()),
    successBorderColor: Color = Color(baseButtonColors().successBorderColor.toULong()),
    successTextColor: Color = Color(baseButtonColors().successTextColor.toULong()),
    successPlaceholderColor: Color = Color(baseButtonColors().successPlaceholderColor.toULong()),
    successTrailingIconColor: Color = Color(baseButtonColors().successTrailingIconColor.toULong()),
    disabledContainerColor: Color = Color(baseButtonColors().disabledContainerColor.toULong()),
    disabledBorderColor: Color = Color(baseButtonColors().disabledBorderColor.toULong()),
    disabledTextColor: Color = Color(baseButtonColors().disabledTextColor.toULong()),
    disabledPlaceholderColor: Color = Color(baseButtonColors().disabledPlaceholderColor.toULong()),
    disabledTrailingIconColor: Color = Color(baseButtonColors().disabledTrailingIconColor.toULong()),
    disabledLabelColor: Color = Color(baseButtonColors().disabledLabelColor.toULong())
): AppTextFieldColors = AppTextFieldColors(
    unfocusedContainerColor.value.toLong(),
    unfocusedBorderColor.value.toLong(),
    unfocusedTextColor.value.toLong(),
    unfocusedPlaceholderColor.value.toLong(),
    unfocusedTrailingIconColor.value.toLong(),
    focusedContainerColor.value.toLong(),
    focusedBorderColor.value.toLong(),
    focusedTextColor.value.toLong(),
    focusedPlaceholderColor.value.toLong(),
    focusedTrailingIconColor.value.toLong(),
    focusedLabelColor.value.toLong(),
    errorContainerColor.value.toLong(),
    errorBorderColor.value.toLong(),
    errorTextColor.value.toLong(),
    errorPlaceholderColor.value.toLong(),
    errorTrailingIconColor.value.toLong(),
    successContainerColor.value.toLong(),
    successBorderColor.value.toLong(),
    successTextColor.value.toLong(),
    successPlaceholderColor.value.toLong(),
    successTrailingIconColor.value.toLong(),
    disabledContainerColor.value.toLong(),
    disabledBorderColor.value.toLong(),
    disabledTextColor.value.toLong(),
    disabledPlaceholderColor.value.toLong(),
    disabledTrailingIconColor.value.toLong(),
    disabledLabelColor.value.toLong()
)

/**
 * These colors are positional. Reordering the entries silently reassigns colors to different
 * states, and the last one fills disabledLabelColor.
 */
public fun baseButtonColors(): AppTextFieldColors = AppTextFieldColors(
    AppColors.neutral.value.toLong(),
    AppColors.neutral.value.toLong(),
    AppColors.black.value.toLong(),
    AppColors.grayA9A9A9.value.toLong(),
    AppColors.black.value.toLong(),
    AppColors.neutral.value.toLong(),
    AppColors.accent.value.toLong(),
    AppColors.black.value.toLong(),
    AppColors.grayA9A9A9.value.toLong(),
    AppColors.black.value.toLong(),
    AppColors.black.value.toLong(),
    AppColors.neutral.value.toLong(),
    AppColors.textHint.value.toLong(),
    AppColors.black.value.toLong(),
    AppColors.grayA9A9A9.value.toLong(),
    AppColors.black.value.toLong(),
    AppColors.neutral.value.toLong(),
    AppColors.accent.value.toLong(),
    AppColors.black.value.toLong(),
    AppColors.grayA9A9A9.value.toLong(),
    AppColors.black.value.toLong(),
    AppColors.neutral.value.toLong(),
    AppColors.neutral.value.toLong(),
    AppColors.grayA9A9A9.value.toLong(),
    AppColors.grayA9A9A9.value.toLong(),
    AppColors.grayA9A9A9.value.toLong(),
    AppColors.grayA9A9A9.value.toLong()
)
