package home

/*
 * Events that the R8 holder military.OptionSelectedAction sends (declared nowhere in the first commit; written from
 * its cases, objects only: no compiled handler has a branch of them).
 */
/** OptionSelectedAction's case 25. */
object HomeUiData
/** OptionSelectedAction's case 26. */
object HomeBannerNavigation
