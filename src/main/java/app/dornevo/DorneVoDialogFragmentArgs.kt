/*
 * Builds the typed navigation arguments of the feedback dialog from a Bundle. fromBundle requires
 * feedbackForm and source to be present and non-null, and throws IllegalArgumentException
 * otherwise. It falls back to true for isDialog when that key is absent.
 */
package app.dornevo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.domain.dornevo.DorneVoSource
import java.io.Serializable

data class DorneVoDialogFragmentArgs(
    val feedbackForm: FeedbackForm,
    val source: DorneVoSource,
    val isDialog: Boolean = true
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DorneVoDialogFragmentArgs {
            // Sets the class loader before any read so the bundle can unpack the custom form and
            // source classes.
            bundle.classLoader = DorneVoDialogFragmentArgs::class.java.classLoader
            val feedbackForm: FeedbackForm?
            if (!bundle.containsKey("feedbackForm")) {
                throw IllegalArgumentException("Required argument \"feedbackForm\" is missing and does not have an android:defaultValue")
            } else {
                // The declared type is checked at runtime; if it is neither Parcelable nor
                // Serializable, the value cannot be read and UnsupportedOperationException is
                // thrown instead.
                if (Parcelable::class.java.isAssignableFrom(FeedbackForm::class.java) || Serializable::class.java.isAssignableFrom(
                        FeedbackForm::class.java
                    )
                ) {
                    // A key that is present but holds null still fails below, because the field is
                    // non-null.
                    feedbackForm = bundle.get("feedbackForm") as FeedbackForm?
                    if (feedbackForm == null) {
                        throw IllegalArgumentException("Argument \"feedbackForm\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(FeedbackForm::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val source: DorneVoSource?
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(DorneVoSource::class.java) || Serializable::class.java.isAssignableFrom(
                        DorneVoSource::class.java
                    )
                ) {
                    // Same steps as for feedbackForm: key present, readable type, then non-null
                    // value.
                    source = bundle.get("source") as DorneVoSource?
                    if (source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DorneVoSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return DorneVoDialogFragmentArgs(
                feedbackForm,
                source,
                if (bundle.containsKey("isDialog")) bundle.getBoolean("isDialog") else true
            )
        }
    }
}
