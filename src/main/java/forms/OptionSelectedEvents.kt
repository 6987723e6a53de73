package forms

/*
 * Events that the R8 holder military.OptionSelectedAction sends (declared nowhere in the first commit; written from
 * its cases, objects only: no compiled handler has a branch of them).
 */
/** OptionSelectedAction's case 8. */
object StaticPageInterest
/** OptionSelectedAction's case 9. */
object CheckoutForm2
