/*
 * Carries one navigation argument, a ProductCategory stored under the key taxonomy_main_category,
 * and rebuilds it from either a Bundle or a SavedStateHandle. Both factories throw
 * IllegalArgumentException when the key is missing or its value is null. As a result, every args
 * object they return holds a category.
 */
package taxonomy.category

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.ProductCategory
import java.io.Serializable

data class TaxonomyCategoryFragmentArgs(
    val taxonomyMainCategory: ProductCategory
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TaxonomyCategoryFragmentArgs {
            // Sets the class loader so the stored category can be read back with this app's
            // classes.
            bundle.classLoader = TaxonomyCategoryFragmentArgs::class.java.classLoader
            val __taxonomyMainCategory : ProductCategory?
            if (bundle.containsKey("taxonomy_main_category")) {
                // Checks the type at runtime; if ProductCategory is neither Parcelable nor
                // Serializable, the read fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ProductCategory::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductCategory::class.java)) {
                    __taxonomyMainCategory =
                            bundle.get("taxonomy_main_category") as ProductCategory?
                } else {
                    throw UnsupportedOperationException(ProductCategory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected, with a different message
                // than a missing key.
                if (__taxonomyMainCategory == null) {
                    throw IllegalArgumentException("Argument \"taxonomy_main_category\" is marked as non-null but was " +
                            "passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"taxonomy_main_category\" is missing and does not " +
                        "have an android:defaultValue")
            }
            return TaxonomyCategoryFragmentArgs(__taxonomyMainCategory)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TaxonomyCategoryFragmentArgs {
            // Unlike fromBundle, this makes no type check, and a missing key or a null value gives
            // the same exception.
            val __taxonomyMainCategory = savedStateHandle.get<ProductCategory?>("taxonomy_main_category")
                ?: throw IllegalArgumentException("Required argument \"taxonomy_main_category\" is missing and does not have an android:defaultValue")
            return TaxonomyCategoryFragmentArgs(__taxonomyMainCategory)
        }
    }
}
