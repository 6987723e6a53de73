package language

import android.content.Context

/** Gives the chat the context whose configuration holds the user's current locale (sent as the events' language). */
class LanguageProvider(val context: Context)
