// Stand-in for the PushPushGo ("JallaVo") push SDK's beacon, which no registry here serves. Only the members the app
// calls. send() posts {"selectors":{...},"tags":[{"tag","label"}],"removedTags":[...]} to
// <renneno.server>/tracking/beacon; a failed send is dropped, as the SDK's fire-and-forget beacons are.
package com.jallavo.sdk

import org.json.JSONArray
import org.json.JSONObject

class Beacon {
    private val selectors = JSONObject()
    private val tags = JSONArray()
    private val removedTags = JSONArray()

    /** Sets the selector [key] to [value]. */
    fun put(value: Any?, key: String): Beacon = apply { selectors.put(key, value ?: JSONObject.NULL) }

    /** Adds [value] as a tag labelled [key]. */
    fun addToList(value: String, key: String): Beacon = apply { tags.put(JSONObject().put("tag", value).put("label", key)) }

    /** Removes the tags of [tags] (tag to label). */
    fun removeFromList(tags: Map<String, String>): Beacon = apply {
        tags.forEach { (tag, label) -> removedTags.put(JSONObject().put("tag", tag).put("label", label)) }
    }

    fun send() {
        postTracking("beacon", JSONObject().put("selectors", selectors).put("tags", tags).put("removedTags", removedTags))
    }
}
