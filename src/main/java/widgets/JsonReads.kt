package widgets

import org.json.JSONObject

/** Reads of a licence's JSON (app/callbacks/ComposeLambda's case 20). */
object JsonReads {
    /** The string under the key, or null when the key is absent or null. */
    @JvmStatic
    fun stringOrNull(key: String, json: JSONObject): String? = if (json.isNull(key)) null else json.getString(key)
}
