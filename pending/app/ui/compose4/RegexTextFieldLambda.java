/*
 * Replays one AppTextFieldKt.BasicAppTextField call for the composition runtime; the call also
 * takes a Regex, a prefix, a suffix and three composable slots. The fields keep every argument,
 * and invoke passes them back in the call's order with the Composer, three changed masks and the
 * defaults mask. Only the first changed mask gets bit 0 forced on, and all three go through
 * ComposerUtils.updateChangedFlags.
 */
package app.ui.compose4;

import address.ActionState;
import address.ComposeBinding;

import com.renneno.ecommerce.ui.widgets.composables.AppTextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import runtime.Composer;
import runtime.ComposerUtils;

public final class RegexTextFieldLambda implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final ui.Modifier modifier;
    public final ComposeBinding textStyle;
    public final ActionState interactionSource;
    public final typography.AppTypography shape;
    public final String label;
    public final String placeholder;
    public final String supportingText;
    /**
     * Handed unchanged to BasicAppTextField; this class never matches anything against it.
     */
    public final Regex pattern;
    public final String suffix;
    public final AppTextFieldColors colors;
    public final Function2 leadingIcon;
    public final Function2 placeholderContent;
    public final Function1 onFocus;
    public final String prefix;
    /**
     * enabled, readOnly, maxLines and minLines are stored as given, with no range check on the
     * line counts here.
     */
    public final boolean enabled;
    public final boolean readOnly;
    public final int maxLines;
    public final Function0 onClick;
    public final Function2 trailingIcon;
    public final int minLines;
    /**
     * Kept as received; conversion happens only in invoke, so each replay starts from the same
     * stored masks.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int defaultFlags;

    /**
     * Parameters follow BasicAppTextField's order, which differs from the field order (onFocus,
     * prefix and enabled sit elsewhere), so keep the constructor and invoke in step when adding an
     * argument.
     */
    public RegexTextFieldLambda(final String value, final Function1 onValueChange, final ui.Modifier modifier, final ComposeBinding textStyle, final ActionState interactionSource, final Function1 onFocus, final typography.AppTypography shape, final String label, final String placeholder, final String supportingText, final Regex pattern, final String prefix, final String suffix, final boolean enabled, final boolean readOnly, final int maxLines, final int minLines, final Function0 onClick, final AppTextFieldColors colors, final Function2 leadingIcon, final Function2 trailingIcon, final Function2 placeholderContent, final int changedFlags, final int changedFlags2, final int changedFlags3, final int defaultFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.onFocus = onFocus;
        this.shape = shape;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.pattern = pattern;
        this.prefix = prefix;
        this.suffix = suffix;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onClick = onClick;
        this.colors = colors;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.placeholderContent = placeholderContent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Only this first mask gets bit 0; changedFlags2 and changedFlags3 are converted without
        // it.
        final int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 0x1);
        final int flags2 = ComposerUtils.updateChangedFlags(this.changedFlags2);
        final int flags3 = ComposerUtils.updateChangedFlags(this.changedFlags3);
        // Twenty-two arguments come before the Composer, followed by the three converted masks and
        // the raw defaults mask.
        AppTextFieldKt.BasicAppTextField(this.value, this.onValueChange, this.modifier, this.textStyle, this.interactionSource, this.onFocus, this.shape, this.label, this.placeholder, this.supportingText, this.pattern, this.prefix, this.suffix, this.enabled, this.readOnly, this.maxLines, this.minLines, this.onClick, this.colors, this.leadingIcon, this.trailingIcon, this.placeholderContent, composer, flags, flags2, flags3, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
