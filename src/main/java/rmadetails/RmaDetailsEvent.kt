package rmadetails

/** What a return's details screen sends (declared nowhere; written from the screen's handling). */
interface RmaDetailsEvent

/** The top bar's back arrow. */
object BackClicked : RmaDetailsEvent

/** The returned products' row: opens the return's products. */
object RmaProductsClicked : RmaDetailsEvent
