/*
 * Runs one of many unrelated small actions chosen by an integer type code, casting the single
 * stored input to whatever that branch expects and returning its result, or Unit when the branch
 * only has side effects. Because DispatchFunction is a no-argument function, callers can hold a
 * prepared action and run it later. An input of the wrong type for the chosen code fails with a
 * ClassCastException only when invoke runs. The largest branch decodes an image through
 * BitmapFactory: it reads bounds and EXIF orientation from peeked copies of the source, picks
 * config, sample size and density scaling, then decodes once and rotates or flips the result.
 */
package app.drawable2

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.paging.LoadType
import coil3.size.Precision
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.coupons.merge.start.ObdeRioStartDialogFragment
import com.renneno.ecommerce.ui.modules.account.coupons.scanner.success.CouponScannerSuccessDialogFragment
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsViewModel
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexFragment
import com.renneno.ecommerce.ui.modules.basketball.start.BasketballStartBottomDialog
import com.renneno.ecommerce.ui.modules.dashboard.DashboardViewModel
import com.renneno.ecommerce.ui.modules.elrinia.ElriNiaViewModel
import com.renneno.ecommerce.ui.modules.landingpage.LandingPageFragment
import com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionViewModel
import com.google.android.gms.internal.measurement.hb_2
import com.jallavo.sdk.push.service.FcmMessagingService
import java.io.File
import java.io.IOException
import java.util.Locale
import app.ui.holder.TaggedHolder
import kotlin.collections.z_2
import l70.FloatRounding
import lb0.HttpClient
import okhttp3.internal.http2.ErrorCode
import org.json.JSONException
import pl.com.renneno.ecommerce.R
import va0.SerializersModuleBuilder
import xa0.SerialDescriptor

/**
 * type selects the branch in invoke; any value outside 0 to 28 falls to the last branch, which
 * expects a messaging service as input.
 */
