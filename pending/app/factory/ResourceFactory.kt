/*
 * Builds fonts, classifies camera surface sizes into SurfaceConfig size tiers, trims long stack
 * traces, formats a list preference summary, creates key pair generators and opens GET
 * connections, all without keeping instance state. Most logic sits in the companion object.
 * resolveTypeface and getTypeface both go through createTypeface. newDefaultSurfaceConfig and
 * resolveSurfaceConfig both go through newSurfaceConfig. attachListener, obtainSlot and release
 * only throw UnsupportedOperationException.
 */
package app.factory

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Size
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.preference.ListPreference
import androidx.preference.Preference
import b20.DescriptionContent
import bb.ComponentUtils
import bg.ConnectionResult
import g3.SizeUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Locale
import jz.CalendarItemStyle
import k00.LoyaltyCardRepository
import m10.ServiceLocator
import adapters.EventConfig
import org.json.JSONObject
import pl.com.renneno.ecommerce.R
import q20.ResourceProvider
import s10.ConfigManager
import app.util.Preconditions
import u7.FontResolver
import u7.FontWeight
import u7.ProductRepository
import app.ui5.ActiveState
import vd.ConfigParser
import x2.MilitaryRepository
import x2.WebViewDataBinding
import x30.ServiceType
import x30.ServiceWrapper
import app.credentials.CredentialHelper
import yb.MeasurementService
import yb.PreferencesRepository
import yb.WishListRepository
import app.paging.DateFormatUtils

/**
 * The class has no fields, so every instance behaves the same whichever constructor made it.
 */
