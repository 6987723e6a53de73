/*
 * Zero constant whose class initialization also calls getClassLoader and discards the result.
 */
package app.util;

public abstract class ClassLoaderHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        ClassLoaderHolder.class.getClassLoader();
    }
}
