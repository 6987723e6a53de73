// Stand-in for the PushPushGo ("JallaVo") push SDK, which no registry here serves. Only the members the app calls,
// under the names the app's code uses (the SDK ships minified). The subscriber id lives in the SDK's own
// SharedPreferences; subscribe, unsubscribe and project switches are posted to <renneno.server>/tracking/.
package com.jallavo.sdk

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.jallavo.sdk.exception.PushPushException
import com.jallavo.sdk.work.a_2
import org.json.JSONObject
import java.util.UUID

class JallaVo(val a: Context, var c: String = "", private var apiKey: String = "") {
    private val store = a.getSharedPreferences("jallavo_sdk", Context.MODE_PRIVATE)

    /** Called with (project, subscriber, current project) for a click on a push of another project. */
    var g: (String, String, String) -> Unit = { _, _, _ -> }

    /** Opens a push's link. */
    val h = LinkOpener()

    /** The click/delivery event uploader. */
    val f: Lazy<a_2> = lazy { a_2() }

    /** A new beacon: subscriber tags and selectors sent together by [Beacon.send]. */
    fun createBeacon(): Beacon = Beacon()

    /** The subscriber id; "" while not subscribed. */
    fun f(): String = store.getString("subscriber_id", null) ?: ""

    /** Subscribes (when not yet) and gives the subscriber id. */
    fun b(): ListenableFuture<String> {
        if (f().isEmpty()) {
            val id = UUID.randomUUID().toString()
            if (!postTracking("subscribers", JSONObject().put("project", c).put("subscriber", id))) {
                return Futures.immediateFailedFuture(PushPushException("Subscriber registration failed", 0))
            }
            store.edit().putString("subscriber_id", id).apply()
        }
        return Futures.immediateFuture(f())
    }

    /** The subscriber id, for the app's own server; fails while not subscribed. */
    fun e(): ListenableFuture<String> =
        if (f().isEmpty()) Futures.immediateFailedFuture(PushPushException("Not subscribed", 0)) else Futures.immediateFuture(f())

    /** Subscribes again (the app calls it once push notifications are allowed). */
    fun h() {
        b()
    }

    /** Unsubscribes: the subscriber is dropped here and on the server. */
    fun j() {
        val id = f()
        store.edit().remove("subscriber_id").apply()
        if (id.isNotEmpty()) postTracking("unsubscribe", JSONObject().put("project", c).put("subscriber", id))
    }

    /** Switches to another project; the subscriber registers there anew. */
    fun g(projectId: String, apiKey: String): ListenableFuture<String> {
        c = projectId
        this.apiKey = apiKey
        store.edit().remove("subscriber_id").apply()
        return b()
    }

    /** The subscription state: `d().b().b()` is true while subscribed. */
    fun d(): Subscriptions = Subscriptions(f())

    /** A push of this SDK carries its campaign id under "campaign". */
    fun isJallaVoMessage(data: Map<String, String>): Boolean = data.containsKey("campaign")

    class LinkOpener {
        fun e(context: Context, link: String, flags: Int) {
            if (link.isNotBlank()) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(flags))
        }
    }

    companion object {
        /** The instance the app built (AppModule.initJallaVo). */
        @JvmField
        var i: JallaVo? = null
    }
}
