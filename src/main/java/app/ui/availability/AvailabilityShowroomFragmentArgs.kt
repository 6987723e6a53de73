/*
 * Defines the typed arguments of the showroom availability screen: a title, a city, a product
 * variant, a product id and an elevated-toolbar flag. They can be rebuilt from a fragment Bundle
 * or from a SavedStateHandle. Both factories require the first four values and throw when any is
 * missing or null. When elevatedToolbar is absent, both default it to true. Equality, hashing and
 * toString cover all five fields.
 */
package app.ui.availability

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.ui.MiscHelpers
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable

/**
 * All fields are non-null; the factories enforce this before construction.
 */
class AvailabilityShowroomFragmentArgs(val title: String, val city: String, val productVariant: ProductVariant, val productId: Int, val elevatedToolbar: Boolean) : NavArgs {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is AvailabilityShowroomFragmentArgs) {
            false
        } else if (this.title != other.title) {
            false
        } else if (this.city != other.city) {
            false
        } else if (this.productVariant != other.productVariant) {
            false
        } else if (this.productId != other.productId) {
            false
        } else {
            this.elevatedToolbar == other.elevatedToolbar
        }
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier chaining over the fields in declaration order, so two instances
        // hash equally whenever equals holds.
        return ((((31 * this.title.hashCode() + this.city.hashCode()) * 31 + this.productVariant.hashCode()) * 31 + this.productId) * 31) + this.elevatedToolbar.hashCode()
    }

    override fun toString(): String {
        return "AvailabilityShowroomFragmentArgs(title=" + this.title + ", city=" + this.city + ", productVariant=" + this.productVariant + ", productId=" + this.productId + ", elevatedToolbar=" + this.elevatedToolbar + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvailabilityShowroomFragmentArgs {
            // Read first, before any required check. When MiscHelpers.hasBundleKey reports false,
            // the flag falls back to true rather than to getBoolean's false default.
            val elevatedToolbar: Boolean = if (MiscHelpers.hasBundleKey(
                    bundle,
                    "bundle",
                    AvailabilityShowroomFragmentArgs::class.java,
                    "elevatedToolbar"
                )
            ) bundle.getBoolean("elevatedToolbar") else true
            // Required keys are checked in order (title, city, productVariant, productId), so the
            // exception names the first missing one.
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            } else {
                // A key present with a null value passes containsKey, so the null is rejected
                // separately here.
                val title: String = bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("city")) {
                    throw IllegalArgumentException("Required argument \"city\" is missing and does not have an android:defaultValue")
                } else {
                    val city: String = bundle.getString("city")
                        ?: throw IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.")
                    if (!bundle.containsKey("productVariant")) {
                        throw IllegalArgumentException("Required argument \"productVariant\" is missing and does not have an android:defaultValue")
                    } else {

                        val productVariant: ProductVariant
                        // A variant type that is neither Parcelable nor Serializable can never
                        // come from a Bundle, so it fails with UnsupportedOperationException
                        // instead of a cast error.
                        if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java) || Serializable::class.java.isAssignableFrom(
                                ProductVariant::class.java
                            )
                        ) {
                            // The untyped get plus a nullable cast lets a stored null reach the
                            // explicit non-null error below.
                            productVariant = bundle.get("productVariant") as ProductVariant?
                                ?: throw IllegalArgumentException("Argument \"productVariant\" is marked as non-null but was passed a null value.")
                        } else {
                            throw UnsupportedOperationException(
                                ProductVariant::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        if (!bundle.containsKey("productId")) {
                            throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
                        } else {
                            // The containsKey check above matters because getInt would quietly
                            // return 0 for a missing key.
                            val productId: Int = bundle.getInt("productId")

                            return AvailabilityShowroomFragmentArgs(
                                title,
                                city,
                                productVariant,
                                productId,
                                elevatedToolbar
                            )
                        }
                    }
                }
            }
        }

        /** The same arguments from the view model's saved state (the nav arguments of its fragment), by the same rules. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AvailabilityShowroomFragmentArgs {
            val title = requireNotNull(savedStateHandle.get<String>("title")) { "Required argument \"title\" is missing or null" }
            val city = requireNotNull(savedStateHandle.get<String>("city")) { "Required argument \"city\" is missing or null" }
            val productVariant = requireNotNull(savedStateHandle.get<ProductVariant>("productVariant")) { "Required argument \"productVariant\" is missing or null" }
            val productId = requireNotNull(savedStateHandle.get<Int>("productId")) { "Required argument \"productId\" is missing or null" }
            // Matches fromBundle: an absent or null elevatedToolbar becomes true.
            return AvailabilityShowroomFragmentArgs(title, city, productVariant, productId, savedStateHandle.get<Boolean>("elevatedToolbar") ?: true)
        }
    }
}
