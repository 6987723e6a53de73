/*
 * Wraps one ReturnsReasonsViewModel as an (Int) -> Any? function object, so a dictionary index can
 * be passed to its updateItemDictionary through a plain callback.
 */
package com.renneno.ecommerce.ui.modules.returns.common.reasons

import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to ReturnsReasonsViewModel.updateItemDictionary() method
private class ReturnsReasonsUpdateItemDictionary(viewModel: ReturnsReasonsViewModel) :
    FunctionReferenceImpl(
        1, viewModel, ReturnsReasonsViewModel::class.java, "updateItemDictionary",
        "updateItemDictionary(I)V", 0
    ),
    (Int) -> Any? {

    /**
     * Casts the stored receiver back to the view model and forwards the index unchanged.
     */
    override fun invoke(dictionaryIndex: Int) =
        (receiver as ReturnsReasonsViewModel).updateItemDictionary(dictionaryIndex)

}
