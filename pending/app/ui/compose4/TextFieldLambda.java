/*
 * Replays one AppTextFieldKt.AppTextFieldWithDecoration call for the composition runtime; the call
 * builds a text field around an editing.EditResult with a label, placeholder, suffix, icons and a
 * Function1 visual transformation. The fields keep every argument, and invoke passes them back in
 * the call's order with the Composer, three changed masks and the defaults mask. Only the first
 * changed mask gets bit 0 forced on, and all three go through ComposerUtils.updateChangedFlags.
 */
package app.ui.compose4;

import address.ActionState;
import address.ComposeBinding;

import com.renneno.ecommerce.ui.widgets.composables.AppTextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class TextFieldLambda implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final ui.Modifier modifier;
    public final ComposeBinding textStyle;
    public final String label;
    public final String placeholder;
    public final String supportingText;
    public final String suffix;
    public final ActionState interactionSource;
    public final AppTextFieldColors colors;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 placeholderContent;
    /**
     * Edit state passed as the first argument; this class only holds and forwards it.
     */
    public final editing.EditResult state;
    public final int minLines;
    public final boolean enabled;
    /**
     * A Function0 kept apart from onValueChange; both are forwarded unchanged.
     */
    public final Function0 onClick;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int defaultFlags;
    public final typography.AppTypography shape;
    /**
     * singleLine, maxLines and minLines are forwarded as given, with no check here that they
     * agree.
     */
    public final boolean singleLine;
    public final int maxLines;
    public final Function1 visualTransformation;

    /**
     * The constructor takes state first and value sixth, matching AppTextFieldWithDecoration,
     * while the fields list value first, so follow invoke's order, not the field order, when
     * adding an argument.
     */
    public TextFieldLambda(final editing.EditResult state, final Function1 onValueChange, final ui.Modifier modifier, final ComposeBinding textStyle, final ActionState interactionSource, final String value, final String label, final String placeholder, final String supportingText, final String suffix, final boolean enabled, final boolean singleLine, final int maxLines, final int minLines, final Function0 onClick, final typography.AppTypography shape, final AppTextFieldColors colors, final Function2 leadingIcon, final Function2 trailingIcon, final Function2 placeholderContent, final Function1 visualTransformation, final int changedFlags, final int changedFlags2, final int changedFlags3, final int defaultFlags) {
        this.state = state;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.value = value;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.suffix = suffix;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onClick = onClick;
        this.shape = shape;
        this.colors = colors;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.placeholderContent = placeholderContent;
        this.visualTransformation = visualTransformation;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Only this first mask gets bit 0; the other two are converted as stored.
        final int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 0x1);
        final int flags2 = ComposerUtils.updateChangedFlags(this.changedFlags2);
        final int flags3 = ComposerUtils.updateChangedFlags(this.changedFlags3);
        // Twenty-one arguments come before the Composer, followed by the three converted masks and
        // the raw defaults mask.
        AppTextFieldKt.AppTextFieldWithDecoration(this.state, this.onValueChange, this.modifier, this.textStyle, this.interactionSource, this.value, this.label, this.placeholder, this.supportingText, this.suffix, this.enabled, this.singleLine, this.maxLines, this.minLines, this.onClick, this.shape, this.colors, this.leadingIcon, this.trailingIcon, this.placeholderContent, this.visualTransformation, composer, flags, flags2, flags3, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
