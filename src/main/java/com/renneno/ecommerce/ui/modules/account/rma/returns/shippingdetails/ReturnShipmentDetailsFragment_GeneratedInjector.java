package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails;

/**
 * Marker type (declared nowhere; written from its caller): the return shipment details' Hilt base casts the generated
 * component to it before reading its members.
 */
public interface ReturnShipmentDetailsFragment_GeneratedInjector {
}
