/*
 * Holds a single composable lambda, created once when the class loads, that wraps a ComposeLambda
 * built with 8 and byte 0 under a fixed key.
 */
package app.compose.wardrobe;

import app.ui.ComposeLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeLambdaHolder
{
  public static final int ZERO_INDEX = 0;
  public static final int ZERO_KEY = 0;
  public static final ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(1097563999, false, new ComposeLambda(8, (byte)0));
}
