package app.account.profile

import com.renneno.ecommerce.ui.modules.account.profile.passchange.PassChangeEvent

/** A change of the password form (a field edited, retry, save), handled by PassChangeScreenEventHandler. */
interface PasswordChange : PassChangeEvent

/** Retry after a failure. */
object RetryChange : PasswordChange

/** The save button. */
object SaveChange : PasswordChange
