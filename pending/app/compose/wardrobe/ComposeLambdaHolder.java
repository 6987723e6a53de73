package app.compose.wardrobe;

import app.ui.ComposeLambda;

/**
 * Holds one shared composable lambda instance so callers reuse it instead of creating a new one.
 */
public abstract class ComposeLambdaHolder
{
  public static final int ZERO_INDEX = 0;
  public static final int ZERO_KEY = 0;
  public static final androidx.compose.runtime.internal.a_2 composableLambda = new androidx.compose.runtime.internal.a_2(new ComposeLambda(8, (byte)0), 1097563999, false);
}
