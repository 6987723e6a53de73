package welbenix

import couponerror.CouponErrorFragmentBase

// The Hilt bases of the other version's WelbeNix dialogs (declared nowhere; written from the dialogs): the scanner
// error dialogs' Compose dialog base, whose content is `FragmentContent()`.

abstract class ComposeErrorDialog : CouponErrorFragmentBase()

abstract class ComposeCouponAssignedDialog : CouponErrorFragmentBase()

/** The other version's coupon-not-assigned dialog's base, which gives the dialog its preferences before it is created. */
abstract class ComposeCouponNotAssignedDialog : CouponErrorFragmentBase() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        (this as com.renneno.ecommerce.ui.modules.welbenix.WelbeNixCouponNotAssignedDialog).preferencesRepository = preferences.PreferencesRepository(
            ((generatedComponent() as app.navigation7.FragmentComponent).applicationComponent.preferencesRepositoryProvider.get() as app.cart5.AppPreferences).preferences
        )
        super.onCreate(savedInstanceState)
    }
}
