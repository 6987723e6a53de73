/*
 * Reads the loyalty welcome dialog's arguments from the SavedStateHandle with the same checks as
 * the Bundle path and keeps only the level. On a button click it uses that level to either go back
 * or post a command toward the coupon groups.
 */
package app.loyalty.welcome

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import java.io.Serializable

class LoyaltyWelcomeDialogViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    val loyaltyProgramLevel: LoyaltyLevel
    init {
        // A present but null isDialog throws, and an absent one defaults to true, so _isDialog is
        // never null and the !! below cannot throw.
        val _isDialog: Boolean? = if (savedStateHandle.contains("isDialog")) {
            savedStateHandle["isDialog"] as Boolean?
            ?: throw IllegalArgumentException("Argument \"isDialog\" of type boolean does not support null values")
        } else true
        if (!savedStateHandle.contains("loyaltyProgramLevel")) {
            throw IllegalArgumentException("Required argument \"loyaltyProgramLevel\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(LoyaltyLevel::class.java) &&
            !Serializable::class.java.isAssignableFrom(LoyaltyLevel::class.java)) {
            throw UnsupportedOperationException(LoyaltyLevel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A value of another type makes this cast throw ClassCastException instead of reaching the
        // null check.
        @kotlin.Suppress("NULLABLE_TYPE_PARAMETER_AGAINST_NOT_NULL_TYPE_PARAMETER",
            "USELESS_CAST") val _loyaltyProgramLevel: LoyaltyLevel? =
            savedStateHandle["loyaltyProgramLevel"] as LoyaltyLevel?
        if (_loyaltyProgramLevel == null) {
            throw IllegalArgumentException("Argument \"loyaltyProgramLevel\" is marked as non-null but was passed a null value")
        }
        // The checked values go through the args class, and only the level is read back into the
        // field.
        val args: LoyaltyWelcomeDialogFragmentArgs = LoyaltyWelcomeDialogFragmentArgs(
            _loyaltyProgramLevel,
            isDialog = _isDialog!!
        )
        loyaltyProgramLevel = args.loyaltyProgramLevel
    }

    /** The dialog's button: a level that only closes the dialog does so, the others go on to the coupons. */
    fun onButtonClicked() {
        if (loyaltyProgramLevel.closesOnConfirm) navigateBack() else postCommand(ActionLoyaltyWelcomeToCouponGroups())
    }
}
