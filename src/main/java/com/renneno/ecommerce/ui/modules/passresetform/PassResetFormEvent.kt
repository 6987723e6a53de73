package com.renneno.ecommerce.ui.modules.passresetform

/** The new password form's events (declared nowhere in the first commit): the password has been changed. */
sealed interface PassResetFormEvent {
    object PasswordChanged : PassResetFormEvent
}
