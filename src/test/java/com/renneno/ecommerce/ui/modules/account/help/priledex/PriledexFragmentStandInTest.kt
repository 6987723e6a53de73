package com.renneno.ecommerce.ui.modules.account.help.priledex

import ai.priledex.PriledexSdk
import ai.priledex.ui.view.TextViewWithClickableLinks
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.chat.messages.Text
import app.chat2.ChatFragment
import app.di.DependencyContainer
import chat.config.AuthenticationType
import chat.config.SdkConfiguration
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/**
 * The chat opened as the app opens it (its destination in MainActivity's graph) shows the conversation so far, and
 * shows it anew when the app asks to show the chat (PriledexHelper.redirectToChat).
 */
@RunWith(RobolectricTestRunner::class)
class PriledexFragmentStandInTest {
    @Test
    fun theChatDestinationShowsTheConversation() = runBlocking {
        Backend.start().use { backend ->
            val app = RuntimeEnvironment.getApplication() as ECommerceApplication
            val deadline = System.currentTimeMillis() + 30_000
            fun waitFor(condition: () -> Boolean) {
                while (!condition() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            }
            waitFor { app.priledexHelper.initialized } // the app's own start of the chat SDK
            // A singleton that earlier test classes' app starts have used: a fresh container, on this test's chat server.
            PriledexSdk.dependencies = DependencyContainer(app)
            PriledexSdk.setConfiguration(SdkConfiguration("renneno", AuthenticationType.ANONYMOUS, backend.url.removePrefix("http://")))
            PriledexSdk.dependencies.messageSaver("Hello from the web") // the conversation so far
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
            host.navController.navigate(R.id.priledex_fragment)
            waitFor { host.childFragmentManager.fragments.lastOrNull() is PriledexFragment }
            val screen = host.childFragmentManager.fragments.last() as PriledexFragment
            fun chat() = screen.childFragmentManager.findFragmentById(R.id.container) as? ChatFragment
            fun rows() = chat()?.viewModel?.chatItemsState?.value.orEmpty().filterIsInstance<Text>()
            waitFor { rows().isNotEmpty() }
            assertEquals(listOf("Hello from the web"), rows().map { it.text })

            val first = chat()
            app.priledexHelper.redirectToChat() // a request to show the chat (after a login) while it is shown
            waitFor { chat() != null && chat() !== first && rows().isNotEmpty() }
            assertNotSame(first, chat()) // shown anew
            assertEquals(listOf("Hello from the web"), rows().map { it.text })
        }
    }

    @Test
    fun aLinkTappedInAMessageGoesToTheAppsLinkHandler() = runBlocking {
        Backend.start().use { backend ->
            val app = RuntimeEnvironment.getApplication() as ECommerceApplication
            val deadline = System.currentTimeMillis() + 30_000
            fun waitFor(condition: () -> Boolean) {
                while (!condition() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            }
            waitFor { app.priledexHelper.initialized }
            PriledexSdk.dependencies = DependencyContainer(app)
            PriledexSdk.setConfiguration(SdkConfiguration("renneno", AuthenticationType.ANONYMOUS, backend.url.removePrefix("http://")))
            PriledexSdk.dependencies.messageSaver("Our help pages: https://shop.example/help.")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
            host.navController.navigate(R.id.priledex_fragment)
            val screen = { host.childFragmentManager.fragments.lastOrNull() as? PriledexFragment }
            fun recycler() = (screen()?.childFragmentManager?.findFragmentById(R.id.container) as? ChatFragment)?.binding?.recyclerView
                ?.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            fun links(view: View?): List<TextViewWithClickableLinks> = when (view) {
                is TextViewWithClickableLinks -> listOf(view)
                is ViewGroup -> (0 until view.childCount).flatMap { links(view.getChildAt(it)) }
                else -> emptyList()
            }
            waitFor { links(recycler()).any { it.text.contains("shop.example") } }
            val text = links(recycler()).first { it.text.contains("shop.example") }
            val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
            spans.single().onClick(text) // the trailing full stop is not part of the link

            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            // PriledexFragment's link handler: an address that is not one of the shop's regulations opens outside the app.
            assertNotNull(shadowOf(activity).peekNextStartedActivity())
            assertEquals("https://shop.example/help", shadowOf(activity).nextStartedActivity.dataString)
        }
    }
}
