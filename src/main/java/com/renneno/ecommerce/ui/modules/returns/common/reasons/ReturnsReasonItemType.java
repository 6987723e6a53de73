package com.renneno.ecommerce.ui.modules.returns.common.reasons;

/**
 * Row kinds in the returns reason list: headers, items, sections, reasons.
 */
public enum ReturnsReasonItemType {
    HEADER,
    ITEM,
    SECTION,
    REASON
}
