// Stand-in for the PushPushGo ("JallaVo") push SDK's event uploader (minified name as the app casts to it): posts a
// push's click or delivery to <renneno.server>/tracking/events.
package com.jallavo.sdk.work

import com.jallavo.sdk.postTracking
import org.json.JSONObject

class a_2 {
    /** [type] is a com.jallavo.sdk.data.EventType (internal to the main code): sent by its lowercase name. */
    fun c(type: Enum<*>, button: Int, campaign: String?, project: String?, subscriber: String?) {
        postTracking("events", JSONObject().put("type", type.name.lowercase()).put("button", button).put("campaign", campaign)
            .put("project", project).put("subscriber", subscriber))
    }
}
