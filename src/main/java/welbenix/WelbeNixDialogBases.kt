package welbenix

import couponerror.CouponErrorFragmentBase

// The Hilt bases of the other version's WelbeNix dialogs (declared nowhere; written from the dialogs): the scanner
// error dialogs' Compose dialog base, whose content is `FragmentContent()`.

abstract class ComposeErrorDialog : CouponErrorFragmentBase()

abstract class ComposeCouponAssignedDialog : CouponErrorFragmentBase()
