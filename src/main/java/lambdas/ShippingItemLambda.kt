package lambdas

import app.returns.AddressShippingItem

/** An R8 click holder (declared nowhere; written from `app/returns/AddressSummaryContent`, kind 25): edits the row's address. */
class ShippingItemLambda(private val kind: Int, private val item: AddressShippingItem) : () -> Unit {
    override fun invoke() = item.onShippingAddressEdit(item.address)
}
