/*
 * Keeps one untyped target object and a mode code, and each method casts target to the type it
 * needs, so a method works only on an adapter built with a matching target. The constructors set
 * the mode and either take the target or build it, such as a dialog URI, a lock, a thread pool,
 * deserialization components, a parcel decoded from Base64 or a camera option bundle. Most
 * interface methods then hand work to that target: canvas transforms, menu panel handling, route
 * planning, completing a call future, and reading packed values from a parcel. Only target and
 * mode are shared, and a method called on an adapter holding another kind of target fails at its
 * cast.
 */
package adapters

import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Base64
import android.view.Window
import androidx.compose.ui.unit.LayoutDirection
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import appcompat.ActivityDelegate
import binaryloading.AnnotationAndConstantLoader
import binaryloading.FlexibleTypeReader
import callbacks.EncoderCallbackHolder
import calls.CallFuture
import calls.HttpCall
import calls.HttpResponse
import calls.ResponseCallback
import calls.ResponseConverter
import camerabuilders.ConfigBuilder
import cameraoptions.MutableOptionBundle
import cameratarget.TargetOptions
import classdata.ClassDataFinder
import com.facebook.internal.GamingAction
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.data.repositories.FavoriteStoresRepository
import com.google.android.gms.internal.measurement.s5_2
import connection.ConnectionFinder
import connection.ConnectionPlanner
import connection.PooledConnection
import crypto.DecoderCryptoConfig
import deserialization.DeserializerComponents
import diagnostics.ErrorReporters
import drawscope.DrawingContext
import drm.DrmEventDispatcher
import fallbacks.LegacyHelper
import fbinternal.UriUtils
import fbsdk.CancelCallback
import fbsdk.SdkSettings
import functions.Mapper
import futures.ResultCallback
import graphics.GraphicsErrors
import initializers.AdapterInitializer
import injection.InjectedDependency
import layout.PopupAlignment
import listeners.ChangeListener
import logging.CameraLogger
import mediacommon.MediaConstants
import menus.MenuBuilder
import menus.MenuCallback
import newsletterviews.NewsletterOptInFragment
import params.QueryParameterWriter
import platform.PlatformDefaults
import platformcompat.Api28Helper
import popups.PopupPositionCalculator
import protobufutil.JvmProtoUtil
import providers.ValueProvider
import remoteservice.RemoteService
import remoteservice.RemoteServiceProxy
import samconversion.SamResolver
import storage.LockHandle
import storage.StorageManager
import threading.TaskThreadFactory
import typeattributes.TypeAttributeTranslators
import typechecking.KotlinTypeChecker
import units.PixelOffset
import units.PixelRect
import units.TextSizes
import units.UnitTypes
import util.Checks
import app.util.TextUnits
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Locale
import java.util.Optional
import java.util.UUID
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

