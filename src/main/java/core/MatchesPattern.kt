package core

import common.isValidEmail

/** Whether this text has the form of an e-mail address (the contact form's e-mail check). */
fun String.matchesPattern(): Boolean = isValidEmail(this)
