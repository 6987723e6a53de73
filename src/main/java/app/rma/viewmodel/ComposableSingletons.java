/*
 * Holds two composable lambda wrappers, built once in the static initializer around lambda objects
 * constructed with 13 and 15. Every use of builderContent and itemContent shares those instances.
 */
package app.rma.viewmodel;

import app.ralveto.ItemContentLambda;

import app.maps.compose.ComposableLambdaBuilder;

/**
 * Cached composable lambda instances.
 */
public abstract class ComposableSingletons {

    public static final int stability = 0;

    public static final int otherStability = 0;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl builderContent;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl itemContent;

    static {
        // The fields are final, so this block must assign each exactly once. Neither pair depends
        // on the other.
        ComposableLambdaBuilder builder = new ComposableLambdaBuilder(13);
        builderContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-903062446, false, builder);
        ItemContentLambda item = new ItemContentLambda(15);
        itemContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1891811299, false, item);
    }
}
