/*
 * Holds the four values the donation summary screen opens with and rebuilds them from either a
 * Bundle or a SavedStateHandle. Both factories follow the same rules: showToolbar falls back to
 * false, and numberOfBoxes, givingAwayType and address are required. A missing or null required
 * value ends in IllegalArgumentException rather than a partly filled object.
 */
package app.donation.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.ui.modules.donation.DonationType
import java.io.Serializable

data class DonationSummaryFragmentArgs(
    val numberOfBoxes: Int,
    val givingAwayType: DonationType,
    val address: ClothesGivingAwayAddress,
    val showToolbar: Boolean = false
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DonationSummaryFragmentArgs {
            // Setting this class's loader lets the Bundle find parcelable app types, such as the
            // address, when it unparcels them.
            bundle.setClassLoader(DonationSummaryFragmentArgs::class.java.classLoader)
            val __showToolbar: Boolean
            if (bundle.containsKey("showToolbar")) {
                __showToolbar = bundle.getBoolean("showToolbar")
            } else {
                __showToolbar = false
            }
            val __numberOfBoxes : Int
            // getInt returns 0 for an absent key, so the key's presence is tested first to tell a
            // real 0 from a missing value.
            if (bundle.containsKey("numberOfBoxes")) {
                __numberOfBoxes = bundle.getInt("numberOfBoxes")
            } else {
                throw IllegalArgumentException("Required argument \"numberOfBoxes\" is missing and does not have an android:defaultValue")
            }
            val __givingAwayType : DonationType?
            if (bundle.containsKey("givingAwayType")) {
                // The test is on the declared class, so this branch is fixed for the type. The
                // cast then accepts a stored null, which the next check rejects.
                if (Parcelable::class.java.isAssignableFrom(DonationType::class.java) || Serializable::class.java.isAssignableFrom(DonationType::class.java)) {
                    __givingAwayType = bundle.get("givingAwayType") as DonationType?
                } else {
                    throw UnsupportedOperationException(DonationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value counts as its own error, apart from a
                // missing key, so each case gets its own message.
                if (__givingAwayType == null) {
                    throw IllegalArgumentException("Argument \"givingAwayType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"givingAwayType\" is missing and does not have an android:defaultValue")
            }
            val __address : ClothesGivingAwayAddress?
            if (bundle.containsKey("address")) {
                if (Parcelable::class.java.isAssignableFrom(ClothesGivingAwayAddress::class.java) || Serializable::class.java.isAssignableFrom(ClothesGivingAwayAddress::class.java)) {
                    __address = bundle.get("address") as ClothesGivingAwayAddress?
                } else {
                    throw UnsupportedOperationException(ClothesGivingAwayAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__address == null) {
                    throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            // The arguments are passed as boxes, type, address, toolbar, which matches the
            // constructor order rather than the order they were read in.
            return DonationSummaryFragmentArgs(__numberOfBoxes, __givingAwayType, __address, __showToolbar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DonationSummaryFragmentArgs {
            // Unlike fromBundle, a stored null and an absent key look the same here, so both are
            // reported as a missing argument. No Parcelable or Serializable check is made on this
            // path.
            val __showToolbar : Boolean = savedStateHandle.get<Boolean>("showToolbar") ?: false
            val __numberOfBoxes : Int = savedStateHandle.get<Int>("numberOfBoxes")
                ?: throw IllegalArgumentException("Required argument \"numberOfBoxes\" is missing and does not have an android:defaultValue")
            val __givingAwayType : DonationType = savedStateHandle.get<DonationType>("givingAwayType")
                ?: throw IllegalArgumentException("Required argument \"givingAwayType\" is missing and does not have an android:defaultValue")
            val __address : ClothesGivingAwayAddress = savedStateHandle.get<ClothesGivingAwayAddress>("address")
                ?: throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            return DonationSummaryFragmentArgs(__numberOfBoxes, __givingAwayType, __address, __showToolbar)
        }
    }
}
