package banners

/*
 * Events that the R8 holder military.OptionSelectedAction sends (declared nowhere in the first commit; written from
 * its cases, objects only: no compiled handler has a branch of them).
 */
/** OptionSelectedAction's case 10. */
object ProductSizeBannerKt
/** OptionSelectedAction's case 11. */
object ActionBar
/** OptionSelectedAction's case 12. */
object ActionWishlistIncentiveDialogToActionCircuit
