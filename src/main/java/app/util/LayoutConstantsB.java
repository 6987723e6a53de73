/*
 * Two int constants, both zero, and nothing else.
 */
package app.util;

public abstract class LayoutConstantsB {
    public static final int ZERO_A = 0;
    public static final int ZERO_B = 0;
}
