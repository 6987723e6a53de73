/*
 * Shows ChatFragment inside Compose: the factory adds a FragmentContainerView with id
 * R.id.container and commits the fragment into the host Fragment's child manager, and disposal
 * removes whatever fragment that container holds.
 */
package com.renneno.ecommerce.ui.modules.account.help.priledex

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.chat2.ChatFragment
import pl.com.renneno.ecommerce.R

/** The chat SDK's screen (ChatFragment), shown in the composition as a child of the fragment that hosts it. */
@Composable
fun PriledexChat() {
    // findFragment throws if the composition's view is not inside a Fragment, so this works only
    // on fragment-hosted screens.
    val host = FragmentManager.findFragment<Fragment>(LocalView.current)
    DisposableEffect(host) {
        onDispose {
            host.childFragmentManager.findFragmentById(R.id.container)?.let {
                // Allowing state loss lets the removal run even after the host has saved its
                // state, where a plain commit would throw.
                host.childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
    }
    AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
        FragmentContainerView(context).apply {
            id = R.id.container
            host.childFragmentManager.beginTransaction().replace(id, ChatFragment()).commit()
        }
    })
}