// One adapter serving several roles; [mode] selects the behaviour of the methods that depend on it.
class ProxyAdapter : PopupPositionCalculator, LockHandle, MenuCallback, ConfigBuilder, ConnectionFinder,
    ResponseCallback, ResponseConverter, ResultCallback, ChangeListener, ValueProvider, QueryParameterWriter,
    Mapper, CancelCallback {

    /**
     * Fixed at construction; finishRecording and onFailure branch on it, and the mode-only
     * constructor uses it to choose which target to build.
     */
    @JvmField
    val mode: Int

    /**
     * Stays null for mode 26 and whenever the two-argument constructor is given null, and casting
     * null to a non-null type throws, so such adapters must not reach a casting method.
     */
    @JvmField
    var target: Any? = null

    constructor(mode: Int, target: Any?) {
        this.mode = mode
        this.target = target
    }

    /**
     * Mode 10 keeps the planner that getService returns and nextRoute drives.
     */
    constructor(routePlanner: ConnectionPlanner) {
        this.mode = 10
        this.target = routePlanner
    }

    constructor(action: String, bundle: Bundle?) {
        this.mode = 1
        // A null bundle becomes an empty one, so the URI is always built with a parameter bundle.
        val parameters = bundle ?: Bundle()
        // Collects each gaming action's string value; a matching action gets a fixed host, and any
        // other goes through the dialog authority with the SDK's version prefixed to the path,
        // e.g. action "share" gives "<version>/dialog/share".
        val actionNames = GamingAction.values().map { it.d }
        val uri: Uri
        if (actionNames.contains(action)) {
            uri = UriUtils.buildUri(String.format("%s", "fb.gg"), "/dialog/" + action, parameters)
        } else {
            uri = UriUtils.buildUri(
                UriUtils.getDialogAuthority(),
                SdkSettings.getGraphApiVersion() + "/dialog/" + action,
                parameters
            )
        }
        this.target = uri
    }

    /**
     * Mode 5; lock and unlock go to this ReentrantLock, so calls must come in balanced pairs from
     * the owning thread, or unlock throws IllegalMonitorStateException.
     */
    constructor(lock: ReentrantLock) {
        this.mode = 5
        this.target = lock
    }

    constructor(
        storageManager: StorageManager,
        moduleDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.c_2,
        classDataFinder: ClassDataFinder,
        annotationAndConstantLoader: AnnotationAndConstantLoader,
        packageFragmentProvider: kotlin.reflect.jvm.internal.impl.load.java.lazy.c_2,
        notFoundClasses: kotlin.reflect.jvm.internal.impl.descriptors.b_2,
        kotlinTypeChecker: KotlinTypeChecker,
        typeAttributeTranslators: TypeAttributeTranslators
    ) {
        // Mode 19 combines the given collaborators with fixed defaults: a silent error reporter,
        // the default flexible type reader, no extra factories and the shared proto extension
        // registry.
        this.mode = 19
        val errorReporter = ErrorReporters.SILENT
        // A safe cast, so when the value is not that builtins type both the class-parts and the
        // declaration-filter values fall back to platform defaults.
        val jvmBuiltIns = moduleDescriptor.w as? kotlin.reflect.jvm.internal.impl.builtins.jvm.b_2
        val flexibleTypeReader = FlexibleTypeReader.DEFAULT
        val noFactories = emptyList<Nothing>()
        val additionalClassParts = jvmBuiltIns?.I() ?: PlatformDefaults.NO_ADDITIONAL_PARTS
        val declarationFilter = jvmBuiltIns?.I() ?: PlatformDefaults.ALL_DECLARATIONS
        val extensionRegistry = JvmProtoUtil.EXTENSION_REGISTRY
        // The SAM resolver is given the same empty factory list that the components receive.
        val samResolver = SamResolver(storageManager, noFactories)
        val translators = typeAttributeTranslators.translators
        this.target = DeserializerComponents(
            storageManager,
            moduleDescriptor,
            classDataFinder,
            annotationAndConstantLoader,
            packageFragmentProvider,
            errorReporter,
            flexibleTypeReader,
            noFactories,
            notFoundClasses,
            additionalClassParts,
            declarationFilter,
            extensionRegistry,
            kotlinTypeChecker,
            samResolver,
            translators
        )
    }

    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            // Stores a lazy whose initializer receives this adapter, so the value is built on
            // first access, not during construction.
            25 -> target = lazy(AdapterInitializer(this))
            26 -> {}
            // Devices at API 28 or above get Api28Helper; older ones get LegacyHelper.
            28 -> target = if (Build.VERSION.SDK_INT >= 28) Api28Helper() else LegacyHelper(0)
            else -> {
                // Every other mode builds a fresh option bundle; the check below throws
                // IllegalArgumentException if the bundle already names a different target class.
                val options = MutableOptionBundle.create()
                target = options
                val targetClassOption = TargetOptions.TARGET_CLASS
                val targetClass = options.retrieveOption(targetClassOption, null) as Class<*>?
                if (targetClass != null && targetClass != androidx.camera.core.b_2::class.java) {
                    throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
                }
                options.insertOption(targetClassOption, androidx.camera.core.b_2::class.java)
                val targetNameOption = TargetOptions.TARGET_NAME
                // A missing name is filled with the class's canonical name, a dash and a random
                // UUID, so every bundle built here gets a distinct default name.
                if (options.retrieveOption(targetNameOption, null) == null) {
                    options.insertOption(
                        targetNameOption,
                        androidx.camera.core.b_2::class.java.canonicalName + "-" + UUID.randomUUID()
                    )
                }
            }
        }
    }

    constructor(threadFactory: TaskThreadFactory) {
        this.mode = 6
        // No core threads, no upper bound and a 60-second idle timeout; the SynchronousQueue holds
        // no tasks, so each task goes straight to an idle thread or a new one.
        this.target = ThreadPoolExecutor(
            0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
            SynchronousQueue(), threadFactory
        )
    }

    constructor(encoded: String) {
        this.mode = 22
        this.target = Parcel.obtain().also { parcel ->
            val bs = Base64.decode(encoded, 0)
            parcel.unmarshall(bs, 0, bs.size)
            // Rewinds to the start so readAlignedLong and readSizeUnit read the unmarshalled bytes
            // from the beginning.
            parcel.setDataPosition(0)
        }
    }

    constructor(uuid: UUID, version: Int, data: ByteArray?, keyIds: Array<UUID>?) {
        this.mode = 23
        this.target = uuid
    }

    /**
     * Translations build on any earlier canvas transforms rather than replacing them.
     */
    fun setOffset(left: Float, top: Float) {
        (target as DrawingContext).getCanvas().translate(left, top)
    }

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        (target as DrawingContext).getCanvas().clipRect(left, top, right, bottom, clipOp)
    }

    fun getDefaultConfig(): DecoderCryptoConfig? {
        return null
    }

    /**
     * Valid only when target holds a DrmSessionException; otherwise the cast throws.
     */
    fun getDrmError(): DrmSessionException {
        return target as DrmSessionException
    }

    fun getDrmUuid(): UUID {
        return MediaConstants.UUID_NIL
    }

    fun getPriority(): Int {
        return 1
    }

    /**
     * Shrinks the stored size by the insets and moves the origin to the top-left inset; e.g. size
     * 100x50 with left 10, top 2, right 5 and bottom 3 becomes 85x45, then translate(10, 2).
     */
    fun setSize(left: Float, top: Float, right: Float, bottom: Float) {
        val context = target as DrawingContext
        val canvas = context.getCanvas()
        // The size packs the width's float bits in the high 32 bits and the height's in the low 32
        // bits, so each half is unpacked with Float.fromBits.
        val width = Float.fromBits((context.getSize() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((context.getSize() and 0xffffffffL).toInt()) - (bottom + top)
        val widthBits = width.toRawBits().toLong()
        // Width in the high 32 bits, height in the low 32 bits
        val packedSize = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        // Insets larger than the size give a negative side, and NaN also fails the >= test; either
        // case goes to GraphicsErrors before the new size is stored.
        if (!(Float.fromBits((packedSize shr 32).toInt()) >= 0.0f &&
                Float.fromBits((packedSize and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            GraphicsErrors.throwIllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        context.setSize(packedSize)
        canvas.translate(left, top)
    }

    fun onDetach(dispatcher: DrmEventDispatcher) {

    }

    fun isAllowed(mimeType: String): Boolean {
        return false
    }

    /**
     * The pivot packs x float bits high and y low; moving to the pivot, rotating and moving back
     * turns about the pivot, and doing the steps in another order would turn about some other
     * point.
     */
    fun rotateAround(degrees: Float, pivot: Long) {
        val canvas = (target as DrawingContext).getCanvas()
        val pivotX = (pivot shr 32).toInt()
        val pivotY = (pivot and 0xffffffffL).toInt()
        canvas.translate(Float.fromBits(pivotX), Float.fromBits(pivotY))
        canvas.rotate(degrees)
        canvas.translate(-Float.fromBits(pivotX), -Float.fromBits(pivotY))
    }

    /**
     * Same pivot unpacking and translate, transform, translate-back order as rotateAround, so
     * scaling is centred on the pivot.
     */
    fun scaleAround(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (target as DrawingContext).getCanvas()
        val pivotX = (pivot shr 32).toInt()
        val pivotY = (pivot and 0xffffffffL).toInt()
        canvas.translate(Float.fromBits(pivotX), Float.fromBits(pivotY))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(pivotX), -Float.fromBits(pivotY))
    }

    /**
     * A null from the target converter becomes Optional.empty, so this never returns null.
     */
    override fun findOptional(value: Any?): Any {
        return Optional.ofNullable((target as ResponseConverter).findOptional(value))
    }

    /**
     * Only the value is URL-encoded as UTF-8 and the key is added as is; e.g. key "q" with value
     * "a b" appends "q=a+b". Locale.US keeps the formatting the same on every device.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun addEncodedPair(key: String, value: String) {
        (target as ArrayList<Any?>).add(
            java.lang.String.format(
                Locale.US,
                "%s=%s",
                *arrayOf(key, URLEncoder.encode(value, "UTF-8"))
            )
        )
    }

    override fun openSubMenu(subMenu: MenuBuilder): Boolean {
        val delegate = target as ActivityDelegate
        // Submenus, or a delegate without an action bar, return without notifying the window
        // callback.
        if (subMenu !== subMenu.getRootMenu() || !delegate.hasActionBar) {
            return true
        }
        val callback: Window.Callback? = delegate.window.getCallback()
        // The window callback hears about the menu only when it exists and the delegate is not
        // destroyed; every path returns true.
        return if (callback == null || delegate.isDestroyed) {
            true
        } else {
            // 108 is the feature id of the support action bar
            callback.onMenuOpened(108, subMenu)
            true
        }
    }

    /**
     * Looks up the panel for the closed menu, using the root menu when a submenu closed; with no
     * matching panel nothing happens.
     */
    override fun onItemChanged(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        val delegate = target as ActivityDelegate
        val rootMenu = menu.getRootMenu()
        val isSubMenu = rootMenu !== menu
        val closedMenu = if (isSubMenu) rootMenu else menu
        // Identity (===) matches the exact menu instance, and null entries in the panel array are
        // skipped.
        val panel = delegate.panels?.firstOrNull { it != null && it.menu === closedMenu }
        if (panel != null) {
            // A closing submenu reports the panel closed with the root menu and then force-closes
            // it; a root menu closes using the caller's allMenusAreClosing flag.
            if (isSubMenu) {
                delegate.callOnPanelClosed(panel.featureId, panel, rootMenu)
                delegate.closePanel(panel, true)
                return
            }
            delegate.closePanel(panel, allMenusAreClosing)
        }
    }

    override fun invoke(): Any {
        // A null from the provider is turned into a NullPointerException, so callers always get a
        // value.
        val dependency = (target as ValueProvider).invoke() as InjectedDependency?
        if (dependency == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return dependency
    }

    /**
     * Returns a copy of each store with isFav set from the saved ID set and all other fields
     * unchanged; IDs are compared as strings, e.g. storeId 42 is a favourite when the set holds
     * "42".
     */
    override fun apply(value: Any?): Any {
        val repository = target as FavoriteStoresRepository
        return (value as List<RenneNoStore>).map {
            // The set is read again for each store, and a missing set counts as empty, so every
            // store comes back with isFav false.
            val savedIds = repository.preferencesStore.sharedPreferences
                .getStringSet("saved_fav_showroom_ids", emptySet()) ?: emptySet()
            it.copy(
                storeId = it.storeId,
                wmsId = it.wmsId,
                storeName = it.storeName,
                countryId = it.countryId,
                city = it.city,
                postcode = it.postcode,
                street = it.street,
                telephone = it.telephone,
                email = it.email,
                description = it.description,
                latitude = it.latitude,
                longitude = it.longitude,
                storeType = it.storeType,
                shortCode = it.shortCode,
                isFav = savedIds.contains(it.storeId.toString())
            )
        }
    }

    override fun finishRecording(result: Any?) {
        when (mode) {
            8 -> {
                CameraLogger.debug("Recorder", "Encodings end successfully.")
                throw AssertionError("Attempted to finalize in-progress recording, but no recording is in progress.")
            }
            else -> {}
        }
    }

    override fun onOptInChanged() {
        val optInFragment = target as NewsletterOptInFragment
        // The checkbox state is pushed only when both the view model and its opt-in holder are
        // non-null.
        val checked: Boolean = optInFragment.optInCheckBox.isChecked()
        val viewModel = optInFragment.viewModel
        if (viewModel != null) {
            viewModel.optInChecked?.j(checked)
        }
    }

    fun onAttach(dispatcher: DrmEventDispatcher) {

    }

    override fun getService(): ConnectionPlanner {
        return target as ConnectionPlanner
    }

    override fun nextRoute(): PooledConnection {
        var firstFailure: IOException? = null
        // Tries plans until the planner's call is canceled; every pass asks the planner for a plan
        // again.
        while (!(target as ConnectionPlanner).call.isCanceled) {
            try {
                val plan = (target as ConnectionPlanner).plan()
                if (!plan.isReady()) {
                    // TLS is attempted only when the TCP step gave neither a follow-up plan nor a
                    // failure.
                    var attempt = plan.connectTcp()
                    if (attempt.nextPlan == null && attempt.failure == null) {
                        attempt = plan.connectTlsEtc()
                    }
                    val nextPlan = attempt.nextPlan
                    val failure = attempt.failure
                    if (failure != null) {
                        // Thrown into the catch below, so it is recorded like any other
                        // IOException from this pass.
                        throw failure
                    }
                    if (nextPlan != null) {
                        (target as ConnectionPlanner).deferredPlans.addFirst(nextPlan)
                        continue
                    }
                }
                // A plan that was already ready, or one that connected without a follow-up,
                // finishes through handleSuccess.
                return plan.handleSuccess()
            } catch (e: IOException) {
                // The first IOException is kept and later ones are added as suppressed, so the
                // thrown error carries every failed attempt once hasNext(null) reports no more
                // routes.
                if (firstFailure == null) {
                    firstFailure = e
                } else {
                    firstFailure.addSuppressed(e)
                }
                if (!(target as ConnectionPlanner).hasNext(null)) {
                    throw firstFailure
                }
            }
        }
        // Reached only after cancellation; any recorded failures are dropped in favour of this
        // exception.
        throw IOException("Canceled")
    }

    /**
     * failWith and succeedWith pass the callback's outcome to the target future, as an error or as
     * the response.
     */
    override fun failWith(call: HttpCall, error: Throwable) {
        (target as CallFuture).completeExceptionally(error)
    }

    override fun succeedWith(call: HttpCall, response: HttpResponse) {
        (target as CallFuture).complete(response)
    }

    override fun lock() {
        (target as ReentrantLock).lock()
    }

    override fun onCanceled() {
        val service = target as RemoteService
        try {
            val proxy: s5_2 = service as RemoteServiceProxy
            val parcel: Parcel = proxy.W()
            // The finally block recycles the parcel even when transact throws.
            try {
                proxy.f.transact(2, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            // The remote call is one-way; a failure to reach the service is ignored
        }
    }

    override fun unlock() {
        (target as ReentrantLock).unlock()
    }

    override fun alignOffset(anchorBounds: PixelRect, windowSize: Long, direction: LayoutDirection, contentSize: Long): Long {
        // The offset comes from calling the target function each time, so it can change between
        // calls.
        val offset =
            (target as Function0<PixelOffset>).invoke().packedValue
        // Only the horizontal call depends on layout direction; the vertical call always passes
        // true. The result packs x in the high 32 bits and y in the low, e.g. anchor left 10 plus
        // offset x 5 passes 15 as the start.
        val x: Int = anchorBounds.left
        // x in the high 32 bits, y in the low 32 bits
        return ((PopupAlignment.align(
            direction === LayoutDirection.Ltr,
            x + (offset shr 32).toInt(), (contentSize shr 32).toInt(), (windowSize shr 32).toInt()
        ).toLong() shl 32
                ) or (PopupAlignment.align(
            true,
            anchorBounds.top + (offset and 4294967295L).toInt(),
            (contentSize and 4294967295L).toInt(),
            (windowSize and 4294967295L).toInt()
        ).toLong() and 4294967295L))
    }

    fun readAlignedLong(): Long {
        val readLong = (target as Parcel).readLong()
        // Keeps the low six bits; e.g. 84 has low bits 20, so the result is 64 or 21, which is 85,
        // while 5 comes back unchanged.
        val low = readLong and 63L
        // Values of 16 and above in the low six bits are incremented by one
        return if (low < 16L) readLong else (readLong and 63L.inv()) or (low + 1L)
    }

    override fun onFailure(throwable: Throwable) {
        when (mode) {
            8 -> {
                target as androidx.camera.video.d_2
                Checks.checkState("In-progress recording shouldn't be null", false)
                throw NullPointerException()
            }
            else -> {
                // A MediaCodec.CodecException is passed on with 1 and any other throwable with 0,
                // along with its message and the throwable itself.
                val encoder =
                    (target as EncoderCallbackHolder).encoder as androidx.camera.video.internal.encoder.e_2
                if (throwable is MediaCodec.CodecException) {
                    encoder.a(1, throwable.message, throwable)
                } else {
                    encoder.a(0, throwable.message, throwable)
                }
            }
        }
    }

    fun readSizeUnit(): Long {
        val parcel = target as Parcel
        // The float is read only for a nonzero unit, so an unknown unit byte returns UNSPECIFIED
        // and leaves the following float unread in the parcel.
        val unitType: Long = unit(parcel.readByte().toInt())
        if (UnitTypes.isSame(unitType, 0L)) {
            return TextSizes.UNSPECIFIED
        }
        return TextUnits.textUnit(parcel.readFloat(), unitType)
    }

    // Maps the stored unit byte to its packed unit type
    private fun unit(typeCode: Int): Long = when (typeCode) {
        // Codes 1 and 2 are shifted into the high 32 bits (4294967296 is 1 shl 32 and 8589934592
        // is 2 shl 32); any other code gives 0, which readSizeUnit treats as unspecified.
        1 -> 4294967296L
        2 -> 8589934592L
        else -> 0L
    }
}
