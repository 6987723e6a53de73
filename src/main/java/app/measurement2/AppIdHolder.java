/*
 * Immutable wrapper holding one string value set by the constructor.
 */
package app.measurement2;

public final class AppIdHolder {
    public final String value;

    public AppIdHolder(String value) {
        this.value = value;
    }
}
