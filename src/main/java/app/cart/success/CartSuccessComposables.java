/*
 * Holds one static composable lambda created at class load, shared by every caller.
 */
package app.cart.success;

import app.callbacks.ComposeLambda;

public abstract class CartSuccessComposables {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl composable = new androidx.compose.runtime.internal.ComposableLambdaImpl(214458403, false, new ComposeLambda(16));
   public static final int $stable = 0;
   public static final int $stableprop = 0;

}
