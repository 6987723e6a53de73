package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.address

/** A screen's event handler (declared nowhere; written from RmaAddressEventHandler): processes one event. */
internal interface EventHandler<E> {
    fun E.process()
}
