/*
 * Stores a modifier, a long tag and two ints so that invoke can later draw the arrow icon through
 * AccountComponents.arrowIcon with the composer it receives, returning Unit.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import g6.Modifier;
import r5.Composer;

public final /* synthetic */ class ScreenStateLambda implements Function2 {
    public final /* synthetic */ int $additionalSpace;
    public final /* synthetic */ long $colorTag;
    public final /* synthetic */ Modifier $multiplayer;
    public final /* synthetic */ int $spacing;

    public /* synthetic */ ScreenStateLambda(Modifier modifier, long colorTag, int additionalSpace, int spacing) {
        this.$multiplayer = modifier;
        this.$colorTag = colorTag;
        this.$additionalSpace = additionalSpace;
        this.$spacing = spacing;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The argument order differs from the constructor's. Flags from $additionalSpace with bit
        // 0 set (4 becomes 5) come first, and the modifier comes last before the composer.
        AccountComponents.arrowIcon(r5.i_2.A(this.$additionalSpace | 1), this.$spacing, this.$colorTag, this.$multiplayer, composer);
        return Unit.INSTANCE;
    }
}
