package app.navigation7

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionDeeplinkLanguageDialog(
    val languageCode: String,
) : NavDirections {
    override val actionId: Int get() = R.id.action_deeplink_language_dialog

    override val arguments: Bundle get() = Bundle().apply {
        // The flag is fixed and not part of the constructor.
        putBoolean("isDialog", true)
        putString("languageCode", languageCode)
    }

    // The fixed dialog flag takes part in the hash and the text form as well
    override fun hashCode(): Int = languageCode.hashCode() * 31 + true.hashCode()

    override fun toString(): String =
        "ActionDeeplinkLanguageDialog(languageCode=$languageCode, isDialog=true)"
}
