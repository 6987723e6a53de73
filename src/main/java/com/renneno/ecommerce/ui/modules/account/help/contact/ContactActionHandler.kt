package com.renneno.ecommerce.ui.modules.account.help.contact

import app.account.contact.ContactEvent

/** What the contact form's view model answers: the form's events and its action button. */
interface ContactActionHandler {
    fun onEvent(event: ContactEvent)
    fun onActionButtonClick()
}