class DispatchFunction(val type: Int, val input: Any) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> z_2.c(input as Pair<*, *>)
            1 -> {
                // Builds the memory cache, sized as a share of the app's memory class.
                val context = (input as com.google.firebase.messaging.t_2).e as Context
                // The strong cache gets 20% of the memory class, or 15% on low-RAM devices; if the
                // ActivityManager lookup throws, the 20% default stays.
                var percent = 0.2
                try {
                    if (context.getSystemService(ActivityManager::class.java)!!.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }
                val weakCache = app.memory.WeakMemoryCache(1)
                // 256 MB is assumed when the memory class cannot be read; an app with
                // FLAG_LARGE_HEAP uses the larger class instead.
                var memoryClass = 256
                try {
                    val manager = context.getSystemService(ActivityManager::class.java)!!
                    memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                        manager.largeMemoryClass
                    } else {
                        manager.memoryClass
                    }
                } catch (e: Exception) {
                }
                // Example: memoryClass 256 and percent 0.2 give 0.2 * 256 * 1048576 = 53687091
                // bytes for the strong cache, which shares its weak cache with the returned cache.
                val strongCache = c7.StrongMemoryCache((percent * (memoryClass * 1048576L)).toLong(), weakCache)
                cache.MemoryCacheImpl(strongCache, weakCache)
            }
            2 -> {
                val context = (input as app.cart5.CurrentLocationFetcher).context
                val options = ox.ApiOptions.NO_OPTIONS
                val settings = ox.ApiSettings.DEFAULT_SETTINGS
                val api = qy.FusedLocationClient.API
                qy.FusedLocationClient(context, api, options, settings)
            }
            3 -> {
                // Reads the dashboard variant from the activated configs, falling back to the defaults.
                val remoteConfig = (input as ScreenRepository).remoteConfigHelper.remoteConfig
                // Lowercasing with Locale.ROOT keeps the key the same whatever the device locale
                // is.
                val key = "DASHBOARD_VARIANT".lowercase(Locale.ROOT)
                val handler = remoteConfig.parameterHandler
                val activatedCache = handler.activatedConfigsCache
                val activatedConfigs = activatedCache.getBlocking()
                // A missing activated cache, an absent key or a value that is not a long all yield
                // null here, which sends the lookup on to the defaults.
                val activatedValue: Long? = if (activatedConfigs != null) {
                    try {
                        activatedConfigs.configsJson.getLong(key)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                val value = if (activatedValue != null) {
                    // Listeners are notified only when the value came from the activated configs,
                    // not from the defaults.
                    handler.callListeners(key, activatedCache.getBlocking())
                    activatedValue
                } else {
                    val defaultConfigs = handler.defaultConfigsCache.getBlocking()
                    val defaultValue: Long? = if (defaultConfigs != null) {
                        try {
                            defaultConfigs.configsJson.getLong(key)
                        } catch (e: JSONException) {
                            null
                        }
                    } else {
                        null
                    }
                    if (defaultValue != null) {
                        defaultValue
                    } else {
                        // When neither source holds the key, the miss is logged and the result
                        // becomes 0.
                        k30.ParameterHandler.logParameterValueDoesNotExist(key, "Long")
                        0L
                    }
                }
                // The stored long is narrowed to Int, so a value outside the Int range wraps.
                value.toInt()
            }
            4 -> {
                val worker = input as app.ui.callbacks.BackgroundWorker
                // The work is handed to the worker's executor instead of running on the calling
                // thread.
                worker.executor.execute(app.camera2.DispatchRunnable(1, worker))
                Unit
            }
            5 -> {
                app.jalrinia.NavigationUtils.navigate(
                    app.util.FragmentNavigation.findNavController(input as ObdeRioStartDialogFragment),
                    app.obderio.nav.ActionObdeRioStartToObdeRioFragment(),
                    null,
                )
                Unit
            }
            6 -> {
                (input as ElriNiaViewModel).onEvent(app.elrinia.ui.ClearSelectionEvent)
                Unit
            }
            7 -> {
                input as app.camera.feature.CameraFeature
                // Returns the feature type's ordinal for the first five values; any later ordinal
                // throws NoWhenBranchMatchedException.
                when (input.featureType.ordinal) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    4 -> 4
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            8 -> {
                val connection = input as sb0.Http2Connection
                try {
                    // If writing the ping fails, the connection is closed with PROTOCOL_ERROR as
                    // both codes, with the IOException passed as the cause.
                    connection.writer.ping(2, 0, false)
                } catch (e: IOException) {
                    val code = ErrorCode.PROTOCOL_ERROR
                    connection.close(code, code, e)
                }
                Unit
            }
            9 -> {
                // The cached event counts only when it is a refresh insert.
                val event = (input as ui.paging.MulticastedPagingData).accumulated.pageController.storage.getAsEvents().firstOrNull()
                // Only the first stored event is examined; anything that is not of the checked
                // event type with a REFRESH load type gives null.
                if (event is androidx.paging.h_2 && event.a == LoadType.REFRESH) event else null
            }
            10 -> {
                val loadStates = input as ui.paging.LoadStates
                // Builds a refresh event around one empty page, with both counts zero, carrying
                // the given load states.
                app.ui5.PageEventFactory.createRefresh(
                    z_2.c(ui.paging.TransformablePage(emptyList<Any>(), 0)),
                    0,
                    0,
                    loadStates,
                    null,
                )
            }
            11 -> {
                (input as androidx.paging.n_2).l.i(Unit)
                Unit
            }
            12 -> {
                input as se.FrameworkDatabaseHelper
                val name = input.name
                (if (name != null && input.useNoBackupDirectory) {
                    val noBackupFilesDir = input.context.noBackupFilesDir
                    androidx.sqlite.db.framework.a_2(input.context, File(noBackupFilesDir, name).absolutePath, TaggedHolder(28), input.callback, input.allowDataLossOnRecovery)
                } else {
                    androidx.sqlite.db.framework.a_2(input.context, input.name, TaggedHolder(28), input.callback, input.allowDataLossOnRecovery)
                }).also { it.setWriteAheadLoggingEnabled(input.writeAheadLoggingEnabled) }
            }
            13 -> decodeBitmap(input as coil3.decode.a_2)
            14 -> input as HttpClient
            15 -> {
                val viewModel = input as DashboardViewModel
                // Three navigation commands are sent to the view model, always in this order.
                BaseViewModel.navigate(viewModel, app.util.DashboardActions.create(7, false))
                BaseViewModel.navigate(viewModel, account.nav.DashboardDirection())
                BaseViewModel.navigate(viewModel, `in`.DashboardDestination())
                Unit
            }
            16 -> ((input as com.airbnb.lottie.compose.b_2).value as Number).toFloat()
            17 -> {
                val queue = input as t9.BackgroundTaskQueue
                queue.executor.execute(app.camera2.DispatchRunnable(4, queue))
                Unit
            }
            18 -> {
                app.jalrinia.NavigationUtils.navigate(
                    app.util.FragmentNavigation.findNavController(input as CouponScannerSuccessDialogFragment),
                    app.ui.couponscanner.ActionCouponScannerSuccessToCouponGroups(),
                    null,
                )
                Unit
            }
            19 -> {
                val serializer = input as SerializersModuleBuilder
                // Builds an open polymorphic descriptor with no element descriptors, whose build
                // step receives the builder, then pairs it with the builder's base class.
                val descriptor = app.util.SerialDescriptors.buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    xa0.PolymorphicKind.OPEN,
                    emptyArray<SerialDescriptor>(),
                    ui.paging.IndexedLambda(18, serializer),
                )
                xa0.ContextDescriptor(descriptor, serializer.baseClass)
            }
            // Only the first element is read, so an empty list throws IndexOutOfBoundsException.
            20 -> (input as ArrayList<*>)[0].let { (it as q70.TypeArgument).type }
            21 -> {
                (input as AmbassadorDetailsViewModel).onEvent(ambassador.details.OnStateReset)
                Unit
            }
            22 -> (input as TelnoBexFragment).defaultViewModelProviderFactory
            23 -> {
                val dialog = input as BasketballStartBottomDialog
                // The seen flag is stored before navigating, so it stays recorded even if
                // navigation throws.
                dialog.preferencesRepository.setBasketballStartSeen()
                app.jalrinia.NavigationUtils.navigate(
                    app.util.FragmentNavigation.findNavController(dialog),
                    app.ui.lambda.ActionOnlyDirections(R.id.action_to_basketball),
                    null,
                )
                Unit
            }
            24 -> {
                (input as LandingPageFragment).viewModel.refresh()
                Unit
            }
            25 -> {
                (input as SurveyQuestionViewModel).sendEvent(app.compose3.SurveyQuestionEvent)
                Unit
            }
            26 -> (input as w3.NodeOwner).node.lookup(34)
            27 -> {
                (input as j1.ResultLauncher).launch("*/*")
                Unit
            }
            28 -> {
                val node = (input as androidx.compose.foundation.lazy.layout.e_2).j
                // Invalidation runs only when the node is set; with a null node the branch does
                // nothing and returns Unit.
                if (node != null) {
                    app.listener.NodeUpdates.invalidate(node)
                }
                Unit
            }
            else -> {
                val context: Context = input as FcmMessagingService
                // The helper is built from the application context, so it does not keep a
                // reference to the service itself.
                app.selvirex.MessagingHelper(context.applicationContext)
            }
        }
    }

    /** Decodes the image with [BitmapFactory], sampling it to the requested size and applying its EXIF orientation. */
    private fun decodeBitmap(decoder: coil3.decode.a_2): app.image.decode2.DecodeResult {
        val options = BitmapFactory.Options()
        val requestOptions = decoder.b
        // Read failures from the underlying source are recorded on exceptionSource instead of
        // surfacing through BitmapFactory, so each pass below checks it afterwards and rethrows.
        val exceptionSource = ag.ExceptionCatchingSource(decoder.a.b1(), 1)
        val source = dc0.OkioBuffers.buffer(exceptionSource)

        // Read only the bounds first.
        options.inJustDecodeBounds = true
        // Reading from a peek leaves the buffer unconsumed, so the final decode still starts at
        // the beginning of the data.
        BitmapFactory.decodeStream(hb_2(source.peek(), 3), null, options)
        val boundsException = exceptionSource.exception as Exception?
        if (boundsException != null) {
            throw boundsException
        }
        options.inJustDecodeBounds = false

        val outMimeType = options.outMimeType
        // EXIF is read only for JPEG, WebP, HEIC and HEIF; every other type gets no rotation and
        // no flip.
        val exifData = if (outMimeType != null && (outMimeType == "image/jpeg" ||
                outMimeType == "image/webp" || outMimeType == "image/heic" ||
                outMimeType == "image/heif")) {
            val exif = ma.ExifInterface(ag.ExifInputStream(hb_2(source.peek(), 3), 2))
            app.image.decode2.ExifData(exif.isFlipped(), exif.getRotationDegrees())
        } else {
            app.image.decode2.ExifData.NONE
        }
        val rotationDegrees = exifData.rotationDegrees
        val isFlipped = exifData.isFlipped
        val exifException = exceptionSource.exception as Exception?
        if (exifException != null) {
            throw exifException
        }

        options.inMutable = false
        val colorSpace = ImageUtils.getExtra(requestOptions, app.image.cache.BitmapExtras.COLOR_SPACE) as ColorSpace?
        val context = requestOptions.context
        if (colorSpace != null) {
            options.inPreferredColorSpace = ImageUtils.getExtra(requestOptions, app.image.cache.BitmapExtras.COLOR_SPACE) as ColorSpace?
        }
        options.inPremultiplied = ImageUtils.getExtra(requestOptions, app.image.cache.BitmapExtras.PREMULTIPLIED_ALPHA) as Boolean
        var config = ImageUtils.getExtra(requestOptions, app.image.cache.BitmapExtras.BITMAP_CONFIG) as Bitmap.Config?
        if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
            config = Bitmap.Config.ARGB_8888
        }
        // Downgrading to RGB_565 is allowed only for JPEG, which has no alpha channel, and only
        // when the config would otherwise be ARGB_8888.
        if (ImageUtils.getExtra(requestOptions, app.image.cache.BitmapExtras.ALLOW_RGB565) as Boolean &&
            config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg"
        ) {
            config = Bitmap.Config.RGB_565
        }
        // If the bounds pass reported RGBA_F16, that wider config is kept unless HARDWARE was
        // requested.
        options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
            Bitmap.Config.RGBA_F16
        } else {
            config
        }

        val outWidth = options.outWidth
        val outHeight = options.outHeight
        if (outWidth > 0 && outHeight > 0) {
            // For a 90 or 270 degree rotation, width and height are swapped so that sizing works
            // on the image as it will be displayed.
            val srcWidth = if (rotationDegrees == 90 || rotationDegrees == 270) outHeight else outWidth
            val srcHeight = if (rotationDegrees == 90 || rotationDegrees == 270) outWidth else outHeight
            val scale = requestOptions.scale
            val maxSizeKey = app.image.cache.ImageRequestExtras.MAX_BITMAP_SIZE
            val dstSize = app.ui5.SizeCalculations.computeDstSize(
                srcWidth,
                srcHeight,
                requestOptions.size,
                scale,
                ImageUtils.getExtra(requestOptions, maxSizeKey) as size.Size,
            )
            // The target size is packed as width in the high and height in the low 32 bits.
            val dstWidth = (dstSize shr 32).toInt()
            val dstHeight = (dstSize and 0xffffffffL).toInt()
            // Each ratio is the largest power of two not above the integer source-to-target ratio:
            // 3000/700 = 4 gives 4, while 3000/1000 = 3 gives 2.
            val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
            val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
            // Ordinal 0 samples by the smaller ratio and ordinal 1 by the larger; a result of 0 is
            // lifted to 1 below.
            var sampleSize = when (scale.ordinal) {
                0 -> Math.min(widthRatio, heightRatio)
                1 -> Math.max(widthRatio, heightRatio)
                else -> throw NoWhenBranchMatchedException()
            }
            // highestOneBit returns 0 when the source is smaller than the target, and inSampleSize
            // must be at least 1.
            if (sampleSize < 1) {
                sampleSize = 1
            }
            options.inSampleSize = sampleSize

            val sample = sampleSize.toDouble()
            val sampledWidth = srcWidth / sample
            val sampledHeight = srcHeight / sample
            val maxSize = ImageUtils.getExtra(requestOptions, maxSizeKey) as size.Size
            // These give the scale still needed after sampling, e.g. 3000 px sampled by 2 to 1500
            // against a 1000 px target gives about 0.667.
            val widthScale = dstWidth / sampledWidth
            val heightScale = dstHeight / sampledHeight
            var scaleFactor = when (scale.ordinal) {
                0 -> Math.max(widthScale, heightScale)
                1 -> Math.min(widthScale, heightScale)
                else -> throw NoWhenBranchMatchedException()
            }
            // The factor is capped so that the scaled size stays within the pixel limits of the
            // maximum size; a dimension that is not in pixels imposes no cap.
            val maxWidth = maxSize.width
            if (maxWidth is size.PixelDimension) {
                val limit = maxWidth.px / sampledWidth
                if (scaleFactor > limit) {
                    scaleFactor = limit
                }
            }
            val maxHeight = maxSize.height
            if (maxHeight is size.PixelDimension) {
                val limit = maxHeight.px / sampledHeight
                if (scaleFactor > limit) {
                    scaleFactor = limit
                }
            }
            // With INEXACT precision the decoder never upscales and accepts a smaller image.
            if (requestOptions.precision == Precision.INEXACT && scaleFactor > 1.0) {
                scaleFactor = 1.0
            }
            val isUnscaled = scaleFactor == 1.0
            options.inScaled = !isUnscaled
            if (!isUnscaled) {
                // BitmapFactory scales by inTargetDensity / inDensity, so pinning one side at
                // Int.MAX_VALUE keeps the factor precise; 0.5 gives inTargetDensity of about
                // Int.MAX_VALUE / 2.
                if (scaleFactor > 1.0) {
                    options.inDensity = FloatRounding.roundToInt(Int.MAX_VALUE / scaleFactor)
                    options.inTargetDensity = Int.MAX_VALUE
                } else {
                    options.inDensity = Int.MAX_VALUE
                    options.inTargetDensity = FloatRounding.roundToInt(Int.MAX_VALUE * scaleFactor)
                }
            }
        } else {
            // When the bounds are unknown (zero or negative), neither sampling nor scaling is
            // requested.
            options.inSampleSize = 1
            options.inScaled = false
        }

        // This decode reads the buffer itself rather than a peek, and use closes the source
        // afterwards.
        var bitmap = source.use { BitmapFactory.decodeStream(hb_2(it, 3), null, options) }
        val decodeException = exceptionSource.exception as Exception?
        if (decodeException != null) {
            throw decodeException
        }
        if (bitmap == null) {
            throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
        }
        // The bitmap density is set to match the resources later given to BitmapDrawable, so the
        // drawable does not rescale it.
        bitmap.density = context.resources.displayMetrics.densityDpi

        if (isFlipped || rotationDegrees > 0) {
            // The flip is applied before the rotation, both about the centre; the mapped bounds
            // then expose any offset, which is translated away so the output starts at 0,0.
            val matrix = Matrix()
            val centerX = bitmap.width / 2.0f
            val centerY = bitmap.height / 2.0f
            if (isFlipped) {
                matrix.postScale(-1.0f, 1.0f, centerX, centerY)
            }
            if (rotationDegrees > 0) {
                matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
            }
            val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            matrix.mapRect(rect)
            if (rect.left != 0.0f || rect.top != 0.0f) {
                matrix.postTranslate(-rect.left, -rect.top)
            }
            // A 90 or 270 degree rotation swaps the output width and height.
            val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
                Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
            }
            Canvas(transformed).drawBitmap(bitmap, matrix, app.image.decode2.ExifUtils.PAINT)
            // The decoded bitmap is recycled once it has been copied, so only the transformed one
            // is kept.
            bitmap.recycle()
            bitmap = transformed
        }

        val resources = context.resources
        val image = ImageUtils.asImage(BitmapDrawable(resources, bitmap))
        // The result counts as sampled when subsampling or density scaling was applied; an EXIF
        // transform alone does not count.
        val isSampled = options.inSampleSize > 1 || options.inScaled
        return app.image.decode2.DecodeResult(image, isSampled)
    }
}
