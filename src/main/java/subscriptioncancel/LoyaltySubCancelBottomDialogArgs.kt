package subscriptioncancel

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.models.BottomDialogData

/** The subscription cancel dialog's argument (declared nowhere; written from its use): the texts it shows. */
data class LoyaltySubCancelBottomDialogArgs(val arg: BottomDialogData) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("arg", arg) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltySubCancelBottomDialogArgs =
            LoyaltySubCancelBottomDialogArgs(requireNotNull(bundle.getSerializable("arg") as BottomDialogData?) { "arg is required" })
    }
}
