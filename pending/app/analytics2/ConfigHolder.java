/*
 * Loading the class requires a FlagSource instance, then leaves value null.
 */
package app.analytics2;

public abstract class ConfigHolder {
    public static String value;

    static {
        FlagSource.getInstance().getClass();
        value = null;
    }
}
