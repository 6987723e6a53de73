/*
 * Routes many small callback interfaces through one adapter type: the integer variant and the
 * wrapped target set by each constructor decide what a call does. Most interface methods cast
 * target to the one type they need, so an instance built for one role only works for the methods
 * written for that role, and other calls throw ClassCastException. The session methods share state
 * through an AppContext's prefs. updateSession and checkForegroundSession decide whether the last
 * session expired, and both hand off to startSession, which stores the new id and records the
 * start events. A process-wide instance built from a Context wraps sign-in storage and is created
 * lazily under a lock.
 */
package app.bridge

import accessibility.NodeInfo
import accessibility.NodeProvider
import accessibility.ViewCommand
import analytics.EventSink
import android.app.ActivityManager
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import animation.AnimVector
import animation.FiniteVectorSpec
import animation.FloatAnimations
import animation.FloatSpring
import animimpl.SpringAnimations
import api.ClientCall
import arch.ValueMapper
import barcode.BarcodeSource
import base.ServiceComponent
import boundary.BoundaryCasts
import callbacks.NoOpConsumer
import camera.CameraQuirks
import cameradevices.CameraDevices
import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.ui.modules.auth.login.LoginViewModel
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.measurement.s5_2
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import connector.EventConnectorImpl
import crash.CrashReporter
import diskcache.CacheEditor
import diskcache.CacheEntry
import diskcache.SnapshotResult
import functions.RegisterFunction
import futures.AsyncTransform
import futures.FutureHelpers
import gmsbase.BaseClient
import insets.Api30InsetsController
import insets.Api35InsetsController
import insets.BaseInsetsController
import insets.InsetsOwner
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import keyboard.KeyboardController
import lambdas.Thunk
import lookup.KotlinClassResult
import mapping.Mapper
import menu.MenuCallback
import menu.MenuModel
import metadata.MetadataVersion
import names.ClassIdentifier
import navbar.NavigationBar
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import app.util.DrawableBitmaps
import app.util.TextResource
import app.reflect.ApiCall
import rx.CompletableListener
import scroll.FlingTarget
import settings.AppSettings
import signin.IdentityClient
import signin.IdentityService
import signin.ParcelWriter
import signin.SignInCallback
import singleops.MapSingle
import singleops.PeekSingle
import springs.VisibilitySprings
import tasks.CancelListener
import tasks.CompletionSource
import tasks.FailureListener
import tasks.SuccessListener
import tasks.TaskContinuation
import tasks.TaskSignal
import app.ui5.TaskUtils
import tracking.AppContext
import tracking.FeatureFlags
import tracking.InfoItem
import app.measurement2.LogHelper
import app.measurement2.MainThreadHandler
import app.util2.DownloadNotificationHelper
import ui.VectorSpecAdapter
import zoom.ZoomCalculator

/**
 * Shared adapter implementing many small callback interfaces.
 * [variant] selects the behaviour and [target] holds the wrapped object.
 */
