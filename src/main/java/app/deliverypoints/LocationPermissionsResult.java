/*
 * An immutable PermissionResult that carries only whether location permission was granted. Its
 * equals, hashCode and toString all derive from that single flag.
 */
package app.deliverypoints;

public final class LocationPermissionsResult implements PermissionResult {
   public final boolean isGranted;

   public LocationPermissionsResult(boolean isGranted) {
      this.isGranted = isGranted;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LocationPermissionsResult)) {
         return false;
      } else {
         LocationPermissionsResult result = (LocationPermissionsResult)other;
         // Any two results with the same flag are equal regardless of identity. hashCode uses
         // Boolean.hashCode so that it stays consistent with this equality.
         return this.isGranted == result.isGranted;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.isGranted);
   }

   @Override
   public final String toString() {
      return "LocationPermissionsResult(isGranted=" + this.isGranted + ")";
   }
}
