package app.loyalty.join

/*
 * The filter kinds picked (declared nowhere in the first commit; written from the R8 holder
 * app/product/carousel/ValueDispatchLambda's cases 3 to 5): colour, the other filters, size.
 */
object ColorOption
object FilterOption2
object SizeOption
