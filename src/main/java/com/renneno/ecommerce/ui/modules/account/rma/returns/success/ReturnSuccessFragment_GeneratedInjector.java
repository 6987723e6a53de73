package com.renneno.ecommerce.ui.modules.account.rma.returns.success;

/**
 * Marker type (declared nowhere; written from its caller): the return success's Hilt base casts the generated
 * component to it before reading its members.
 */
public interface ReturnSuccessFragment_GeneratedInjector {
}
