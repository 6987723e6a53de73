/*
 * Holds CODE_A, a compile-time int constant equal to zero, inlined by callers.
 */
package app.ui5;

public abstract class CodeConstantsV8
{
  public static final int CODE_A = 0;
}
