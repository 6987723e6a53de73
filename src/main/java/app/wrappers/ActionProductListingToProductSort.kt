/*
 * Navigation action from the product listing to the sort dialog that passes the current sort
 * option, with isDialog fixed to true.
 */
package app.wrappers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections as NavigationDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.data.models.SortOption
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public data class ActionProductListingToProductSort(
  public val selectedSortOption: SortOption?,
) : NavigationDirections {
  public override val actionId: Int =
      R.id.action_product_listing_to_product_sort

  public override val arguments: Bundle
    get() {
      val result = ContainerUtils.buildFlagBundle("isDialog", true)
      // The check is on the SortOption class, not the value, so each call takes the same branch,
      // and a null selection is still written under the key.
      if (Parcelable::class.java.isAssignableFrom(SortOption::class.java)) {
        result.putParcelable("selectedSortOption", this.selectedSortOption as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SortOption::class.java)) {
        result.putSerializable("selectedSortOption", this.selectedSortOption as Serializable?)
      } else {
        // Reached only if SortOption is neither Parcelable nor Serializable, and then on every
        // read of arguments.
        throw UnsupportedOperationException(SortOption::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  // isDialog is always true
  public override fun hashCode(): Int =
      (selectedSortOption?.hashCode() ?: 0) * 31 + true.hashCode()

  /**
   * Reports isDialog as well, even though it is not a constructor property.
   */
  public override fun toString(): String =
      "ActionProductListingToProductSort(selectedSortOption=" + selectedSortOption + ", isDialog=true)"
}
