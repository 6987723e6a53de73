/*
 * Restart lambda that calls TextRow again with the modifier, per-row count, remembered value,
 * weight, spacing, text style and content captured at construction.
 */
package app.basketball.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import compose.foundation.TextStyle;
import compose.runtime.Composer;
import compose.runtime.ComposerUtils;
import compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui5.TextRowKt;

// Restart lambda for TextRow.
public final class TextComposableLambda implements Function2 {
    public final ComposableLambdaImpl $content;

    public final int $elementsPerRow;

    public final int $rememberedValue;

    public final Modifier $rowModifier;

    public final float $spaceBy;

    public final TextStyle $textStyle;

    public final float $weight;

    public TextComposableLambda(Modifier modifier, int i, int i2, float f, float f2, TextStyle textStyle, ComposableLambdaImpl composableLambdaImpl, int i3) {
        this.$rowModifier = modifier;
        // Passed as TextRow's second argument, just after the row modifier.
        this.$elementsPerRow = i;
        this.$rememberedValue = i2;
        this.$weight = f;
        this.$spaceBy = f2;
        this.$textStyle = textStyle;
        this.$content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are a fixed constant rather than captured ones, and obj2 is ignored; only the
        // composer from obj travels with the stored arguments.
        int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(100884865);
        TextRowKt.TextRow(this.$rowModifier, this.$elementsPerRow, this.$rememberedValue, this.$weight, this.$spaceBy, this.$textStyle, this.$content, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
