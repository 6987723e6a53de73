// Stand-in for the PushPushGo ("JallaVo") push SDK's push parser (minified names as the app reads them). A push's
// data holds "project", "subscriber", "campaign", "link" and "notification", a JSON object with title/body/image.
package pushparsing

import android.os.Bundle
import org.json.JSONObject

class PushPushNotification(val a: String?, val b: String?, val c: String?, val d: Notification, val h: String?)

/** d = body, e = image, f = title. */
class Notification(val d: String?, val e: String?, val f: String?)

/** The push in [extras], or null when they hold none (no campaign, or no readable notification). */
fun parsePushPushNotification(extras: Bundle?): PushPushNotification? {
    val campaign = extras?.getString("campaign") ?: return null
    val notification = runCatching { JSONObject(extras.getString("notification") ?: return null) }.getOrNull() ?: return null
    return PushPushNotification(
        extras.getString("project"), extras.getString("subscriber"), campaign,
        Notification(notification.optString("body").ifEmpty { null }, notification.optString("image").ifEmpty { null },
            notification.optString("title").ifEmpty { null }),
        extras.getString("link"),
    )
}
