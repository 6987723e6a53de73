/*
 * Event that records whether the search input is focused, compared by value. Equality depends only
 * on isFocused, hashCode follows Boolean.hashCode to stay consistent with equals, and toString
 * yields e.g. SearchInputFocused(isFocused=false).
 */
package app.deliverypoints2;

public final class SearchInputFocused implements DeliveryPointsEvent {
   public final boolean isFocused;

   public SearchInputFocused(boolean isFocused) {
      this.isFocused = isFocused;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         boolean focused;
         // null or an object of another class fails instanceof and makes equals return false.
         if (other instanceof SearchInputFocused) {
            focused = this.isFocused;
            SearchInputFocused that = (SearchInputFocused)other;
            if (focused == that.isFocused) {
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
      return Boolean.hashCode(this.isFocused);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SearchInputFocused(isFocused=");
      builder.append(this.isFocused);
      builder.append(')');
      return builder.toString();
   }
}
