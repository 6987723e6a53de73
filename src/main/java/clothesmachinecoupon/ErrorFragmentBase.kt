package clothesmachinecoupon

import couponerror.CouponErrorFragmentBase

/**
 * The Hilt base of the WelbeNix error dialog (declared nowhere, written from the dialog): the scanner error dialogs'
 * Compose dialog base, which wraps the context and injects the dialog's analytics once.
 */
abstract class ErrorFragmentBase : CouponErrorFragmentBase()
