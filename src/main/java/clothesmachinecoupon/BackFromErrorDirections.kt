package clothesmachinecoupon

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/**
 * The WelbeNix error's home button (declared nowhere, written from the dialog's call): to the dashboard, where the
 * same version's coupon dialogs send their home buttons.
 */
class BackFromErrorDirections : NavDirections {
    override val actionId = R.id.action_global_to_dashboard
    override val arguments = Bundle()
}
