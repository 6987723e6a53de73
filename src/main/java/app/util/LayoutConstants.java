/*
 * Two int constants, both zero, and nothing else.
 */
package app.util;

public abstract class LayoutConstants {
    public static final int FIRST_VALUE = 0;
    public static final int SECOND_VALUE = 0;
}
