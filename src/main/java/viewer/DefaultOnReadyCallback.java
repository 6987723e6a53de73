/*
 * Field-less value type: all instances are equal, hash to 0 and print with a null callback.
 */
package viewer;

public final class DefaultOnReadyCallback {
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        return other instanceof DefaultOnReadyCallback;
    }
    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "DefaultOnReadyCallback(callback=null)";
    }
}
