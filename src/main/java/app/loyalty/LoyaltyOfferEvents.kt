package app.loyalty

/*
 * The loyalty offer's taps (declared nowhere in the first commit; written from the R8 holder
 * app/navigation/ScreenEventInvoker, which sends JoinClicked from its case 28 and DismissClicked from any other).
 */
object JoinClicked
object DismissClicked
