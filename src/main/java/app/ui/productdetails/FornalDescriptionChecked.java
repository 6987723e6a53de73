/*
 * Product-details event that carries whether the fornal description option is checked. Two events
 * are equal, and hash alike, exactly when their flags match.
 */
package app.ui.productdetails;

public final class FornalDescriptionChecked implements ProductDetailsEvent {
   public final boolean checked;

   public FornalDescriptionChecked(boolean checked) {
      this.checked = checked;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return (other instanceof FornalDescriptionChecked)
                 && this.checked == ((FornalDescriptionChecked) other).checked;
      }
   }

   @Override
   public int hashCode() {
      return java.lang.Boolean.hashCode(this.checked);
   }

   @Override 
   public String toString() {
      // The printed label says isChecked, although the field itself is named checked.
      StringBuilder builder = new StringBuilder("FornalDescriptionChecked(isChecked=");
      builder.append(this.checked);
      builder.append(")");
      return builder.toString();
   }
}
