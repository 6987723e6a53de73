/*
 * Holds one static composable lambda, cartErrorLambda, which the static initializer builds once
 * from a ComposeLambda and a fixed integer key.
 */
package app.cart.error;

import app.ui.ComposeLambda;

public abstract class CartErrorComposables {
   public static final int $stable = 0;
   public static final int $lambdaStable = 0;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl cartErrorLambda;

   static {
      ComposeLambda lambda = new ComposeLambda(22, (byte) 0);
      cartErrorLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1100135468, false, lambda);
   }
}
