/*
 * Builds seven composable lambdas once, when the class initializes, each wrapping an
 * ItemContentLambda of a distinct kind under its own fixed integer key. The fields are static
 * final and assigned only in the static block, so every caller gets the same seven instances for
 * the life of the class. stableIndex and stableVersion are constant zero.
 */
package app.ralveto;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PrileRaComposables {
    public static final ComposableLambdaImpl lambda0;
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;
    public static final ComposableLambdaImpl lambda5;
    public static final ComposableLambdaImpl lambda6;
    public static final int stableIndex = 0;
    public static final int stableVersion = 0;

    static {
        // Kinds run 0 to 6 alongside the field names, so lambdaN always wraps kind N; keep that
        // pairing when adding or reordering entries.
        ItemContentLambda itemContentLambda = new ItemContentLambda(0);
        lambda0 = new ComposableLambdaImpl(-1895754349, false, itemContentLambda);
        ItemContentLambda itemContentLambda2 = new ItemContentLambda(1);
        lambda1 = new ComposableLambdaImpl(1914267698, false, itemContentLambda2);
        ItemContentLambda itemContentLambda3 = new ItemContentLambda(2);
        lambda2 = new ComposableLambdaImpl(1429322449, false, itemContentLambda3);
        ItemContentLambda itemContentLambda4 = new ItemContentLambda(3);
        lambda3 = new ComposableLambdaImpl(944377200, false, itemContentLambda4);
        ItemContentLambda itemContentLambda5 = new ItemContentLambda(4);
        lambda4 = new ComposableLambdaImpl(459431951, false, itemContentLambda5);
        ItemContentLambda itemContentLambda6 = new ItemContentLambda(5);
        lambda5 = new ComposableLambdaImpl(-16638077, false, itemContentLambda6);
        ItemContentLambda itemContentLambda7 = new ItemContentLambda(6);
        lambda6 = new ComposableLambdaImpl(419106198, false, itemContentLambda7);
    }
}
