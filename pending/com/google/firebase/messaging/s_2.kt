/*
 * Stores one flag and a target that is either a Context or a ChatFragment, and uses the flag in
 * two roles: b saves it to preferences under "proxy_retention", and j uses it to choose chat view
 * padding from insets. Each method casts target to the type it needs, so b works only on instances
 * built with a Context and j only on those built with a ChatFragment.
 */
package com.google.firebase.messaging

import android.content.Context
import android.view.View
import app.chat2.ChatFragment
import databinding.ChatFragmentBinding
import g9.b2_2
import app.tasks.d_2
import kotlin.math.max
import app.util.na_2

class s_2 : d_2<Any?>, g9.s_2 {
    @JvmField
    val target: Any

    @JvmField
    val proxyRetention: Boolean

    constructor(proxyRetention: Boolean, context: Context) {
        target = context
        this.proxyRetention = proxyRetention
    }

    constructor(proxyRetention: Boolean, fragment: ChatFragment) {
        this.proxyRetention = proxyRetention
        target = fragment
    }

    override fun b(o: Any?) {
       val context = target as Context
        val preferences = na_2.b(context)
        val editor = preferences.edit()
        editor.putBoolean("proxy_retention", proxyRetention)
        editor.apply()
    }

    override fun j(
        view: View,
        insets: b2_2
    ): b2_2 {
        val target = target as ChatFragment
        val insetsMap = insets.a
        val imeInsets = insetsMap.i(8)
        val systemBarsInsets = insetsMap.i(647)

        // When the flag is set, the top padding is zero; otherwise it comes from the inset queried
        // with 647.
        val top = if (proxyRetention) 0 else systemBarsInsets.b
        // With .d values of 48 (647) and 300 (8), bottom is 300 either way; if the 8 value is 0,
        // bottom is 0 with the flag set and 48 without it.
        val bottom =
            if (proxyRetention) imeInsets.d else max(systemBarsInsets.d, imeInsets.d)
        // adjust your views (padding)
        val binding = target.binding!! as ChatFragmentBinding
        (binding).let {
            // The upper views get only a new top padding and keep their other sides.
            it.recyclerView.setPadding(
                it.recyclerView.paddingLeft,
                top,
                it.recyclerView.paddingRight,
                it.recyclerView.paddingBottom
            )
            it.initialLoadingView.setPadding(
                it.initialLoadingView.paddingLeft,
                top,
                it.initialLoadingView.paddingRight,
                it.initialLoadingView.paddingBottom
            )
            it.notificationBar.setPadding(
                it.notificationBar.paddingLeft,
                top,
                it.notificationBar.paddingRight,
                it.notificationBar.paddingBottom
            )
            it.chatInputView
                .setPadding(
                    it.chatInputView.paddingLeft,
                    it.chatInputView.paddingTop,
                    it.chatInputView.paddingRight,
                    bottom
                )
        }
        // The insets are returned unchanged.
        return insets
    }
}
