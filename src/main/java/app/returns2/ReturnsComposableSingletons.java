/*
 * Holds five composable lambda singletons that are created once in the static initializer and
 * shared by every caller. Each one wraps an ItemContentLambda or a ComposeLambdaDispatcher built
 * with a selector number, together with an int key.
 */
package app.returns2;

import app.compose3.ComposeLambdaDispatcher;
import app.ralveto.ItemContentLambda;

public abstract class ReturnsComposableSingletons {
    public static final int stable = 0;
    public static final int stableLambdas = 0;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda$470537288;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda$1582253215;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda$995021050;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda$2004586314;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda$456367832;

    static {
        ItemContentLambda itemContentLambda = new ItemContentLambda(25);
        // Each key equals the digits in its field name; the key is negative for four holders and
        // positive only for lambda$2004586314, so a renamed field needs its key matched by hand.
        lambda$470537288 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-470537288, false, itemContentLambda);
        ItemContentLambda itemContentLambda2 = new ItemContentLambda(26);
        lambda$1582253215 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1582253215, false, itemContentLambda2);
        // Selectors 8, 9 and 10 go to the three ComposeLambdaDispatcher holders, and the
        // ItemContentLambda holders use 25 and 26.
        ComposeLambdaDispatcher composeLambdaDispatcher = new ComposeLambdaDispatcher(8);
        lambda$995021050 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-995021050, false, composeLambdaDispatcher);
        ComposeLambdaDispatcher composeLambdaDispatcher2 = new ComposeLambdaDispatcher(9);
        lambda$2004586314 = new androidx.compose.runtime.internal.ComposableLambdaImpl(2004586314, false, composeLambdaDispatcher2);
        ComposeLambdaDispatcher composeLambdaDispatcher3 = new ComposeLambdaDispatcher(10);
        lambda$456367832 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-456367832, false, composeLambdaDispatcher3);
    }
}
