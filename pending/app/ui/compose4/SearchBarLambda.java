/*
 * Replays one AppTextFieldKt.AppExposedDropdown call for the composition runtime. The fields keep
 * its twelve arguments, among them the item list and an onSearch callback, and invoke passes them
 * back with the Composer, two changed masks and the defaults mask. The first changed mask gets bit
 * 0 forced on, both masks go through ComposerUtils.updateChangedFlags, and defaultFlags goes
 * through untouched.
 */
package app.ui.compose4;

import address.ActionState;
import address.ComposeBinding;

import com.renneno.ecommerce.ui.widgets.composables.AppTextFieldKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class SearchBarLambda implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    /**
     * The list reference is assigned as given with no copy made here, so later changes to that
     * list show up in a replay.
     */
    public final List items;
    public final ui.Modifier modifier;
    public final String label;
    public final String placeholder;
    public final String supportingText;
    public final AppTextFieldColors colors;
    public final ComposeBinding textStyle;
    public final ActionState interactionSource;
    public final Function1 onSearch;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;
    /**
     * Declared last, but taken eighth by the constructor and passed eighth to AppExposedDropdown.
     */
    public final boolean enabled;

    /**
     * Argument order matches AppExposedDropdown's parameters, which invoke follows.
     */
    public SearchBarLambda(final String value, final Function1 onValueChange, final List items, final ui.Modifier modifier, final String label, final String placeholder, final String supportingText, final boolean enabled, final AppTextFieldColors colors, final ComposeBinding textStyle, final ActionState interactionSource, final Function1 onSearch, final int changedFlags, final int changedFlags2, final int defaultFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.items = items;
        this.modifier = modifier;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.enabled = enabled;
        this.colors = colors;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.onSearch = onSearch;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // changedFlags2 gets no bit 0; only this first mask carries it.
        final int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 0x1);
        final int flags2 = ComposerUtils.updateChangedFlags(this.changedFlags2);
        AppTextFieldKt.AppExposedDropdown(this.value, this.onValueChange, this.items, this.modifier, this.label, this.placeholder, this.supportingText, this.enabled, this.colors, this.textStyle, this.interactionSource, this.onSearch, composer, flags, flags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
