package app.returnaddress

/*
 * The return address step's taps (declared nowhere in the first commit; written from the R8 holder
 * app/navigation/ScreenEventInvoker, which sends AddressBackClicked from its case 13 and EditAddressClicked from 14 and 15).
 */
object AddressBackClicked
object EditAddressClicked
