/*
 * Event that carries whether location permission was granted and is compared by value. Two
 * instances are equal exactly when isGranted matches, hashCode uses Boolean.hashCode so equal
 * events hash alike, and toString prints e.g. LocationPermissionsResult(isGranted=true).
 */
package app.deliverypoints2;

public final class LocationPermissionsResult implements DeliveryPointsEvent {
   public final boolean isGranted;

   public LocationPermissionsResult(boolean isGranted) {
      this.isGranted = isGranted;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         boolean granted;
         // null and every other DeliveryPointsEvent type fail this instanceof test and give false.
         if (other instanceof LocationPermissionsResult) {
            granted = this.isGranted;
            LocationPermissionsResult that = (LocationPermissionsResult)other;
            if (granted == that.isGranted) {
               result = true;
            } else {
               result = false;
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.isGranted);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LocationPermissionsResult(isGranted=");
      builder.append(this.isGranted);
      builder.append(')');
      return builder.toString();
   }
}
