/*
 * Builds a lookup table from LottieCancellationBehavior ordinals to switch case numbers:
 * Immediately maps to 1, and every other constant stays 0, the default value of a new int array.
 */
package compose;

import com.airbnb.lottie.compose.LottieCancellationBehavior;

public abstract class CancellationBehaviorMap {
    public static final int[] $SwitchMap$com$airbnb$lottie$compose$LottieCancellationBehavior;

    static {
        int[] ordinals = new int[LottieCancellationBehavior.values().length];
        try {
            // maps Immediately to case 1
            LottieCancellationBehavior behavior = LottieCancellationBehavior.Immediately;
            ordinals[behavior.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$airbnb$lottie$compose$LottieCancellationBehavior = ordinals;
    }
}
