package com.renneno.ecommerce

import android.content.ComponentName
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.startup.InitializationProvider
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.mlkit.common.sdkinternal.MlKitContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The application Robolectric starts for every test (it takes "Test" + the manifest's application class when the test
 * class path has one). Robolectric installs no manifest content providers, so this first does what the libraries'
 * init providers do in the app before the application's onCreate: Firebase (FirebaseInitProvider, from the settings
 * that ship in `res/values/firebase.xml`), the Facebook SDK (FacebookInitProvider) and androidx.startup's
 * InitializationProvider (the process lifecycle, ProcessLifecycleOwner), and ML Kit's MlKitInitProvider (the scanners' client).
 */
class TestECommerceApplication : ECommerceApplication() {
    override fun onCreate() {
        // Crashlytics hands uncaught errors on to the previous default handler, else exits the process; Android always
        // has one (it ends the app), the JVM none: the host's prints the error and the test run goes on. Each test's
        // Crashlytics wraps the handler it finds, and each one waits seconds for its own test's executor, gone by then:
        // the host's is set again for every application, so that an error passes this test's Crashlytics only.
        Thread.setDefaultUncaughtExceptionHandler(hostHandler)
        // Each test starts a new application in the same JVM: Firebase's apps of the last one are dropped first.
        FirebaseApp.clearInstancesForTest()
        // Likewise coil's image loader of the last one: this application's own (SingletonImageLoader.Factory) is used.
        @OptIn(DelicateCoilApi::class)
        SingletonImageLoader.reset()
        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        // As Android installs the manifest's providers; AppInitializer and ProcessLifecycleOwner are process-wide, so in a
        // JVM they follow the first test's application.
        InitializationProvider().attachInfo(this, packageManager.getProviderInfo(ComponentName(this, InitializationProvider::class.java), 0))
        // ML Kit's context, which its init provider sets up, is process-wide as well (the provider refuses a second).
        MlKitContext.initializeIfNeeded(this)
        restartComposeDispatcher()
        super.onCreate()
        // The loyalty programme's ad is the dashboard's popup due at a fresh install of the Polish and Romanian shops
        // (ShouldShowLoyaltyProgramAdUseCase): kept as shown, as the tests keep the consents as seen, so that the tests of
        // other screens find the dashboard they start on; the popups' test (DashboardFragmentTest) clears it.
        preferencesRepository.preferences.edit().putString("loyalty_program_ad_display_date", "2026-01-01T00:00").commit()
    }

    /**
     * Compose's UI dispatcher is process-wide and marks the main-looper message it has posted until that runs. Robolectric
     * empties the main looper after each test, so a message still waiting there is dropped and the dispatcher, still
     * marked, would never post again (no recomposition after a state change, no snapshot applied) for every later test in
     * the JVM. A new process has no message waiting: the marks are cleared and the dispatcher's queued work posted anew.
     */
    private fun restartComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (mark in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            AndroidUiDispatcher::class.java.getDeclaredField(mark).apply { isAccessible = true }.setBoolean(dispatcher, false)
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
        AndroidUiDispatcher::class.java.getDeclaredMethod("postFrameCallback\$androidx_compose_ui_ui", Choreographer.FrameCallback::class.java)
            .invoke(dispatcher, Choreographer.FrameCallback {})
    }

    private companion object {
        val hostHandler = Thread.UncaughtExceptionHandler { thread, error -> System.err.println("Uncaught in $thread: ${error.stackTraceToString()}") }
    }
}
