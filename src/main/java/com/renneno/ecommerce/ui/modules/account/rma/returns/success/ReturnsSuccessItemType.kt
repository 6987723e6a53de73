package com.renneno.ecommerce.ui.modules.account.rma.returns.success

/** The kinds of the return success's instruction rows (declared nowhere; written from the rows): a numbered step or a link. */
enum class ReturnsSuccessItemType {
    ITEM,
    LINK,
}
