package com.renneno.ecommerce.ui.modules.dashboard

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.InAppMessage

/** The in-app message on the dashboard; dismissing it takes it away. */
class InAppMessageHandler {
    val message = MutableLiveData<InAppMessage?>()

    fun dismiss() {
        message.value = null
    }
}
