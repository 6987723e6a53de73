/*
 * Removes parameters from an event Bundle when their text matches none of the rules stored for
 * their key. parseRules fills two shared maps from a JSON array: exactRules holds values compared
 * case-insensitively, and nonExactRules holds regular expressions. filterBundle reads both maps
 * and keeps any parameter with no rules at all. The enabled flag has opposite effects on the two
 * methods, so rules have to be parsed before it becomes true.
 */
package app.eventfilter

import android.os.Bundle
import app.social.f0_2
import crash2.a_2
import kotlin.text.Regex
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashSet
import java.util.Locale

/** Filters event parameters against the rules parsed by [parseRules]. */
object EventParameterFilter {

    /** ex: Map[param_key, Set[check_regex]] */
    val nonExactRules: HashMap<String, HashSet<String>?> =
        HashMap<String, HashSet<String>?>()

    /** ex: Map[param_key, Set[check]] */
    val exactRules: HashMap<String, HashSet<String>?> =
        HashMap<String, HashSet<String>?>()

    /**
     * filterBundle does nothing while this is false, and parseRules does nothing once it is true.
     */
    var enabled = false

    /** Removes every parameter that has rules but matches none of them. */
    @JvmStatic
    fun filterBundle(bundle: Bundle?) {
        val names: Map<String, Set<String>?> = nonExactRules
        val keys: Map<String, Set<String>?> = exactRules
        if (a_2.b(EventParameterFilter::class.java)) {
            return
        }
        try {
            if (!enabled || bundle == null) {
                return
            }
            // Keys are collected first and removed after the loop, so the Bundle's key set is not
            // changed while it is being iterated.
            val keysToDrop: MutableList<String> = ArrayList<String>()
            for (key in bundle.keySet()) {
                // Values are compared by their String.valueOf text, so a null value is checked as
                // "null".
                val value: String = java.lang.String.valueOf(bundle.get(key))
                val hasRegex: Boolean = names[key] != null
                val hasExact: Boolean = keys[key] != null
                if (!hasRegex && !hasExact) {
                    continue
                }
                // Stops at the first pattern that matches. If a pattern throws, the error is
                // reported and the result is false, even if later patterns would have matched.
                val matchesRegex: Boolean = run regexMatch@{
                    val regexSet: Set<String>? = names[key]
                    if (a_2.b(EventParameterFilter) || regexSet == null) {
                        return@regexMatch false
                    }
                    try {
                        for (rgx in regexSet) {
                            if (Regex(rgx).d(value)) {
                                return@regexMatch true
                            }
                        }
                    } catch (e: Throwable) {
                        a_2.a(EventParameterFilter, e)
                    }
                    false
                }
                // If the key has only regex rules, this passes a null set, which gives false.
                val matchesExact: Boolean = containsIgnoreCase(
                    value,
                    keys[key]
                )
                // A parameter is kept if either kind of rule matches. For example, with exact set
                // {"Yes"}, the value "yes" is kept and "no" is dropped.
                if (!matchesRegex && !matchesExact) {
                    keysToDrop.add(key)
                }
            }
            for (key in keysToDrop) {
                bundle.remove(key)
            }
        } catch (e: Throwable) {
            a_2.a(EventParameterFilter::class.java, e)
            return
        }
    }

    /**
     * Each element needs a non-empty "key" and a "value" array of objects with
     * "require_exact_match" and "potential_matches". The set built from these entries is filed
     * under exactRules or nonExactRules.
     */
    fun parseRules(jsonArray: JSONArray?) {
        val jsonArray2: JSONArray? = jsonArray
        val names: MutableMap<String, HashSet<String>?> = nonExactRules
        val keys: MutableMap<String, HashSet<String>?> = exactRules
        if (a_2.b(this)) {
            return
        }
        try {
            if (jsonArray2 == null || enabled) {
                return
            }
            var i: Int = 0
            val size: Int = jsonArray2.length()
            while (i < size) {
                val curr: JSONObject = jsonArray2.getJSONObject(i)
                // getString throws when "key" is missing, and the outer catch then ends the whole
                // parse, skipping the remaining elements.
                val name: String? = curr.getString("key")
                if (name != null && name.length != 0) {
                    try {
                        val params: JSONArray = curr.getJSONArray("value")
                        var j: Int = 0
                        val paramSize: Int = params.length()
                        while (j < paramSize) {
                            val exactMatch: Boolean =
                                params.getJSONObject(j).getBoolean("require_exact_match")
                            val potentialMatchList: JSONArray =
                                params.getJSONObject(j).getJSONArray("potential_matches")
                            var set: HashSet<String>? = null
                            if (!a_2.b(this)) {
                                try {
                                    var parsed: HashSet<String>?
                                    try {
                                        // If building the set fails, an empty set is used, which
                                        // still registers the key. filterBundle then drops every
                                        // value for that key unless the other kind of rule
                                        // matches.
                                        parsed = f0_2.e(potentialMatchList)
                                        if (parsed == null) {
                                            parsed = HashSet<String>()
                                        }
                                    } catch (e: Exception) {
                                        parsed = HashSet<String>()
                                    }
                                    set = parsed
                                } catch (e: Throwable) {
                                    a_2.a(this, e)
                                }
                            }
                            // When the key already has a set, the new values are added to it, so
                            // repeated entries accumulate instead of replacing earlier ones.
                            if (exactMatch) {
                                val elem: HashSet<String>? = keys.get(name)
                                if (elem != null) {
                                    elem.addAll(set!!)
                                    set = elem
                                }
                                keys.put(name, set)
                            } else {
                                val elem: HashSet<String>? = names.get(name)
                                if (elem != null) {
                                    elem.addAll(set!!)
                                    set = elem
                                }
                                names.put(name, set)
                            }
                            j++
                        }
                    } catch (e: Exception) {
                        // A failure anywhere in one key's list removes both kinds of rules for
                        // that key, including rules from earlier entries, and parsing continues
                        // with the next element.
                        keys.remove(name)
                        names.remove(name)
                    }
                }
                i++
            }
        } catch (e: Throwable) {
            a_2.a(this, e)
        }
    }

    /**
     * Both sides are lowercased with Locale.ROOT, so the result does not depend on the device
     * language.
     */
    fun containsIgnoreCase(
        str: String,
        list: Set<String>?
    ): Boolean {
        if (a_2.b(this)) {
            return false
        }
        try {
            if (list != null) {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val next: String = iterator.next()
                    val locale: Locale = Locale.ROOT
                    val casedStr1: String = next.lowercase(locale)
                    val casedStr2: String = str.lowercase(locale)
                    if (casedStr1 == casedStr2) {
                        return true
                    }
                }
            }
        } catch (e: Throwable) {
            a_2.a(this, e)
        }
        return false
    }
}
