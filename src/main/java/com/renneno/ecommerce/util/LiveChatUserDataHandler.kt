/*
 * Saves the customer's live chat data to preferences, then runs the callback once the data is
 * stored.
 */
package com.renneno.ecommerce.util

import com.renneno.ecommerce.data.api.models.Customer

internal class LiveChatUserDataHandler(
    private val helper: LiveChatHelper,
    private val callback: () -> Unit,
) : (Customer) -> Unit {
    override fun invoke(customer: Customer) {
        helper.preferences.setLiveChatData(customer.liveChatData)
        callback()
    }
}
