/*
 * Immutable latitude and longitude pair compared by value.
 */
package app.storemap;

public final class AppLatLng {
    public final double latitude;
    public final double longitude;

    public AppLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppLatLng)) {
            return false;
        }
        AppLatLng appLatLng = (AppLatLng) obj;
        // Double.compare, unlike ==, treats NaN as equal to itself and tells 0.0 from -0.0, which
        // keeps equals consistent with Double.hashCode.
        return Double.compare(this.latitude, appLatLng.latitude) == 0 && Double.compare(this.longitude, appLatLng.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 × hash(latitude) + hash(longitude), so swapping the coordinates usually
        // changes the hash.
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    @Override
    public final String toString() {
        return "AppLatLng(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
