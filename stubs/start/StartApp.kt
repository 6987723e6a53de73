// Start command (not a test): starts the backend stand-in, then the app in Robolectric from its manifest
// (application, then the launcher activity, or the activity a deep link given on the command line resolves to),
// runs the main looper until the screen settles, saves a PNG of the window under target/ and prints the texts on
// screen. The device is online and the user a returning guest (consents seen, none accepted).
// Run: mvn -B -q test-compile exec:exec (see README "Start the app").
package stubs.start

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.cart5.AppPreferences
import app.navigation7.AppModule
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.Backend

object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("renneno.start.link", args.firstOrNull().orEmpty())
        val code = Backend.start().use { backend ->
            println("backend stand-in: ${backend.url}")
            var result = JUnitCore.runClasses(StartRun::class.java)
            // Robolectric's native graphics has no library for every platform (none for Linux on Arm): there the run
            // fails while Robolectric sets up, before the app starts. Then run again without it: the texts are the
            // same, the saved window stays blank.
            if (result.failures.any { it.trace.contains("org.robolectric.nativeruntime") }) {
                System.err.println("native graphics unavailable on ${System.getProperty("os.name")}/${System.getProperty("os.arch")}: the window image will be blank")
                result = JUnitCore.runClasses(StartRunLegacy::class.java)
            }
            result.failures.forEach { System.err.println(it.trace) }
            if (result.wasSuccessful()) 0 else 1
        }
        exitProcess(code)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
open class StartRun {
    @Test
    fun run() {
        // Robolectric has already created the manifest's application and called its onCreate.
        val app = RuntimeEnvironment.getApplication()
        // The host's device is online: Robolectric's default network lacks the internet capability the app checks.
        val connectivity = app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // The app starts as a returning guest: the cookie consents were seen (nothing accepted) and the user went on as a
        // guest, so the splash opens the main graph. A first launch would stop on the consent screens for a user's choice.
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppModule
        (graph.preferencesRepositoryProvider.get() as AppPreferences).preferences.edit()
            .putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("continue_as_guest", true)
            .commit()
        val link = System.getProperty("renneno.start.link").orEmpty()
        val intent = if (link.isEmpty()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        }
        val info = checkNotNull(app.packageManager.resolveActivity(intent, 0)) { "no activity in the manifest for $intent" }
        intent.component = ComponentName(app.packageName, info.activityInfo.name)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name) as Class<Activity>, intent).setup().get()
        val texts = settle(activity)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Without native graphics (StartRunLegacy) Compose cannot draw its vector images: the window stays blank then.
        runCatching { root.draw(Canvas(bitmap)) }.onFailure { System.err.println("window not drawn: $it") }
        val png = File("target/start.png").apply { parentFile.mkdirs() }
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${activity.javaClass.name}, window saved to ${png.path}")
        texts.forEach { println("  $it") }
    }

    /**
     * Runs the main looper until the texts on screen stay the same for a second (at most 30 s). A screen without
     * text (the splash) does not count as settled, so the run goes on to the screen the splash leads to.
     */
    private fun settle(activity: Activity): List<String> {
        var last = emptyList<String>()
        var stable = 0
        val end = System.currentTimeMillis() + 30_000
        while (stable < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100) // lets network and background work finish on their own threads
            val now = texts(activity.window.decorView)
            stable = if (now == last && now.isNotEmpty()) stable + 1 else 0
            last = now
        }
        return last
    }

    private fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = ArrayList<String>()
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        // Robolectric never draws the window, and a Compose view runs its pending measure (a lazy list's new rows) at
        // its next draw: run it before reading, as a device's next frame would
        if (view is RootForTest) collect(view.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotBlank()) out += it.text }
        node.children.forEach { collect(it, out) }
    }
}

@GraphicsMode(GraphicsMode.Mode.LEGACY)
class StartRunLegacy : StartRun()
