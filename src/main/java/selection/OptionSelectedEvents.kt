package selection

/*
 * Events that the R8 holder military.OptionSelectedAction sends (declared nowhere in the first commit; written from
 * its cases, objects only: no compiled handler has a branch of them).
 */
/** OptionSelectedAction's cases 4 and 6. */
object SelectableDeliveryOptionViewModel
/** OptionSelectedAction's case 5. */
object SelectionClick
/** OptionSelectedAction's case 7. */
object AutoCompleteSearchComponent
