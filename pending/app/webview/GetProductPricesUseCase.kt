/*
 * Bundles several unrelated interface implementations, and only create reads type. It derives a
 * product's display prices, asks for the last device location by one of three feature-dependent
 * paths, and looks up key agreements. It also returns constant token strings, offers a subtitle
 * factory that accepts no format, and opens the HTTP connections that ResourceRequestHandler's
 * network route fetches.
 */
package app.webview

import android.location.Location

import androidx.media3.common.Format

import com.renneno.ecommerce.data.api.models.Price
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.models.ProductPrices
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.location.LastLocationRequest
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

import components.ComponentContainer

import engines.EngineFactory

import factories.ComponentFactory

import app.tasks.TaskCompletionHelper

import instances.RegisteredComponent

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Locale

import javax.crypto.KeyAgreement

import px.RegisterFunction

import qy.LastLocationCallback
import qy.LocationClient
import qy.LocationServiceProxy
import qy.ParcelHelper

import ui.TokenRefreshInfo

import app.tasks2.SubtitleParser
import app.tasks2.SubtitleParserFactory

import xy.LocationFeatures

class GetProductPricesUseCase(val type: Int) :
    RegisterFunction, EngineFactory, DescriptionContent, ComponentFactory, TokenRefreshInfo, SubtitleParserFactory {
    companion object {
        /**
         * Neither 1 nor 14 equals 5, so create on either shared instance goes to
         * AnalyticsConnectorRegistrar.
         */
        @JvmField
        val INSTANCE = GetProductPricesUseCase(1)

        @JvmField
        val SECONDARY_INSTANCE = GetProductPricesUseCase(14)

        // Returns the postal code mask for the given country code, or null when it is not known.
        @JvmStatic
        fun postalCodeMask(shopCode: String?): String? = when (shopCode?.lowercase(Locale.ROOT)) {
            "cz" -> "### ##"
            "sk" -> "### ##"
            "pl" -> "##-###"
            else -> null
        }

    }

    // Picks the regular, current and omnibus prices to show and whether the product counts as discounted.
    fun computePrices(
        product: Product,
        platformPrice: Price? = product.price?.regularPrice?.amount,
    ): ProductPrices {
        val regularPrice = product.price?.regularPrice?.amount
        // Missing amounts read as 0f, so in the comparisons below an absent price counts as zero.
        val regularPriceValue = regularPrice?.value ?: 0f
        val minimalPriceValue = product.price?.minimalPrice?.amount?.value ?: 0f
        val priceValue = platformPrice?.value ?: 0f

        // The platform price replaces the regular one only when the regular value is zero or
        // missing and the platform value is positive; regular 0 and platform 25 give 25.
        val tweakedRegularPrice = if (regularPriceValue == 0f && priceValue > regularPriceValue) {
            platformPrice
        } else {
            product.price?.regularPrice?.amount
        }
        // Regular 100 and platform 80 give 80, and platform 100 with minimal 90 gives 90. A
        // missing minimal price reads as 0, so with regular 100 and platform 100 the second branch
        // returns the null minimal amount.
        val tweakedMinimalPrice = when {
            priceValue != regularPriceValue -> platformPrice
            minimalPriceValue < regularPriceValue -> {
                product.price?.minimalPrice?.amount
            }

            else -> product.price?.regularPrice?.amount
        }

        // Kept only when its value is non-null, so an omnibus price with an empty value is never
        // returned.
        val omnibusPrice = (product.priceRange?.omnibusPrice?.finalPrice?.takeIf { it.value != null })

        val platformPriceLowerThanRegularPrice =
            (platformPrice?.value ?: 0f) <
                    (product.price?.regularPrice?.amount?.value ?: 0f)

        // True if either the platform or the minimal price is below the regular one, so regular
        // 100 with minimal 90 sets it even at platform 100.
        val isPlatformPriceLowerThanRegularAmount = platformPriceLowerThanRegularPrice ||
                (product.price?.minimalPrice?.amount?.value ?: 0f) <
                (product.price?.regularPrice?.amount?.value ?: 0f)

        return ProductPrices(
            tweakedRegularPrice,
            tweakedMinimalPrice,
            omnibusPrice,
            isPlatformPriceLowerThanRegularAmount,
        )
    }

    override fun accept(
        client: Any?,
        taskSource: Any?,
    ) {
        // Unchecked casts: arguments of other types throw ClassCastException before any request is
        // made.
        val taskCompletionHelper = taskSource as TaskCompletionHelper<Location?>
        val locationClient = client as LocationClient
        var request = LastLocationRequest(
            Long.MAX_VALUE,
            0,
            false,
            null,
        )
        // The sink variant is preferred, then the callback variant; the synchronous read runs only
        // when neither feature is supported.
        if (locationClient.hasFeature(LocationFeatures.lastLocationWithSink)) {
            val service = locationClient.getService() as LocationServiceProxy
            val callback = LastLocationCallback(1, taskCompletionHelper)
            val sink = zzee(4, null, callback, null, null)
            val parcel = service.W()
            ParcelHelper.writeTyped(parcel, request)
            ParcelHelper.writeTyped(parcel, sink)
            service.Y(parcel, 90)
            return
        }
        if (!locationClient.hasFeature(LocationFeatures.lastLocationWithCallback)) {
            val service = locationClient.getService() as LocationServiceProxy
            // On the synchronous path the reply is read, recycled, and its possibly null location
            // completes the task directly.
            val reply = service.X(service.W(), 7)
            val location = ParcelHelper.readTyped(reply, Location.CREATOR) as Location?
            reply.recycle()
            taskCompletionHelper.setResult(location)
            return
        }
        val service = locationClient.getService() as LocationServiceProxy
        val callback = LastLocationCallback(1, taskCompletionHelper)
        val parcel = service.W()
        ParcelHelper.writeTyped(parcel, request)
        parcel.writeStrongBinder(callback)
        service.Y(parcel, 82)

    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getKeyAgreement(
        algorithm: String,
        provider: Provider?
    ): Any? {
        // A null provider uses the default provider lookup; an unsupported algorithm throws
        // NoSuchAlgorithmException.
        if (provider == null) {
            return KeyAgreement.getInstance(algorithm)
        } else {
            return KeyAgreement.getInstance(algorithm, provider)
        }
    }

    override fun getFlags(format: Format): Int {
        return 1
    }

    override fun create(container: ComponentContainer): Any? {
        return when (this.type) {
            5 -> RegisteredComponent()
            else -> AnalyticsConnectorRegistrar.zza(container)
        }
    }

    override fun getExtendTokenGrantType(): String {
        return "fb_extend_sso_token"
    }

    override fun createSubtitleParser(format: Format): SubtitleParser {
        // supportsFormat returns false for every format, so callers are expected to check it
        // before reaching this throw.
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun supportsFormat(format: Format): Boolean {
        return false
    }

    override fun getAccessTokenPath(): String {
        return "oauth/access_token"
    }

    @Throws(IOException::class)
    fun fetch(url: String): NetworkResource {
        // A URL whose connection is not an HttpURLConnection, such as a file URL, fails this cast
        // with ClassCastException.
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connect()
        // Missing headers fall back to a binary MIME type and UTF-8.
        val contentType = connection.contentType ?: "application/octet-stream"
        val encoding = connection.contentEncoding ?: "UTF-8"
        // The caller then owns the open stream and must close it; for an error status this getter
        // throws IOException.
        val inputStream = connection.inputStream
        return NetworkResource(contentType, encoding, inputStream)
    }

    /**
     * The flag is ignored; only type is kept.
     */
    constructor(flag: Boolean, type: Int) : this(type)

}
