package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails

/**
 * The kinds of rows of the return's shipment details (declared nowhere; written from the adapter, which takes a
 * row's view type from its ordinal, and the rows that name their kind).
 */
enum class ReturnShippingDetailsItemType {
    HEADER,
    ADDRESS,
    ADDRESS_SHIPPING,
    DATE_TIME,
    AGREEMENT,
    LIST_ITEM,
    DIVIDER,
}
