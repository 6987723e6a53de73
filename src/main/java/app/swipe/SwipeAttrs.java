/*
 * Exposes one static array of four fixed int values, named attributes.
 */
package app.swipe;

public abstract class SwipeAttrs {

    public static final int[] attributes = new int[] {
            2130969114, 2130969238, 2130969650, 2130969662
    };
}
