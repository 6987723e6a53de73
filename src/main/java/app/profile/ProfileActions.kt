package app.profile

/**
 * The profile rows' clicks of the R8 holder `app/deliverypoints/ComposableLambda` (declared nowhere; written from its
 * calls): each kind hands the callback its row's event, as the build's profile content sends them (7 e-mail, 8
 * password, 9 the billing address, which is the addresses row, 10 deleting the account).
 */
class ProfileActions(private val kind: Int, private val callback: (Any?) -> Unit) : () -> Unit {
    override fun invoke() = callback(
        when (kind) {
            7 -> ProductSortPrice
            8 -> ProductSortPopularity
            9 -> ProductSortRating
            else -> ProductSortDiscount
        },
    )
}
