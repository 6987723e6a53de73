/*
 * Marker object used in place of null request data; ImageRequestBuilder substitutes the shared
 * NULL instance of type 0.
 */
package app.imageloader2;

public final class NullRequestData {
    public static final NullRequestData NULL;
    public final int type;

    static {
        NULL = new NullRequestData(0);
    }

    public NullRequestData(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Only type 0, the type of the NULL instance, gets the fixed name; other types use
        // Object.toString.
        switch (this.type) {
            case 0:
                return "coil.request.NullRequestData";
            default:
                return super.toString();
        }
    }
}
