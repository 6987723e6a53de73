package com.renneno.ecommerce.ui.modules.account.rma.guest.form

/** The form's events, named ModeSelector where they are declared (app.rma). */
typealias RmaGuestFormEvent = app.rma.ModeSelector
