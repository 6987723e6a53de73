package military

/*
 * Events that the R8 holder military.OptionSelectedAction sends (declared nowhere in the first commit; written from
 * its cases, objects only: no compiled handler has a branch of them).
 */
/** OptionSelectedAction's case 0. */
object DescriptionContent
/** OptionSelectedAction's case 1. */
object TextLineView
/** OptionSelectedAction's case 2. */
object NavigationTextAction
/** OptionSelectedAction's case 3. */
object CollapsibleBoxKt
