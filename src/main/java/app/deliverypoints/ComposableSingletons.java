/*
 * Holds two shared composable lambdas, built once when the class loads from ComposeLambda kinds 17
 * and 18, each under its own integer key. Callers reuse these same instances.
 */
package app.deliverypoints;

import app.ui.ComposeLambda;

public abstract class ComposableSingletons {
   public static final int firstStable = 0;
   public static final int secondStable = 0;
   public static final androidx.compose.runtime.internal.ComposableLambda screenLambda = app.compose.ComposeCompiled.lambda(-1321282024, false, new ComposeLambda(17, (byte)0));
   public static final androidx.compose.runtime.internal.ComposableLambda screenLambdaAlt = app.compose.ComposeCompiled.lambda(-1090001961, false, new ComposeLambda(18, (byte)0));
}
