package common

import android.util.Patterns

/** Whether [email] has the form of an e-mail address. */
fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
