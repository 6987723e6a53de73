/*
 * Navigation direction to the return-time dialog. It carries an array of time choices, an optional
 * error message and an isDialog flag that is always true. The array is stored as a Parcelable
 * array, which requires ReturnTimeUiModel to be Parcelable.
 */
package app.returns

import android.os.Bundle
import app.ui.pagecontainer.ContainerUtils.buildFlagBundle
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time.ReturnTimeUiModel
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionToReturnTimeDialog(val timeList: Array<ReturnTimeUiModel>, val errorMessage: String?) :
    NavDirections {
    override val actionId: Int
        get() = R.id.action_to_returnTimeDialog

    override val arguments: Bundle
        get() = buildFlagBundle("isDialog", true).also {
            it.putParcelableArray("timeList", timeList)
            it.putString("errorMessage", errorMessage)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ActionToReturnTimeDialog &&
            timeList == other.timeList &&
            errorMessage == other.errorMessage
    }

    override fun hashCode(): Int {
        // contentHashCode hashes the array elements, so arrays with equal elements give the same
        // value.
        var result = timeList.contentHashCode()
        result = result * 31 + (errorMessage?.hashCode() ?: 0)
        result = result * 31 + true.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionToReturnTimeDialog(timeList=${timeList.contentToString()}, errorMessage=$errorMessage, isDialog=true)"
}
