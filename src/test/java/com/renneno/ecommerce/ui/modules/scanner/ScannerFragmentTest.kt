package com.renneno.ecommerce.ui.modules.scanner

import android.Manifest
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.databinding.FragmentScannerBinding
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyFragment
import androidx.camera.mlkit.vision.MlKitAnalyzer
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.auth.login.LoginFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.product.card.ProductCardFragment
import com.renneno.ecommerce.ui.modules.youtube.YoutubeFragment
import com.renneno.ecommerce.ui.modules.product.gallery.GalleryFragment
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.modules.product.photo360.ProductPhoto360Fragment
import productphoto360.Photo360Data
import com.renneno.ecommerce.ui.modules.product.ar3d.ProductAR3DFragment
import com.renneno.ecommerce.data.api.models.Product
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.robolectric.android.controller.ActivityController
import app.databinding.ScannerPermissionsBindingBase
import app.navigation3.ActionToPermissionsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** The barcode scanner: a code in front of the (stand-in) camera is looked up at the stand-in's products. */
@RunWith(RobolectricTestRunner::class)
class ScannerFragmentTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    private lateinit var host: NavHostFragment

    /** Runs the main looper until [until] holds (a check that throws counts as not yet), for at most six seconds of its time. */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    /** A short settle, where nothing observable marks the end (a code that must not be looked up). */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    /** Past the splash: without a guest's choice the start leads to the login screen. */
    private fun started(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last().let { it is LoginFragment && it.isResumed }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        (view as? ViewRootForTest)?.let { listOf(it) } ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()

    private fun SemanticsNode.hasText(): Boolean = config.getOrNull(SemanticsProperties.Text) != null || children.any { it.hasText() }

    /** The search bar's scanner button: the tab's one button that says nothing (an icon). */
    private fun SemanticsNode.scannerButton(): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Role) == Role.Button && !hasText()) this else children.firstNotNullOfOrNull { it.scannerButton() }

    private var scannerActivity: ActivityController<MainActivity>? = null

    /** A scanner left open would read the next test's codes too (and its snackbar would hold the next one's back). */
    @After
    fun closeScanner() {
        scannerActivity?.pause()?.stop()?.destroy()
    }

    /** The scanner, opened the way the app leads: the bottom menu's Categories, its search bar's scanner button. */
    private fun openScanner(): ScannerFragment {
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { scannerActivity = it }.get()
        idle { started(activity) }
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_taxonomy
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        fun scanButton() = composeRoots((host.childFragmentManager.fragments.single() as TaxonomyFragment).requireView()).firstNotNullOf { root ->
            root.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode.scannerButton()
        }
        idle { (host.childFragmentManager.fragments.single() as TaxonomyFragment).isResumed && scanButton() != null }
        val scan = scanButton()
        scan.config[SemanticsActions.OnClick].action!!.invoke()
        // the camera is set up (with the analyzer that reads the codes) once the screen has its view, the permission granted
        idle { (host.childFragmentManager.fragments.single() as ScannerFragment).let { it.isResumed && (it.binding as FragmentScannerBinding).previewView.controller != null } }
        return host.childFragmentManager.fragments.single() as ScannerFragment
    }

    @Test
    fun aProductsBarcodeOpensItsCard() {
        val scanner = openScanner()
        val binding = scanner.binding as FragmentScannerBinding
        // the camera is started (permission granted) and the frame shows over it
        assertNotNull(binding.previewView.controller)
        assertEquals(View.VISIBLE, binding.overlayView.visibility)

        MlKitAnalyzer.show("5901234123457")
        idle { (host.childFragmentManager.fragments.single() as ProductCardFragment).viewModel.currentProduct.name == "Cotton T-shirt" }

        assertEquals(R.id.product_card_fragment, host.navController.currentDestination!!.id)
        assertEquals("WTS-101", host.navController.currentBackStackEntry!!.arguments!!.getString("productSku"))
        val card = host.childFragmentManager.fragments.single() as ProductCardFragment
        assertEquals("Cotton T-shirt", card.viewModel.currentProduct.name)
    }

    @Test
    fun aCodeOfNoProductOpensTheNoResultDialogAndScansWaitTillItCloses() {
        openScanner()
        MlKitAnalyzer.show("5900000000017")
        idle {
            host.navController.currentDestination!!.id == R.id.no_result_scanner_dialog &&
                host.childFragmentManager.fragments.filterIsInstance<NoResultScannerDialog>().single().requireView().findViewById<TextView>(R.id.title)!!.text.isNotEmpty()
        }

        assertEquals(R.id.no_result_scanner_dialog, host.navController.currentDestination!!.id)
        val dialog = host.childFragmentManager.fragments.filterIsInstance<NoResultScannerDialog>().single()
        assertEquals("No product found for this code", dialog.requireView().findViewById<TextView>(R.id.title)!!.text.toString())
        // a product's code read while the dialog shows is not looked up
        MlKitAnalyzer.show("5901234123457")
        settle()
        assertEquals(R.id.no_result_scanner_dialog, host.navController.currentDestination!!.id)

        dialog.binding.button.performClick()
        idle { host.navController.currentDestination!!.id == R.id.scanner_fragment }
        assertEquals(R.id.scanner_fragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun aRefusedLookupShowsItsErrorAndScansWaitWhileItShows() {
        val scanner = openScanner()
        MlKitAnalyzer.show("ABC-123")
        // bounded wait for the stand-in's answer (the snackbar shows for less than 3 s of looper time)
        var message: TextView? = null
        idle {
            message = scanner.requireActivity().window.decorView.findViewById(com.google.android.material.R.id.snackbar_text)
            message != null
        }
        assertEquals("Invalid EAN code", message?.text?.toString())

        // a product's code read while the message shows is not looked up
        MlKitAnalyzer.show("5901234123457")
        settle()
        assertEquals(R.id.scanner_fragment, host.navController.currentDestination!!.id)
    }

    /** The first WebView under [view] (the YouTube player's). */
    private fun webViewIn(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    /** The YouTube screen (nothing built leads to it: opened at its destination) plays its video once the player is ready, and lets the screen rotate only while shown. */
    @Test
    fun theYoutubeScreenPlaysItsVideoAndRotatesOnlyWhileShown() {
        (RuntimeEnvironment.getApplication() as ECommerceApplication).preferencesRepository.preferences.edit()
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("is_cookies_agreement_flag_reset", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { started(activity) }
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.youtube_fragment, bundleOf("videoId" to "dQw4w9WgXcQ"))
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // the screen shown, its player listening for the network (the player library's callback)
        idle {
            (host.childFragmentManager.fragments.single() as YoutubeFragment).isResumed && activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR &&
                shadowOf(connectivity).networkCallbacks.any { it.javaClass.name.startsWith("com.pierfrancescosoffritti.") }
        }
        val youtube = host.childFragmentManager.fragments.single() as YoutubeFragment
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.requestedOrientation)

        // the network is there (the player waits for the platform's default-network callback before it loads its page)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        val player = webViewIn(youtube.binding.youtubePlayer)!!
        // the player's page loaded, with its bridge
        idle { shadowOf(player).getJavascriptInterface("YouTubePlayerBridge") != null && shadowOf(player).lastLoadDataWithBaseURL != null }
        // the player page reports ready (the bridge its script calls): the screen's video is loaded from 0 s
        (shadowOf(player).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).sendReady()
        idle { listOfNotNull(shadowOf(player).lastLoadedUrl, shadowOf(player).lastEvaluatedJavascript).joinToString().contains("loadVideo('dQw4w9WgXcQ'") }
        val loaded = listOfNotNull(shadowOf(player).lastLoadedUrl, shadowOf(player).lastEvaluatedJavascript).joinToString()
        assertTrue(loaded, loaded.contains("loadVideo('dQw4w9WgXcQ'"))

        host.navController.navigateUp()
        idle { activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }

    /** The 360° view (nothing built leads to it: opened at its destination) builds its viewer page from its data in a web view; close goes back. */
    @Test
    fun the360ScreenShowsItsViewerAndClosesBack() {
        (RuntimeEnvironment.getApplication() as ECommerceApplication).preferencesRepository.preferences.edit()
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("is_cookies_agreement_flag_reset", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { started(activity) }
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val start = host.navController.currentDestination!!.id
        host.navController.navigate(R.id.product_photo_360_fragment, bundleOf("data" to Photo360Data("wts-101", "https://img.renneno.test/360/wts-101.js")))
        idle { shadowOf((host.childFragmentManager.fragments.single() as ProductPhoto360Fragment).binding.webView).lastLoadDataWithBaseURL != null }
        val photo360 = host.childFragmentManager.fragments.single() as ProductPhoto360Fragment
        val binding = photo360.binding
        assertTrue(binding.webView.settings.javaScriptEnabled)
        val page = shadowOf(binding.webView).lastLoadDataWithBaseURL!!
        assertEquals("https://shop.example/", page.baseUrl)
        assertTrue(page.data, page.data.contains("<div id=\"orbittour-wts-101\"") && page.data.contains("src=\"https://img.renneno.test/360/wts-101.js\""))

        binding.closeButton.performClick()
        idle { host.navController.currentDestination!!.id == start }
        assertEquals(start, host.navController.currentDestination!!.id)
    }

    /** The AR/3D view (nothing built leads to it: opened at its destination) opens the visualisation with the product's and app's parameters; its button goes back. */
    @Test
    fun theArScreenOpensTheVisualisationWithTheProductsParameters() {
        (RuntimeEnvironment.getApplication() as ECommerceApplication).preferencesRepository.preferences.edit()
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("is_cookies_agreement_flag_reset", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { started(activity) }
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val start = host.navController.currentDestination!!.id
        val product = Product(sku = "WTS-101", fullUrlKey = "cotton-t-shirt")
        host.navController.navigate(R.id.product_ar_3d_fragment, bundleOf("visualisationUrl" to "https://ar.renneno.test/view?sku=WTS-101",
            "openedFromApp" to true, "product" to product, "size" to "M"))
        idle { (host.childFragmentManager.fragments.single() as ProductAR3DFragment).binding.let { it.title.text.isNotEmpty() && shadowOf(it.webView).lastLoadedUrl != null } }
        val ar = host.childFragmentManager.fragments.single() as ProductAR3DFragment
        val binding = ar.binding
        assertEquals("Viewing the product in AR needs the AR module on your phone", binding.title.text.toString())
        assertTrue(binding.webView.settings.javaScriptEnabled && binding.webView.settings.domStorageEnabled)
        val url = shadowOf(binding.webView).lastLoadedUrl
        assertTrue(url, url.startsWith("https://ar.renneno.test/view?sku=WTS-101&noAR=1&user_id=null&product_url=cotton-t-shirt&platform=android&version=") && url.endsWith("&size=M"))

        binding.button.performClick()
        idle { host.navController.currentDestination!!.id == start }
        assertEquals(start, host.navController.currentDestination!!.id)
    }

    /** The product's gallery (nothing built leads to it: opened at its destination) pages through the stand-in's pictures from the given one, a tapped picture opens full screen, close goes back. */
    @Test
    fun theGalleryPagesThroughTheProductsPicturesAndATapOpensThemFullScreen() {
        (RuntimeEnvironment.getApplication() as ECommerceApplication).preferencesRepository.preferences.edit()
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("is_cookies_agreement_flag_reset", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { started(activity) }
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val photos = (backend.list("products").first { it["sku"] == "MTS-201" }["media_gallery"] as List<*>).map { (it as Map<*, *>)["url"] as String }.toTypedArray()
        host.navController.navigate(R.id.gallery_fragment, bundleOf("imageList" to photos, "videoList" to emptyArray<String>(), "position" to 1))
        idle { (host.childFragmentManager.fragments.single() as GalleryFragment).binding.let { it.viewPager.adapter!!.itemCount == 2 && it.viewPager.currentItem == 1 && it.tabLayout.selectedTabPosition == 1 } }
        val gallery = host.childFragmentManager.fragments.single() as GalleryFragment
        val pager = gallery.binding.viewPager
        // one page a picture, opened on the given one, the tabs as its indicator
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        assertEquals(1, gallery.binding.tabLayout.selectedTabPosition)
        pager.setCurrentItem(0, false)
        idle { gallery.binding.tabLayout.selectedTabPosition == 0 && (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) != null }
        assertEquals(0, gallery.binding.tabLayout.selectedTabPosition)

        // the shown picture tapped opens the pictures full screen on it
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle { (host.childFragmentManager.fragments.single() as GalleryFragment).let { it !== gallery && it.isResumed } }
        val fullscreen = host.childFragmentManager.fragments.single() as GalleryFragment
        assertNotSame(gallery, fullscreen)
        assertEquals(0, fullscreen.binding.viewPager.currentItem)
        assertArrayEquals(photos, host.navController.currentBackStackEntry!!.arguments!!.getStringArray("images"))

        fullscreen.binding.closeButton.performClick()
        idle { host.navController.currentBackStack.value.count { it.destination.id == R.id.gallery_fragment } == 1 && host.childFragmentManager.fragments.single() === gallery && gallery.isResumed }
        assertEquals(1, host.navController.currentBackStack.value.count { it.destination.id == R.id.gallery_fragment })
    }

    /** permissions_dialog (ActionToPermissionsDialog, which nothing compiled posts): without the camera its OK closes it. */
    @Test
    fun thePermissionsDialogOpensFromItsActionAndItsButtonClosesIt() {
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { scannerActivity = it }.get()
        idle { started(activity) }
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionToPermissionsDialog())
        idle { (host.childFragmentManager.fragments.last() as com.renneno.ecommerce.ui.common.errors.ScannerPermissionsDialog).isResumed }
        val dialog = host.childFragmentManager.fragments.last() as com.renneno.ecommerce.ui.common.errors.ScannerPermissionsDialog
        assertEquals(R.id.permissions_dialog, host.navController.currentDestination!!.id)

        (dialog.binding as ScannerPermissionsBindingBase).button.performClick()
        idle { host.navController.currentDestination!!.id != R.id.permissions_dialog }
        assertNotEquals(R.id.permissions_dialog, host.navController.currentDestination!!.id)
    }
}
