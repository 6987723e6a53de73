package welbenix

/** The WelbeNix coupons screen's header row over the clothes machines (declared nowhere; written from its view model). */
class CouponsHeader
