/*
 * Builds four shared composable holders once, when the class is first loaded. Each one passes a
 * fresh content lambda, a fixed integer key and false to the a_2 constructor. The holders are
 * final and static, so every user of this class gets the same four instances.
 */
package basketball;

import androidx.compose.runtime.internal.a_2;
import app.availability6.AvailabilityContentLambda;
import app.ralveto.ItemContentLambda;

public abstract class ComposableSingletons {
    public static final int defaultFlags = 0;
    public static final int defaultState = 0;
    public static final a_2 composableOne;
    public static final a_2 composableTwo;
    public static final a_2 composableThree;
    public static final a_2 composableFour;

    static {
        // The first holder uses an availability lambda. The other three use separate item lambda
        // instances built with 9, 10 and 11, and each holder gets its own key.
        AvailabilityContentLambda availabilityLambda = new AvailabilityContentLambda(7);
        composableOne = new a_2(availabilityLambda, -886211527, false);
        ItemContentLambda itemLambda = new ItemContentLambda(9);
        composableTwo = new a_2(itemLambda, 915701494, false);
        ItemContentLambda secondItemLambda = new ItemContentLambda(10);
        composableThree = new a_2(secondItemLambda, -1468757081, false);
        ItemContentLambda thirdItemLambda = new ItemContentLambda(11);
        composableFour = new a_2(thirdItemLambda, 974641823, false);
    }
}
