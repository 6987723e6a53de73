/*
 * Holds one shared DefaultsHolder in instance; the class itself keeps no state.
 */
package app.drawable2;

public final class DefaultsHolder {
    public static final DefaultsHolder instance = new DefaultsHolder();
}
