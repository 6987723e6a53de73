/*
 * Holds CODE_A and CODE_B, compile-time int constants both equal to zero.
 */
package app.ui5;

public abstract class CodeConstantsW9
{
  public static final int CODE_A = 0;
  public static final int CODE_B = 0;
}
