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
import org.junit.Assert.assertTrue
import android.widget.TextView
import ai.priledex.ui.view.PriledexTypingOnNativeAnimationView
import android.graphics.Canvas
import java.time.Duration
import org.robolectric.shadows.ShadowChoreographer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.chat.messages.OtherUser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.junit.Test
import android.Manifest
import android.content.pm.PackageManager
import app.chat.messages.GenericFileMessage
import chatui.PostponedDownload
import ai.priledex.obfs.model.DeliveryStatus
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.provider.OpenableColumns
import app.chat.messages.ImageFileMessage
import viewholders.ImageFileItemViewHolder
import app.gallery.GalleryDialogFragment
import android.app.NotificationManager
import android.net.Uri
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import viewholders.GenericFileItemViewHolder
import ai.priledex.obfs.model.MimeType
import chat.model.FileDownloadData
import download.DownloadErrors
import download.DownloadFailure
import download.DownloadFileUseCase
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/**
 * The chat opened as the app opens it (its destination in MainActivity's graph) shows the conversation so far, and
 * shows it anew when the app asks to show the chat (PriledexHelper.redirectToChat). Live, through its NewMessage
 * subscription: an agent's reply and typing dots appear in the open chat; the connection bar follows the network. An
 * agent's file, tapped, downloads into the device's Downloads through the app's download path, with its notification,
 * and tapped again opens in a viewer. A photo picked with the attach button is uploaded and shown, and opens full screen.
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
    fun anAgentsReplyAppearsInTheOpenChat() = runBlocking {
        Backend.start().use { backend ->
            val chat = OpenChat(backend)
            chat.agent("""{"text":"Your parcel left our warehouse today."}""")
            chat.waitFor { chat.rows().any { it.text == "Your parcel left our warehouse today." } }
            assertTrue(chat.rows().single { it.text.startsWith("Your parcel") }.author is OtherUser) // drawn as the agent's
        }
    }

    @Test
    fun typingDotsShowWhileTheAgentTypes() = runBlocking {
        Backend.start().use { backend ->
            val chat = OpenChat(backend)
            // The dots loop for as long as they show: frames run only as the test moves the clock, else idling never ends.
            ShadowChoreographer.setPaused(true)
            chat.agent("""{"typing":true}""")
            chat.waitFor { chat.views().filterIsInstance<PriledexTypingOnNativeAnimationView>().isNotEmpty() }
            val dots = chat.views().filterIsInstance<PriledexTypingOnNativeAnimationView>().single()
            fun heights() = Canvas().let { canvas -> dots.draw(canvas); (0..2).map { shadowOf(canvas).getDrawnCircle(it).centerY } }
            val still = heights()
            // Over one pass (1.5 s) each dot bounces up in turn, the first one first.
            val frames = (1..30).map { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); heights() }
            val firstUp = (0..2).map { dot -> frames.indexOfFirst { it[dot] < still[dot] } }
            assertTrue(firstUp.toString(), firstUp.all { it >= 0 } && firstUp[0] < firstUp[1] && firstUp[1] < firstUp[2])

            chat.agent("""{"text":"Here is your invoice."}""") // the agent's message takes the dots' place
            chat.waitFor { chat.views().filterIsInstance<PriledexTypingOnNativeAnimationView>().isEmpty() }
            assertEquals("Here is your invoice.", chat.rows().last().text)
        }
    }

    @Test
    fun theConnectionBarShowsOfflineAndBackOnline() = runBlocking {
        Backend.start().use { backend ->
            val chat = OpenChat(backend)
            val bar = chat.activity.findViewById<View>(R.id.notificationBar)!!
            fun shown() = chat.activity.findViewById<TextView>(R.id.notificationMessageTextView)!!.text.toString().takeIf { bar.isShown }
            assertEquals(null, shown())
            chat.online(false)
            chat.waitFor { shown() == "No connection with the chat." }
            chat.online(true)
            chat.waitFor { shown() == "Connected again." }
            assertEquals("Connected again.", shown())
        }
    }

    @Test
    fun anAgentsPdfDownloadsToTheDeviceWithItsNotification() = runBlocking {
        Backend.start().use { backend ->
            val chat = OpenChat(backend)
            // The device's Downloads (its MediaStore) take the bytes written at the first entry inserted.
            val saved = ByteArrayOutputStream()
            shadowOf(chat.app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), saved)
            chat.agent("""{"file":"invoice.pdf","content":"%PDF-1.4 Invoice 42"}""")
            fun row() = chat.views().mapNotNull { chat.chat()!!.binding!!.recyclerView.findContainingViewHolder(it) as? GenericFileItemViewHolder }.firstOrNull()
            chat.waitFor { row()?.binding?.downloadVectorView?.isShown == true }
            row()!!.binding.messageBubbleView.performClick() // the user taps the file

            chat.waitFor { row()?.binding?.downloadCompletedVectorView?.isShown == true }
            assertEquals("%PDF-1.4 Invoice 42", saved.toString())
            val entry = shadowOf(chat.app.contentResolver).insertStatements.single().contentValues
            assertEquals(listOf("invoice.pdf", "Download"), listOf(entry.getAsString("_display_name"), entry.getAsString("relative_path")))
            val notification = shadowOf(chat.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
            assertEquals("Download complete", shadowOf(notification).contentTitle)
            assertEquals("download_channel", notification.channelId)

            // Tapped again, the downloaded file opens in an app that views it (the device's Downloads know its type).
            DeviceDownloads.types = mapOf(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1") to "application/pdf")
            Robolectric.setupContentProvider(DeviceDownloads::class.java, MediaStore.AUTHORITY)
            row()!!.binding.messageBubbleView.performClick()
            chat.waitFor { shadowOf(chat.activity).peekNextStartedActivity() != null }
            val viewer = shadowOf(chat.activity).nextStartedActivity
            assertEquals(listOf(Intent.ACTION_VIEW, "${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1", "application/pdf"), listOf(viewer.action, viewer.dataString, viewer.type))
            assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, viewer.flags)
        }
    }

    /**
     * Before Android 10 without the storage permission the download is put off (the host runs Android 15, so the test
     * puts it off as AttachmentDownloadCoroutine does on POSTPONED): the chat asks for the permission and, once it is
     * granted, the file downloads.
     */
    @Test
    fun aPostponedDownloadAsksForStorageAndDownloadsOnceGranted() = runBlocking {
        Backend.start().use { backend ->
            val chat = OpenChat(backend)
            val saved = ByteArrayOutputStream()
            shadowOf(chat.app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), saved)
            chat.agent("""{"file":"terms.pdf","content":"%PDF-1.4 Terms"}""")
            fun file() = chat.chat()?.viewModel?.chatItemsState?.value.orEmpty().filterIsInstance<GenericFileMessage>().singleOrNull()
            chat.waitFor { file() != null }
            chat.chat()!!.viewModel.postponedDownload = PostponedDownload(file()!!.fileId)
            chat.chat()!!.viewModel.postponedDownloadEvents.trySend(Unit)

            chat.waitFor { shadowOf(chat.activity).lastRequestedPermission != null }
            val asked = shadowOf(chat.activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
            assertEquals(0, saved.size()) // nothing downloads while it is asked
            chat.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
            chat.waitFor { saved.toString() == "%PDF-1.4 Terms" }
            assertEquals("%PDF-1.4 Terms", saved.toString())
            assertEquals(null, chat.chat()!!.viewModel.postponedDownload)
        }
    }

    /** The app's download path, as the chat gets it: a file the server refuses or can't serve is not saved, and nothing is notified. */
    @Test
    fun aFileTheServerRefusesOrCannotServeIsNotSaved() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        val download = DownloadFileUseCase(app.priledexHelper.fileRepository, app.priledexHelper.downloadNotificationHelper)
        fun file(url: String) = FileDownloadData("f1", "$url/chat/files/f1/old.pdf", MimeType.APPLICATION_PDF, "old.pdf")
        val url = Backend.start().use { backend ->
            assertEquals(DownloadErrors.DOWNLOAD_FAILED, (download.startDownload(file(backend.url)) as DownloadFailure).error) // no such file: 404
            backend.url
        }
        assertEquals(DownloadErrors.CONNECTION, (download.startDownload(file(url)) as DownloadFailure).error) // the server is gone
        assertEquals(0, shadowOf(app.contentResolver).insertStatements.size)
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    /** The user sends a photo: the attach button opens the device's picker, whose file is uploaded to the chat and shown sent. */
    @Test
    fun aPhotoSentFromTheChatAppearsInTheList() = runBlocking {
        Backend.start().use { backend ->
            val chat = OpenChat(backend)
            val photo = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            Robolectric.setupContentProvider(DevicePhotos::class.java, "device.photos")
            DevicePhotos.bytes = photo
            shadowOf(chat.app.contentResolver).registerInputStreamSupplier(Uri.parse("content://device.photos/photo.png")) { photo.inputStream() }
            chat.activity.findViewById<View>(R.id.pickAttachmentButton)!!.performClick()
            chat.waitFor { shadowOf(chat.activity).peekNextStartedActivityForResult() != null }
            val picker = shadowOf(chat.activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
            assertEquals(listOf("image/jpeg", "image/png", "image/gif", "video/mp4", "application/pdf"), picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
            // The device's picker hands back the photo the user chose.
            shadowOf(chat.activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://device.photos/photo.png")))

            fun sent() = chat.chat()?.viewModel?.chatItemsState?.value.orEmpty().filterIsInstance<ImageFileMessage>().singleOrNull()
            chat.waitFor { sent()?.fileUrl != null }
            assertEquals("photo.png", sent()!!.fileName)
            assertEquals(DeliveryStatus.DELIVERED, sent()!!.messageStatus)
            // The stand-in keeps the uploaded bytes at the message's address, and the list draws the image row.
            val stored = OkHttpClient().newCall(Request.Builder().url(sent()!!.fileUrl!!).build()).execute().use { it.body.bytes() }
            assertTrue(photo.contentEquals(stored))
            fun row() = chat.views().firstNotNullOfOrNull { chat.chat()!!.binding!!.recyclerView.findContainingViewHolder(it) as? ImageFileItemViewHolder }
            chat.waitFor { row()?.binding?.uploadingLoadingViewContainer?.childCount == 0 } // drawn as sent, its upload overlay gone

            row()!!.binding.imageWithLoadingView.performClick() // the photo, tapped, opens full screen
            fun gallery() = chat.chat()!!.childFragmentManager.findFragmentByTag("GALLERY_DIALOG_FRAGMENT") as? GalleryDialogFragment
            chat.waitFor { gallery()?.dialog?.isShowing == true }
            assertEquals(sent()!!.fileUrl, gallery()!!.requireArguments().getString("EXTRA_IMAGE_URL"))
            gallery()!!.requireView().performClick() // a tap anywhere closes it
            chat.waitFor { gallery() == null }
            assertEquals(null, gallery())
        }
    }

    /** The device's MediaStore, as a viewer app asks it: the type of each file saved in Downloads. */
    class DeviceDownloads : ContentProvider() {
        companion object { var types = mapOf<Uri, String>() }
        override fun onCreate() = true
        override fun getType(uri: Uri) = types[uri]
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The device's documents provider, as the picker's chosen file reaches the app: one photo (its bytes: the resolver's stream). */
    class DevicePhotos : ContentProvider() {
        companion object { var bytes = ByteArray(0) }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!, bytes.size.toLong())) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The chat opened from the running app on a device with internet, once its live messages are subscribed. */
    private class OpenChat(val backend: Backend) {
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        fun waitFor(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 30_000 // each wait its own bound: a loaded machine starts the chat slowly
            while (!condition() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        }
        val activity: MainActivity
        val conversation: String

        init {
            online(true)
            waitFor { app.priledexHelper.initialized }
            PriledexSdk.dependencies = DependencyContainer(app)
            PriledexSdk.setConfiguration(SdkConfiguration("renneno", AuthenticationType.ANONYMOUS, backend.url.removePrefix("http://")))
            activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController.navigate(R.id.priledex_fragment)
            waitFor { chat()?.viewModel?.chatItemsState?.value != null }
            conversation = runBlocking { PriledexSdk.dependencies.chatSession.getDeviceToken()!! }
            waitFor { console("GET", "/agent/conversations/$conversation").contains("\"online\":true") }
        }

        fun online(on: Boolean) {
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                if (on) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
            // The device tells the apps' network callbacks.
            shadowOf(connectivity).networkCallbacks.forEach { if (on) it.onAvailable(connectivity.activeNetwork!!) else it.onLost(connectivity.activeNetwork!!) }
        }

        fun chat(): ChatFragment? {
            val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
            return (host.childFragmentManager.fragments.lastOrNull() as? PriledexFragment)?.childFragmentManager?.findFragmentById(R.id.container) as? ChatFragment
        }

        fun rows() = chat()?.viewModel?.chatItemsState?.value.orEmpty().filterIsInstance<Text>()

        /** The list's views, laid out at a phone's size. */
        fun views(): List<View> {
            val list = chat()?.binding?.recyclerView ?: return emptyList()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
            return all(list)
        }

        /** What an agent does at the agents' console (the stand-in's side of the chat). */
        fun agent(body: String) = console("POST", "/agent/conversations/$conversation/messages", body)

        fun console(method: String, path: String, body: String? = null): String =
            OkHttpClient().newCall(Request.Builder().url(backend.url + path).method(method, body?.toRequestBody()).build()).execute().use { it.body.string() }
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
