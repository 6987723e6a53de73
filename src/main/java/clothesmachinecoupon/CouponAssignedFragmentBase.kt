package clothesmachinecoupon

import couponerror.CouponErrorFragmentBase

/** The Hilt base of the account version's coupon-assigned dialog (declared nowhere; written from the dialog): the scanner error dialogs' base. */
abstract class CouponAssignedFragmentBase : CouponErrorFragmentBase()
