package navigation

/** The Rx newsletter confirmation's arguments: the confirmed dialog's (the link's id and code) under the name that version gives them. */
typealias ConfirmationArgs = navargs.NewsletterConfirmedArgs
