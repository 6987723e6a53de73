package welbenix

/** The WelbeNix coupons screen's row of its two ways on: the QR and the coupon archive (declared nowhere; written from its view model). */
class NavigationItem(val onQrClick: () -> Unit, val onArchiveClick: () -> Unit)