class ResourceFactory() :
    AppInfoProvider,
    ResourceProvider,
    ConfigManager,
    DescriptionContent,
    FontResolver,
    ConfigParser,
    PreferencesRepository {

    // The argument is not used.
    constructor(ignored: Int) : this()

    /**
     * Looks up the ServiceType from the locator and wraps it in a ServiceWrapper, returned as Any.
     */
    override fun createProvider(context: ServiceLocator): Any = ServiceWrapper(context.get(ServiceType::class.java))

    companion object {
        // Rejects a styleResId of 0 before any attribute is read. The returned instance holds none
        // of the values read from the style.
        fun fromStyleResource(context: Context, styleResId: Int): ResourceFactory {
            Preconditions.checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0",
                styleResId != 0,
            )

            val a = context.obtainStyledAttributes(styleResId, CalendarItemStyle.calendarItemAttrs)
            val cellHorizontalInsets = a.getDimensionPixelOffset(0, 0)
            val cellVerticalInsets = a.getDimensionPixelOffset(2, 0)
            val selectedStart = a.getDimensionPixelOffset(1, 0)
            val selectedEnd = a.getDimensionPixelOffset(3, 0)
            // Rect takes left, top, right, bottom, so attribute 0 becomes left, 2 top, 1 right and
            // 3 bottom.
            val insets = Rect(cellHorizontalInsets, cellVerticalInsets, selectedStart, selectedEnd)
            ActiveState.getResourceId(context, a, 4)
            ActiveState.getResourceId(context, a, 9)
            ActiveState.getResourceId(context, a, 7)
            a.getDimensionPixelSize(8, 0)

            val builder = LoyaltyCardRepository.create(
                context,
                a.getResourceId(5, 0),
                a.getResourceId(6, 0),
            )
            builder.build()
            // Recycling must follow the last read from the TypedArray, because a recycled array
            // can no longer be read. The inset checks below are still valid because the values
            // were already copied into the Rect.
            a.recycle()
            val style = ResourceFactory(0)
            Preconditions.checkArgumentNonnegative(insets.left)
            Preconditions.checkArgumentNonnegative(insets.top)
            Preconditions.checkArgumentNonnegative(insets.right)
            Preconditions.checkArgumentNonnegative(insets.bottom)
            return style
        }

        // Same as newSurfaceConfig, with the stream use case fixed to
        // WebViewDataBinding.defaultStreamUseCase.
        fun newDefaultSurfaceConfig(
            configType: SurfaceConfig.ConfigType,
            configSize: SurfaceConfig.ConfigSize,
        ): WebViewDataBinding = newSurfaceConfig(configType, configSize, WebViewDataBinding.defaultStreamUseCase)

        fun newSurfaceConfig(
            type: SurfaceConfig.ConfigType,
            size: SurfaceConfig.ConfigSize,
            streamUseCase: StreamUseCase,
        ): WebViewDataBinding = WebViewDataBinding(type, size, streamUseCase)


        // Starts as null.
        var instance: ResourceFactory? = null

        @JvmStatic
        fun createTypeface(fontFamily: String?, weight: FontWeight?, style: Int): Typeface =
            if (style == 0 && weight == FontWeight.Normal && fontFamily.isNullOrEmpty()) {
                Typeface.DEFAULT
            } else {
                weight.let { fontWeight ->
                    val combinedStyle = DateFormatUtils.computeLayoutFlags(style, fontWeight)

                    if (!fontFamily.isNullOrEmpty()) {
                        Typeface.create(fontFamily, combinedStyle)
                    } else {
                        Typeface.defaultFromStyle(combinedStyle)
                    }
                }
            }

        fun createDefaultConfig(helper: CredentialHelper): AppInfo =
            AppInfo(
                System.currentTimeMillis() + 3600000, // one hour from now
                ComponentUtils(8),
                EventConfig(true, false, false),
                10.0,
                1.2,
                60,
            )

        @Throws(IOException::class)
        fun openConnection(url: String): ConnectionResult {
            // The cast throws ClassCastException for a URL whose connection is not HTTP. connect
            // throws IOException when the server cannot be reached. The open connection is
            // returned inside ConnectionResult with code 2 and is not disconnected here.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return ConnectionResult(2, connection)
        }

        // Lowercasing with Locale.ROOT keeps the result independent of the device locale. "RO"
        // gives true, while "ro-RO" and null give false.
        fun isRomanianLocale(locale: String?): Boolean =
            locale?.lowercase(Locale.ROOT) == "ro"

        // Picks the surface type from the format id, with PRIV as the fallback. It then ranks the
        // size by pixel area, or by exact match, to choose a size tier. Each "as Size" cast throws
        // if the map has no entry for the id.
        fun resolveSurfaceConfig(
            id: Int,
            size: Size,
            surfaceSizeDefinition: MilitaryRepository,
            count: Int,
            configSource: SurfaceConfig.ConfigSource,
            streamUseCase: StreamUseCase,
        ): WebViewDataBinding {
            val formatMap = surfaceSizeDefinition.maximumSizeMap
            val surfaceType = WebViewDataBinding.configTypeByFormat[id] ?: SurfaceConfig.ConfigType.PRIV

            var surfaceSize: SurfaceConfig.ConfigSize = SurfaceConfig.ConfigSize.NOT_SUPPORT
            val previewArea = SizeUtils.area(size)

            // With a count of 1, only two tiers exist. For example, a 1280x720 size with a 720p
            // entry of 1280x720 has area 921600 ≤ 921600, so it gets S720P_16_9.
            if (count == 1) {
                surfaceSize = if (previewArea <= SizeUtils.area(surfaceSizeDefinition.s720pSizeMap[id] as Size)) {
                    SurfaceConfig.ConfigSize.S720P_16_9
                } else if (previewArea <= SizeUtils.area(surfaceSizeDefinition.s1440pSizeMap[id] as Size)) {
                    SurfaceConfig.ConfigSize.S1440P_4_3
                } else {
                    SurfaceConfig.ConfigSize.NOT_SUPPORT
                }
            } else {
                // Feature-combination sizes need an exact match, either with one of the fixed tier
                // sizes or with the format's maximum size. A larger or smaller size gives
                // NOT_SUPPORT.
                if (configSource == SurfaceConfig.ConfigSource.FEATURE_COMBINATION_TABLE) {
                    val format = formatMap[id] as Size?
                    val matchedSize = WebViewDataBinding.configSizes.firstOrNull {
                        size == it.relatedFixedSize
                    } ?: SurfaceConfig.ConfigSize.NOT_SUPPORT

                    surfaceSize = if (matchedSize != SurfaceConfig.ConfigSize.NOT_SUPPORT) {
                        matchedSize
                    } else if (size == format) {
                        SurfaceConfig.ConfigSize.MAXIMUM
                    } else {
                        SurfaceConfig.ConfigSize.NOT_SUPPORT
                    }
                } else {
                    val vgaArea = SizeUtils.area(surfaceSizeDefinition.vgaSize)
                    val previewArea2 = SizeUtils.area(surfaceSizeDefinition.previewSize)
                    val yuvArea = SizeUtils.area(surfaceSizeDefinition.recordSize)

                    // Tiers are tried from smallest to largest, so a size at or below the VGA area
                    // is VGA even if it also fits PREVIEW.
                    surfaceSize = when {
                        previewArea <= vgaArea -> SurfaceConfig.ConfigSize.VGA
                        previewArea <= previewArea2 -> SurfaceConfig.ConfigSize.PREVIEW
                        previewArea <= yuvArea -> SurfaceConfig.ConfigSize.RECORD
                        else -> null
                    } ?: run {
                        // Beyond RECORD, the size is MAXIMUM when the format has no maximum entry
                        // or the size fits it, except when count is 2. Otherwise it is
                        // ULTRA_MAXIMUM if it fits the ultra maximum size, or NOT_SUPPORT.
                        val format = formatMap[id] as Size?
                        val yuvMax = surfaceSizeDefinition.ultraMaximumSizeMap[id] as Size?

                        if ((format?.let { previewArea <= SizeUtils.area(it) } ?: true) &&
                            count != 2
                        ) {
                            SurfaceConfig.ConfigSize.MAXIMUM
                        } else {
                            yuvMax?.takeIf { previewArea <= SizeUtils.area(it) }
                                ?.let { SurfaceConfig.ConfigSize.ULTRA_MAXIMUM }
                                ?: SurfaceConfig.ConfigSize.NOT_SUPPORT
                        }
                    }
                }
            }

            return newSurfaceConfig(surfaceType, surfaceSize, streamUseCase)
        }
    }

    /**
     * The weight in hundreds picks a family suffix. 100 gives "-thin", 300 "-light", 400 and 700
     * the plain name, 500 "-medium" and 900 "-black". Weights of 1100 and above also give the
     * plain name.
     */
    override fun resolveTypeface(repository: ProductRepository, weight: FontWeight, style: Int): Typeface {
        val fontName = repository.name
        val fontFamily = (weight.weight / 100).let {
            when (it) {
                in 0..1 -> fontName.plus("-thin")
                in 2..3 -> fontName.plus("-light")
                4 -> fontName
                5 -> fontName.plus("-medium")
                in 6..<8 -> fontName
                in 8..<11 -> fontName.plus("-black")
                else -> fontName
            }
        }

        // The suffixed typeface is kept only if it differs from both family-less typefaces for
        // this style and weight. When it equals either of them, the suffixed family is treated as
        // not found, and the plain family name is used instead.
        val custom = fontFamily.takeIf { it.isNotEmpty() }?.let {
            createTypeface(it, weight, style)
        }.takeIf {
            it != Typeface.create(
                Typeface.DEFAULT, DateFormatUtils
                    .computeLayoutFlags(style, weight),
            ) &&
                it != createTypeface(null, weight, style)
        } ?: createTypeface(repository.name, weight, style)

        return custom
    }

    /**
     * Arrays of 1024 elements or fewer are returned as the same array. A 2000-element trace keeps
     * elements 0–511 and 1488–1999, so both the top of the stack and its oldest frames survive.
     */
    override fun trimStackTrace(part: Array<StackTraceElement?>): Array<StackTraceElement?> =
        if (part.size <= 1024) {
            part
        } else {
            val mergedArray = arrayOfNulls<StackTraceElement>(1024)
            System.arraycopy(part, 0, mergedArray, 0, 512)
            System.arraycopy(part, part.size - 512, mergedArray, 512, 512)
            mergedArray
        }

    /**
     * With no family, this gives Typeface.DEFAULT for style 0 and Normal weight, and
     * defaultFromStyle otherwise.
     */
    override fun getTypeface(style: Int, weight: FontWeight): Typeface = createTypeface(
        fontFamily = null,
        weight = weight,
        style = style,
    )

    override fun getSummary(preference: Preference?): CharSequence? =
        (preference as ListPreference).let {
            // The summary is the selected entry, or the "not set" string when no entry is
            // selected. A preference that is not a ListPreference throws
            // ClassCastException.
            if (TextUtils.isEmpty(it.entry)) {
                it.context.getString(R.string.not_set)
            } else {
                it.entry
            }
        }

    /**
     * The JSON is not read. Each call returns a fresh default config with a new expiry time.
     */
    override fun parseConfig(credentialHelper: CredentialHelper, json: JSONObject): AppInfo {
        return createDefaultConfig(credentialHelper)
    }

    // Not supported
    override fun attachListener(measurementService: MeasurementService) {
        throw UnsupportedOperationException()
    }

    override fun obtainSlot(
        key: Int,
        slotType: Int,
    ): WishListRepository {
        throw UnsupportedOperationException()
    }

    override fun release() {
        throw UnsupportedOperationException()
    }

    /**
     * With no provider given, getInstance uses the highest-priority installed provider that
     * supports the algorithm. Either branch throws NoSuchAlgorithmException if no such provider
     * exists.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyPairGenerator(algorithm: String, provider: Provider?): Any {
        return if (provider == null) {
            KeyPairGenerator.getInstance(algorithm)
        } else {
            KeyPairGenerator.getInstance(algorithm, provider)
        }
    }
}
