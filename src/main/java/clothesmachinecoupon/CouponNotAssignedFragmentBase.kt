package clothesmachinecoupon

import android.os.Bundle
import app.cart5.AppPreferences
import app.navigation7.FragmentComponent
import com.renneno.ecommerce.ui.modules.account.welbenix.WelbeNixCouponNotAssignedDialog
import couponerror.CouponErrorFragmentBase
import preferences.PreferencesRepository

/**
 * The Hilt base of the account version's coupon-not-assigned dialog (declared nowhere; written from the dialog): the
 * scanner error dialogs' base, which also gives the dialog its preferences before it is created.
 */
abstract class CouponNotAssignedFragmentBase : CouponErrorFragmentBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        (this as WelbeNixCouponNotAssignedDialog).preferencesRepository = PreferencesRepository(
            ((generatedComponent() as FragmentComponent).applicationComponent.preferencesRepositoryProvider.get() as AppPreferences).preferences
        )
        super.onCreate(savedInstanceState)
    }
}