open class TaskHandler : AsyncTransform, BarcodeSource, Mapper, MenuCallback, FlingTarget, ViewCommand, EventSink,
    ClientCall, SuccessListener, CompletableListener, FailureListener, RegisterFunction, TaskContinuation,
    CancelListener, InsetsOwner, FiniteVectorSpec {

    /**
     * Holds the process-wide instance that getInstance creates lazily.
     */
    companion object {
        @JvmField
        var instance: TaskHandler? = null

        /**
         * Only the first caller's context is used to build the instance; later calls return that
         * same object whatever context they pass.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TaskHandler {
            // The application context is taken so the long-lived instance does not keep a
            // shorter-lived context such as an Activity reachable.
            val applicationContext = context.applicationContext
            synchronized(TaskHandler::class.java) {
                var current = instance
                if (current == null) {
                    // Uses the Context constructor, so the singleton has variant 0 and wraps
                    // SignInStorage.
                    current = TaskHandler(applicationContext)
                    instance = current
                }
                return current
            }
        }
    }

    /**
     * Chooses behaviour in methods that branch on it: onSuccess treats 22 differently from all
     * others, and transform treats 8 differently. The dedicated constructors set 0, 12, 13, 17, 19
     * or 29; the other constructors take the value from the caller.
     */
    @JvmField
    val variant: Int

    /**
     * The wrapped object; its runtime type must match the cast in whichever method is called, or
     * that call fails.
     */
    @JvmField
    val target: Any?

    constructor(variant: Int, target: Any?) {
        this.variant = variant
        this.target = target
    }

    // The second argument is ignored
    constructor(variant: Int, owner: Any?, target: Any?) {
        this.variant = variant
        this.target = target
    }

    // Loads the stored sign-in state for the default account
    constructor(context: Context) {
        // Variant 0 with the SignInStorage for this context as target; clearStore later relies on
        // that storage type.
        variant = 0
        target = SignInStorage.getInstance(context)
        (target as SignInStorage).refresh()
        // TextUtils.isEmpty is true for both null and "", so with no stored default account the
        // options lookup is skipped entirely.
        val accountId = (target as SignInStorage).getFromStore("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(accountId)) {
            // The options entry is keyed per account, built from the "googleSignInOptions" prefix
            // and the account id just read.
            val optionsJson = (target as SignInStorage).getFromStore(SignInStorage.buildKey("googleSignInOptions", accountId))
            if (optionsJson != null) {
                try {
                    // The parsed options are not kept; a JSONException from malformed stored JSON
                    // is swallowed so construction still completes.
                    GoogleSignInOptions.f(optionsJson)
                } catch (e: JSONException) {
                }
            }
        }
    }

    constructor(classLoader: ClassLoader) {
        // Variant 13; the class loader is what findKotlinClass loads classes through.
        variant = 13
        target = classLoader
    }

    constructor(variant: Int) {
        this.variant = variant
        // Variant 21 gets a NodeProvider bound to this object, 27 gets a latch with count 1, which
        // a single countDown from onSuccess, onFailure or onCanceled releases, and every other
        // value gets an AtomicInteger starting at 0.
        target = when (variant) {
            21 -> NodeProvider(this)
            27 -> CountDownLatch(1)
            else -> AtomicInteger(0)
        }
    }

    constructor(cameraQuirks: CameraQuirks, cameraDevices: CameraDevices, intrinsicZoomCalculator: ZoomCalculator) {
        // Variant 12; only the camera quirks are kept as target, and the camera devices and zoom
        // calculator arguments are not stored.
        variant = 12
        target = cameraQuirks
        lazy(Thunk(20, this))
    }

    // Picks the insets controller matching the platform version
    constructor(window: Window, view: View) {
        // Variant 17; the keyboard controller built from the view is shared by whichever insets
        // controller is chosen.
        variant = 17
        val keyboard = KeyboardController(view)
        val sdk = Build.VERSION.SDK_INT
        // SDK 35 and above uses the Api35 controller, 30 through 34 the Api30 one, and anything
        // older the base one; for example SDK 33 gets Api30InsetsController.
        target = if (sdk >= 35) {
            Api35InsetsController(window, keyboard)
        } else if (sdk >= 30) {
            Api30InsetsController(window, keyboard)
        } else {
            BaseInsetsController(window, keyboard)
        }
    }

    // The name argument is ignored
    constructor(reporter: CrashReporter, name: String?) {
        // Variant 19; the reporter's controller is what then() reads.
        variant = 19
        target = reporter
    }

    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimVector?) {
        // Variant 29, the animation spec role used by durationNanos, valueFromNanos,
        // velocityFromNanos and endVelocity.
        variant = 29
        val animations: FloatAnimations
        // With a visibility threshold the vector-aware springs use it directly; without one a
        // scalar spring is used with a fixed threshold of 0.01f, so for example (0.5f, 1500f,
        // null) builds FloatSpring(0.5f, 1500f, 0.01f).
        if (visibilityThreshold != null) {
            animations = VisibilitySprings(dampingRatio, stiffness, visibilityThreshold)
        } else {
            val springs = SpringAnimations()
            animations = springs
            springs.spring = FloatSpring(dampingRatio, stiffness, 0.01f)
        }
        // Both branches end up wrapped in the same adapter, so the delegating spec methods do not
        // need to know which spring kind was picked.
        target = VectorSpecAdapter(animations)
    }

    // Clears all stored sign-in data
    fun clearStore() {
        synchronized(this) {
            synchronized(this) {
                val storage = target as SignInStorage
                // The storage's own lock is held as well as this object's monitor, and the finally
                // block releases it even if clearing or applying throws.
                val lock = storage.lock
                lock.lock()
                try {
                    storage.prefs.edit().clear().apply()
                } finally {
                    lock.unlock()
                }
            }
        }
    }

    // Starts a new session if the old one expired while the app is in the foreground
    fun checkForegroundSession() {
        // Target must be a MainThreadHandler; the thread check runs before any session state is
        // read.
        val handler = target as MainThreadHandler
        handler.checkOnWorkerThread()
        val service = handler.service as AppContext
        val prefs = service.prefs
        AppContext.requireStorage(prefs)
        // Expiry is judged against the current wall-clock time, not a caller-supplied time as in
        // updateSession.
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            val storage = service.prefs
            AppContext.requireStorage(storage)
            // The timed-out flag is set before the foreground test, so when the app is in the
            // background no session starts here, but the flag stays true and the next
            // updateSession sees it and starts one.
            storage.sessionTimedOut.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            // Fills info with this process's state so its importance can be tested.
            ActivityManager.getMyMemoryState(info)
            // 100 is the foreground importance
            if (info.importance == 100) {
                val logger = service.logger
                AppContext.requireLogger(logger)
                logger.debug.write("Detected application was in foreground")
                val currentTimeMillis = System.currentTimeMillis()
                val elapsedRealtime: Long
                // The elapsed clock is passed only when the feature flag is on; otherwise
                // startSession receives 0 for it.
                if (service.config.isEnabled(null, FeatureFlags.sessionElapsedClock)) {
                    elapsedRealtime = SystemClock.elapsedRealtime()
                } else {
                    elapsedRealtime = 0L
                }
                startSession(currentTimeMillis, elapsedRealtime)
            }
        }
    }

    // Writes the message with its arguments to the log level chosen by priority and flags
    fun logAtLevel(priority: Int, message: String?, args: List<*>, isService: Boolean, isMonitored: Boolean) {
        // Target must be an InfoItem, whose service supplies the logger.
        val component: ServiceComponent = target as InfoItem
        val logger = (component.service as AppContext).logger
        AppContext.requireLogger(logger)
        // Priority maps after subtracting 1: priority 1 gives verbose, 2 the error family, 4
        // debug, 5 the warning family, and any other value, such as 3 or 6, gives info. In both
        // families isService wins over isMonitored, so for example (5, isService = false,
        // isMonitored = true) selects monitoredWarning.
        val level: LogHelper = when (priority - 1) {
            0 -> logger.verbose
            1 -> if (isService) {
                logger.serviceError
            } else if (!isMonitored) {
                logger.error
            } else {
                logger.monitoredError
            }
            3 -> logger.debug
            4 -> if (isService) {
                logger.serviceWarning
            } else if (!isMonitored) {
                logger.warning
            } else {
                logger.monitoredWarning
            }
            else -> logger.info
        }
        // One to three arguments use the matching writer; with none or with more than three only
        // the message is written and every argument is dropped.
        when (args.size) {
            1 -> level.writeOne(args[0], message)
            2 -> level.writeTwo(args[0], args[1], message)
            3 -> level.writeThree(message, args[0], args[1], args[2])
            else -> level.write(message)
        }
    }

    // Records activity and starts a new session when the previous one timed out
    fun updateSession(timeMillis: Long, elapsedRealtime: Long) {
        val handler = target as MainThreadHandler
        handler.checkOnWorkerThread()
        // Unlike checkForegroundSession, this path also requires the handler to be initialized.
        handler.checkInitialized()
        val service = handler.service as AppContext
        val prefs = service.prefs
        AppContext.requireStorage(prefs)
        // On expiry the flag is set and the session tracker reset before the activity time is
        // overwritten, since the expiry test compares against the old activity time.
        if (prefs.isSessionExpired(timeMillis)) {
            AppContext.requireStorage(prefs)
            prefs.sessionTimedOut.set(true)
            service.sessionTracker().reset()
        }
        AppContext.requireStorage(prefs)
        // The last activity time is updated on every call, expired or not.
        prefs.lastActivityTime.set(timeMillis)
        // This also catches a timed-out flag left set earlier by checkForegroundSession while the
        // app was in the background, so any pending timeout starts a session here.
        if (prefs.sessionTimedOut.get()) {
            startSession(timeMillis, elapsedRealtime)
        }
    }

    // Stores the new session id and logs the session start events
    fun startSession(timeMillis: Long, elapsedRealtime: Long) {
        val handler = target as MainThreadHandler
        handler.checkOnWorkerThread()
        val service = handler.service as AppContext
        // When the service is disabled nothing is written, so the timed-out flag and session id
        // keep their previous values.
        if (service.isEnabled()) {
            val prefs = service.prefs
            AppContext.requireStorage(prefs)
            prefs.lastActivityTime.set(timeMillis)
            // The debug log records the elapsed-realtime clock, not the timeMillis the session is
            // keyed on.
            val now = SystemClock.elapsedRealtime()
            val logger = service.logger
            AppContext.requireLogger(logger)
            logger.debug.writeOne(now, "Session started, time")
            // The session id is the start time in whole seconds; for example 12_345_678 ms gives
            // id 12_345.
            val sessionId = timeMillis / 1000L
            val events = service.events
            AppContext.requireRecorder(events)
            events.p1(timeMillis, sessionId, "auto", "_sid")
            AppContext.requireStorage(prefs)
            prefs.sessionId.set(sessionId)
            // Clearing the flag after storing the id stops the next updateSession from starting
            // another session until a new timeout occurs.
            prefs.sessionTimedOut.set(false)
            // The "_s" event carries the id under "_sid"; a separate "_ssr" event is added only
            // when a first referrer is stored, carrying it under "_ffr".
            val params = Bundle()
            params.putLong("_sid", sessionId)
            AppContext.requireRecorder(events)
            events.m1(timeMillis, elapsedRealtime, params, "auto", "_s")
            val referrer = prefs.firstReferrer.get()
            if (!TextUtils.isEmpty(referrer)) {
                val referrerParams = Bundle()
                referrerParams.putString("_ffr", referrer)
                AppContext.requireRecorder(events)
                events.m1(timeMillis, elapsedRealtime, referrerParams, "auto", "_ssr")
            }
        }
    }

    override fun then(o: Any?): Task<*>? {
        val settings = o as AppSettings?
        val controller = (target as CrashReporter).controller
        // With null settings a warning is logged and an already-completed task with a null result
        // is returned, so the chain continues without sending reports.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return TaskUtils.forResult(null)
        }
        // Otherwise the returned task completes only when both tasks in the list have completed.
        return TaskUtils.whenAll(
            Arrays.asList(
                com.google.firebase.crashlytics.internal.common.a_2.a(controller),
                controller.m.w(null, controller.e.a)
            )
        )
    }

    override fun rawValue(): String? {
        return (target as zzyb).e
    }

    override fun cornerPoints(): Array<Point>? {
        return (target as zzyb).w
    }

    /**
     * onFailure, onCanceled and the non-22 onSuccess all count down the same latch, so a thread
     * waiting on it wakes however the task ends.
     */
    override fun onFailure(e: Exception?) {
        (target as CountDownLatch).countDown()
    }

    override fun supportedFeatures(): Array<String>? {
        // Target must be the WebView provider factory boundary object, as in getStatics and
        // getWebkitToCompatConverter.
        return (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    override fun accept(o: Any?, o1: Any?) {
        // Expects the client as the first argument and the completion source as the second; the
        // callback wraps the source so the sign-in result can complete it.
        val client: BaseClient = o as IdentityClient
        val source = o1 as CompletionSource
        val callback = SignInCallback(0, source)
        val service: s5_2 = client.getService() as IdentityService
        val request = target as BeginSignInRequest
        val parcel = service.g()
        // The callback binder is written into the parcel first, then the BeginSignInRequest held
        // as target.
        parcel.writeStrongBinder(callback)
        ParcelWriter.writeParcelable(parcel, request)
        service.i(parcel, 1)
    }

    override fun apply(o: Any?): ListenableFuture<*>? {
        // The mapping runs synchronously and its result is wrapped in an already-completed future,
        // so an exception from transform propagates out of apply itself instead of failing the
        // future.
        return FutureHelpers.immediate((target as ValueMapper).transform(o))
    }

    override fun onSuccess(result: Any?) {
        // Variant 22 expects a TaskSignal as target; every other variant expects a CountDownLatch.
        when (variant) {
            22 -> {
                (target as TaskSignal).signal()
                return
            }
            else -> {
                (target as CountDownLatch).countDown()
                return
            }
        }
    }

    // Spring specs are never infinite
    override fun isInfinite(): Boolean {
        return false
    }

    override fun startFling(velocity: Float): Boolean {
        // A zero velocity returns false without touching any fling already running.
        if (velocity == 0.0f) {
            return false
        }
        // Any running fling is stopped before the new one starts; the velocity is truncated toward
        // zero, so 1234.9f becomes 1234.
        stopFling()
        (target as NestedScrollView).j(velocity.toInt())
        return true
    }

    override fun onSubscribe(disposable: io.reactivex.rxjava3.disposables.a_2?) {
        (target as CompletableListener).onSubscribe(disposable)
    }

    override fun durationNanos(initialValue: AnimVector?, targetValue: AnimVector?, initialVelocity: AnimVector?): Long {
        return (target as VectorSpecAdapter).durationNanos(initialValue, targetValue, initialVelocity)
    }

    fun addExtraData(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {
    }

    override fun getFormat(): Int {
        return (target as zzyb).d
    }

    override fun getStatics(): StaticsBoundaryInterface? {
        // The raw object from the factory is cast through BoundaryCasts to the compat interface
        // before being returned.
        return BoundaryCasts.castTo(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getStatics()
        ) as StaticsBoundaryInterface?
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface? {
        return BoundaryCasts.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()
        ) as WebkitToCompatConverterBoundaryInterface?
    }

    override fun onMenuModeChange(menu: MenuModel?) {
    }

    override fun endVelocity(initialValue: AnimVector?, targetValue: AnimVector?, initialVelocity: AnimVector?): AnimVector? {
        return (target as VectorSpecAdapter).endVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem?): Boolean {
        // Returns true only when a listener exists and it returns false for the item; with no
        // listener the result is false.
        val listener = (target as NavigationBar).itemSelectedListener
        return listener != null && !listener.onItemSelected(item)
    }

    override fun valueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector?,
        targetValue: AnimVector?,
        initialVelocity: AnimVector?
    ): AnimVector? {
        return (target as VectorSpecAdapter).valueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    // Commits the edit and returns a snapshot of the written entry, if any
    fun commitAndGet(): SnapshotResult? {
        // Target must be a CacheEditor whose cache and entry are the types cast to here.
        val editor = target as CacheEditor
        val cache = editor.cache as coil.disk.a_2
        // Completing the edit and looking up the entry happen under one lock on the cache, so
        // other code locking the cache cannot run between the commit and the snapshot lookup.
        val snapshot = synchronized(cache) {
            editor.complete(true)
            cache.q((editor.entry as CacheEntry).key)
        }
        // A found snapshot is wrapped as SnapshotResult with variant 0; otherwise the result is
        // null.
        if (snapshot != null) {
            return SnapshotResult(0, snapshot)
        }
        return null
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun logEvent(bundle: Bundle?) {
        (target as EventConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    override fun scaledScrollFactor(): Float {
        // Returns the negated vertical scroll factor of the wrapped scroll view.
        return -(target as NestedScrollView).getVerticalScrollFactorCompat()
    }

    override fun onComplete() {
        (target as CompletableListener).onComplete()
    }

    // Errors are passed on as completion
    override fun onError(e: Throwable?) {
        (target as CompletableListener).onComplete()
    }

    // Moves the pager to the next page when user input is enabled
    override fun perform(view: View?): Boolean {
        // The next index comes from the view passed in, but the pager moved is the adapter's host.
        val pager = view as ViewPager2
        val adapter = target as VectorSpecAdapter
        val nextItem = pager.currentItem + 1
        val hostPager = adapter.host as ViewPager2
        if (hostPager.M0) {
            hostPager.d(nextItem, true)
        }
        // Returns true whether or not the host pager moved.
        return true
    }

    override fun stopFling() {
        (target as NestedScrollView).v.abortAnimation()
    }

    override fun velocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector?,
        targetValue: AnimVector?,
        initialVelocity: AnimVector?
    ): AnimVector? {
        return (target as VectorSpecAdapter).velocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    // Bounding box of the corner points, or null when there are none
    override fun boundingBox(): Rect? {
        // Walks the corner points keeping the smallest and largest x and y; for example (2,5) and
        // (8,1) give Rect(2, 1, 8, 5). An empty array returns a Rect with left and top
        // Int.MAX_VALUE and right and bottom Int.MIN_VALUE.
        val points = (target as zzyb).w
        if (points != null) {
            var right = Int.MIN_VALUE
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var bottom = Int.MIN_VALUE
            for (index in points.indices) {
                val point = points[index]
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
            }
            return Rect(left, top, right, bottom)
        }
        return null
    }

    fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    fun findFocus(focus: Int): NodeInfo? {
        return null
    }

    override fun valueType(): Int {
        return (target as zzyb).X
    }

    // Loads the class for the given id with the wrapped class loader
    fun findKotlinClass(classId: ClassIdentifier, jvmMetadataVersion: MetadataVersion): KotlinClassResult? {
        // Nested classes are joined with '$' and a non-root package is prefixed; for example
        // package a.b with relative name Outer.Inner gives "a.b.Outer$Inner", and the root package
        // gives just "Outer$Inner".
        val relativeName = classId.relativeClassName().asString()
        val nestedName = relativeName.replace('.', '$')
        val fullName = if (!classId.packageName().isRoot()) classId.packageName().toString() + "." + nestedName else nestedName
        // The result is null when the class cannot be loaded or TextResource.create returns null
        // for it.
        val loadedClass = DrawableBitmaps.tryLoadClass(target as ClassLoader, fullName)
        if (loadedClass != null) {
            val reflected = TextResource.create(loadedClass)
            if (reflected != null) {
                return KotlinClassResult(reflected)
            }
        }
        return null
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun transform(o: Any?): Any? {
        // Variant 8 expects a Throwable and returns a failed ApiCall wrapping the error as
        // converted by the download notification helper.
        when (variant) {
            8 -> {
                val error = o as Throwable
                return ApiCall.failed(DownloadNotificationHelper.wrapError(target as DownloadNotificationHelper, error))
            }
            else -> {
                // Any other variant expects a Customer and a LoginViewModel target; the customer
                // single is combined with the session sync, peeked with a no-op consumer, then
                // mapped with the same customer.
                val customer = o as Customer
                val sync = (target as LoginViewModel).accountRepository.syncSession()
                val single = ApiCall.of(customer)
                val combined = io.reactivex.rxjava3.internal.operators.single.b_2(single, sync, 0)
                val noOp = NoOpConsumer.INSTANCE
                val peeked = PeekSingle(combined, noOp, 0)
                return MapSingle(peeked, customer, 1)
            }
        }
    }
}
