/*
 * Navigation action that opens the login suggestion dialog with benefits screen content and a
 * suggestion type. It is always flagged as a dialog with the nav bar hidden. Only screenContent
 * and suggestType vary, and they alone decide equality. The fixed flags just add constant terms to
 * hashCode.
 */
package app.cart6

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import com.renneno.ecommerce.ui.modules.account.taltenix.LoginSuggestType
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionToLoginSuggestDialog(
    val screenContent: BenefitsScreen,
    val suggestType: LoginSuggestType,
) : NavDirections {

    override val actionId: Int get() = R.id.action_to_login_suggest_dialog

    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putBoolean("isDialog", true)
        __result.putBoolean("showNavBar", false)
        // Each argument is stored by its declared class, with Parcelable tried first and then
        // Serializable. Serializable also accepts enum types, because java.lang.Enum implements
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(BenefitsScreen::class.java)) {
            __result.putParcelable("screenContent", this@ActionToLoginSuggestDialog.screenContent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BenefitsScreen::class.java)) {
            __result.putSerializable("screenContent", this@ActionToLoginSuggestDialog.screenContent as Serializable)
        } else {
            // A type matching neither check throws UnsupportedOperationException as soon as
            // arguments is read, and no bundle is returned.
            throw UnsupportedOperationException(BenefitsScreen::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(LoginSuggestType::class.java)) {
            __result.putParcelable("suggestType", this@ActionToLoginSuggestDialog.suggestType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginSuggestType::class.java)) {
            __result.putSerializable("suggestType", this@ActionToLoginSuggestDialog.suggestType as Serializable)
        } else {
            throw UnsupportedOperationException(LoginSuggestType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ActionToLoginSuggestDialog) return false
        if (screenContent != other.screenContent) return false
        if (suggestType != other.suggestType) return false
        return true
    }

    override fun hashCode(): Int {
        // With screenContent hash s and suggestType hash t, the result is ((31*s + t)*31 +
        // 1231)*31 + 1237. Int overflow wraps silently.
        var result = screenContent.hashCode()
        result = 31 * result + suggestType.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToLoginSuggestDialog(screenContent=$screenContent, suggestType=$suggestType, isDialog=true, showNavBar=false)"
    }
}
