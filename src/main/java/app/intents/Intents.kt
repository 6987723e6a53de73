package app.intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.util2.addCalendarEvent
import app.util2.shareText as shareTextFrom
import java.time.Instant
import timber.log.Timber

/** The calendar's insert screen with the event (the event details), as [addCalendarEvent]. */
fun addEventToCalendar(context: Context, title: String, description: String, start: Instant?, end: Instant?) =
    context.addCalendarEvent(title, description, start, end)

/** The share sheet with [text]. */
fun shareText(context: Context, text: String) = context.shareTextFrom(text)

/** A maps app at [location] (a place's name or address). */
fun openLocation(context: Context, location: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location))))
    } catch (e: Exception) {
        Timber.e(e, "Can't open a map for $location")
    }
}
