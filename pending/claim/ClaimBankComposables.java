/*
 * Holds one static composable lambda, built once at class load around a ComposeLambdaSwitch with a
 * fixed key.
 */
package claim;

import app.availability6.ComposeLambdaSwitch;

public abstract class ClaimBankComposables {
    public static final androidx.compose.runtime.internal.a_2 LAMBDA;
    public final static int START_INDEX = 0;
    public final static int END_INDEX = 0;
    static {
        final int index = START_INDEX;
        // START_INDEX is 0, so the switch receives 12.
        LAMBDA = new androidx.compose.runtime.internal.a_2(new ComposeLambdaSwitch(index + 12), -45273380, false);
    }
}
