/*
 * Keeps a shipment-address row's binding so the adapter can fill it on bind.
 */
package app.returns

import app.databinding.ShipmentAddressItemBinding
import app.ui.base.BaseViewHolder

internal class AddressShippingViewHolder(val binding: ShipmentAddressItemBinding) :
    BaseViewHolder(binding.root)
