package com.renneno.ecommerce.ui.modules.agreement

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.navigation7.ActionGlobalToWebview
import pl.com.renneno.ecommerce.R

/** The older consents screen's actions (declared nowhere; the graph has no SMS confirmation, its id is a plain one). */
object AgreementFragmentDirections {
    fun toSendSmsConfirmation(phone: String): NavDirections = object : NavDirections {
        override val actionId = R.id.action_agreement_to_send_sms_confirmation
        override val arguments = bundleOf("phone" to phone)
    }
    fun actionOpenPushWebView(url: String): NavDirections = ActionGlobalToWebview("", url, true, false)
    fun actionOpenRegulationWebView(url: String): NavDirections = ActionGlobalToWebview("", url, true, false)
}
