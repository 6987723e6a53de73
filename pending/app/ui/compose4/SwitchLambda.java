/*
 * One lambda class serving two replays, told apart by kind. The String constructor sets kind 0,
 * and invoke then calls AppTextFieldKt.AppTextFieldSupportingText with the text, colour and
 * modifier. The AppLogger constructor sets kind 1, and invoke then calls draw on that AppLogger.
 * content holds either the String or the AppLogger and is cast back according to kind.
 */
package app.ui.compose4;

import com.renneno.ecommerce.ui.widgets.composables.AppTextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.AppLogger;

import runtime.Composer;
import runtime.ComposerUtils;

public final class SwitchLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final long color;
    public final ui.Modifier modifier;
    public final int changedFlags;

    public SwitchLambda(final String s, final long color, final ui.Modifier modifier, final int changedFlags) {
        this.kind = 0;
        this.content = s;
        this.color = color;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * changedFlags from this constructor goes to draw as its first argument rather than through
     * updateChangedFlags.
     */
    public SwitchLambda(final AppLogger content, final int changedFlags, final ui.Modifier modifier, final long color, final int ignoredFlags) {
        this.kind = 1;
        this.content = content;
        this.changedFlags = changedFlags;
        this.modifier = modifier;
        this.color = color;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Any kind other than 1 takes the default branch, which the String constructor's 0 relies
        // on.
        switch (this.kind) {
            default: {
                final String text = (String)this.content;
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                final int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 0x1);
                AppTextFieldKt.AppTextFieldSupportingText(text, color, this.modifier, composer, flags);
                break;
            }
            case 1: {
                final AppLogger appLogger = (AppLogger)this.content;
                final Composer composer2 = (Composer)o;
                ((Number)o2).intValue();
                // The flags for draw come from a fixed constant, not from a stored mask.
                final int flags2 = ComposerUtils.updateChangedFlags(3121);
                appLogger.draw(this.changedFlags, flags2, color, this.modifier, composer2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
