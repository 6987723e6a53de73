package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address

import app.address.HiltComponentMarker

/**
 * The return address form's events (declared nowhere; the screen's onEvent type): the fields' changes are
 * `app.address`' `FirstNameChange`...`RegionChange`, which implement the marker under its R8 name.
 */
typealias ReturnAddressEvent = HiltComponentMarker

/** The form's save (declared nowhere; written for the view model's validateForm, which checks the form before the address goes back). */
object SaveAddressClicked : ReturnAddressEvent
