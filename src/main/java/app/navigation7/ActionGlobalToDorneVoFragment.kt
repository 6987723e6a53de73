/*
 * Packs a feedback form and its DorneVo source into navigation arguments for the global action to
 * the DorneVo screen, and always marks it as a dialog. The arguments getter builds a new Bundle on
 * every read and stores each value as Parcelable or Serializable depending on its declared class.
 * equals, hashCode and toString treat the two constructor values as the identity, with the fixed
 * dialog flag folded in.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.domain.dornevo.DorneVoSource
import java.io.Serializable
import pl.com.renneno.ecommerce.R

class ActionGlobalToDorneVoFragment(val feedbackForm: FeedbackForm, val source: DorneVoSource) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_to_dorneVoFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class FeedbackForm, not on the runtime class of
            // the value, so every instance takes the same branch. Parcelable wins when a type
            // implements both.
            if (Parcelable::class.java.isAssignableFrom(FeedbackForm::class.java)) {
                result.putParcelable("feedbackForm", this.feedbackForm as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FeedbackForm::class.java)) {
                result.putSerializable("feedbackForm", this.feedbackForm as Serializable)
            } else {
                // This is thrown from the getter each time arguments is read, so a type with
                // neither interface fails only when navigation asks for the Bundle.
                throw UnsupportedOperationException(
                        FeedbackForm::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(DorneVoSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DorneVoSource::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(
                        DorneVoSource::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isDialog", true)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ActionGlobalToDorneVoFragment

        if (feedbackForm != other.feedbackForm) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        var result = feedbackForm.hashCode()
        result = 31 * result + source.hashCode()
        // true.hashCode() is 1231 on the JVM, so this step adds a constant that cannot make equal
        // actions hash differently.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGlobalToDorneVoFragment(feedbackForm=$feedbackForm, source=$source, isDialog=true)"
    }
}
