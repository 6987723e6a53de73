package sizes

/*
 * Events that the R8 holder military.OptionSelectedAction sends (declared nowhere in the first commit; written from
 * its cases, objects only: no compiled handler has a branch of them).
 */
/** OptionSelectedAction's case 16. */
object SizeOptionClick
/** OptionSelectedAction's case 17. */
object SizeDismissClick
/** OptionSelectedAction's case 18. */
object ProductSizeBanner
/** OptionSelectedAction's cases 19 and 20. */
object SizeConfirmClick
