/*
 * Serves several unrelated roles, selected by an integer kind. a() reads one configuration value
 * per kind, and each companion constant fixes that kind. bind writes a PushNotification's fields
 * into a statement by position, and d compares two version numbers from a loader into a
 * three-valued result. The companion also builds an l1_2 from an owner, runs a credential request
 * inside a cancellable coroutine, and maps a product plus an outfit result into an
 * InfluencerOutfitUiModel. Instances hold no state besides kind.
 */
package app.credentials

import android.content.Context
import android.os.Build
import android.os.CancellationSignal
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.lifecycle.j1_2
import androidx.lifecycle.l1_2
import androidx.lifecycle.n1_2
import androidx.lifecycle.n_2
import app.influencer.InfluencerOutfitUiModel
import app.influencer.OutfitProductUiModel
import app.navigation.Image
import app.navigation.Video
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductResult
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.o2_2
import com.google.android.gms.internal.measurement.q2_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.s3_2
import converters.DateConverter
import kotlinx.coroutines.suspendCancellableCoroutine
import notification.PushNotification
import payment.GetSelectedPayUBankUseCase
import app.analytics3.PriceFormatter

class CredentialHelper(val kind: Int) : cc0.a_2, cy.c_2, dz.e_2, dz.q_2 {

    constructor(kind: Int, extra: Any?) : this(kind)

    constructor(getSelectedPayUBankUseCase: GetSelectedPayUBankUseCase) : this(1)

    /**
     * Each case first evaluates dz.v_2.a and calls get on a holder. It then reads one value
     * through a lookup keyed by the name string and casts it to String, Long or Boolean. Kinds 7,
     * 15 and 16 narrow the Long with toInt, which keeps only the low 32 bits of larger values.
     */
    override fun a(): Any? {
        when (this.kind) {
            6 -> {
                dz.v_2.a
                o2_2.e.get()
                return q2_2.a.h(14, "measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp").get() as String
            }
            7 -> {
                dz.v_2.a
                o2_2.e.get()
                return (q2_2.a.f(20, 100000L, "measurement.store.max_stored_events_per_app").get() as Long).toInt()
            }
            8 -> {
                dz.v_2.a
                o2_2.e.get()
                return q2_2.a.f(41, 1800000L, "measurement.sgtm.batch.retry_interval").get() as Long
            }
            9 -> {
                dz.v_2.a
                o2_2.e.get()
                return q2_2.a.f(40, 240000L, "measurement.sgtm.batch.long_queuing_threshold").get() as Long
            }
            10 -> {
                dz.v_2.a
                o2_2.e.get()
                return q2_2.a.f(27, 60000L, "measurement.alarm_manager.minimum_interval").get() as Long
            }
            11 -> {
                dz.v_2.a
                o2_2.e.get()
                return q2_2.a.f(15, 605000L, "measurement.upload.google_signal_max_queue_time").get() as Long
            }
            12 -> {
                dz.v_2.a
                a4_2.e.get()
                return c4_2.a.f(4, -1L, "measurement.test.long_flag").get() as Long
            }
            13 -> {
                dz.v_2.a
                o2_2.e.get()
                return q2_2.a.f(61, 604800000L, "measurement.sdk.attribution.cache.ttl").get() as Long
            }
            14 -> {
                dz.v_2.a
                o2_2.e.get()
                return q2_2.a.f(12, 3600000L, "measurement.session.engagement_interval").get() as Long
            }
            15 -> {
                dz.v_2.a
                o2_2.e.get()
                return (q2_2.a.f(55, 90L, "measurement.rb.attribution.client.min_time_after_boot_seconds").get() as Long).toInt()
            }
            16 -> {
                dz.v_2.a
                o2_2.e.get()
                return (q2_2.a.f(66, 65536L, "measurement.upload.max_bundle_size").get() as Long).toInt()
            }
            17 -> {
                dz.v_2.a
                h3_2.e.d.get()
                return j3_2.a.get() as Boolean
            }
            18 -> {
                dz.v_2.a
                d4_2.e.get()
                return f4_2.a.b("measurement.rb.attribution.enable_trigger_redaction", true, 7).get() as Boolean
            }
            else -> {
                q3_2.e.d.get()
                val booleanValue = s3_2.a.get() as Boolean
                return booleanValue
            }
        }
    }

    /**
     * Forwards message unchanged to vb0.e_2.a.j, with 4 as the first argument and null as the
     * third.
     */
    override fun b(message: String) {
        vb0.e_2.a.j(4, message, null)
    }

    /**
     * Binds by position: 1 id, 2 title, 3 body, 4 createdAt, 5 updatedAt, 6 imageUrl, 7 link, 8
     * category, so the statement's placeholders must follow this order. Each nullable field goes
     * through l at its index when null; otherwise strings use W and numbers use i. entity must be
     * a PushNotification, or the cast throws.
     */
    fun bind(statement: qe.c_2, entity: Any) {
        val notification = entity as PushNotification
        statement.i(1, notification.id)
        val title = notification.title
        if (title == null) {
            statement.l(2)
        } else {
            statement.W(2, title)
        }
        val body = notification.body
        if (body == null) {
            statement.l(3)
        } else {
            statement.W(3, body)
        }
        // Dates are converted to timestamps first, and a null result from the converter is bound
        // through l like any other missing value.
        val createdAt = DateConverter.toTimestamp(notification.createdAt)
        if (createdAt == null) {
            statement.l(4)
        } else {
            statement.i(4, createdAt)
        }
        val updatedAt = DateConverter.toTimestamp(notification.updatedAt)
        if (updatedAt == null) {
            statement.l(5)
        } else {
            statement.i(5, updatedAt)
        }
        val imageUrl = notification.imageUrl
        if (imageUrl == null) {
            statement.l(6)
        } else {
            statement.W(6, imageUrl)
        }
        val link = notification.link
        if (link == null) {
            statement.l(7)
        } else {
            statement.W(7, link)
        }
        val category = notification.category
        if (category == null) {
            statement.l(8)
            return
        }
        // category is widened to Long for i; the early return above only skips this final bind.
        statement.i(8, category.toLong())
    }

    companion object {
        var instance: CredentialHelper? = null

        /**
         * Each constant fixes one kind, so calling a() on it yields one specific value.
         * FLAG_BOOLEAN_FALLBACK and FLAG_BOOLEAN_DEFAULT both reach the else branch of a() and
         * return the same value.
         */
        val FLAG_BOOLEAN_FALLBACK = CredentialHelper(5)
        val FLAG_STRING_EVENTS = CredentialHelper(6)
        val FLAG_MAX_STORED_EVENTS = CredentialHelper(7)
        val FLAG_SGTM_RETRY_INTERVAL = CredentialHelper(8)
        val FLAG_SGTM_LONG_QUEUE_THRESHOLD = CredentialHelper(9)
        val FLAG_ALARM_MIN_INTERVAL = CredentialHelper(10)
        val FLAG_GOOGLE_SIGNAL_QUEUE_TIME = CredentialHelper(11)
        val FLAG_TEST_LONG = CredentialHelper(12)
        val FLAG_ATTRIBUTION_CACHE_TTL = CredentialHelper(13)
        val FLAG_ENGAGEMENT_INTERVAL = CredentialHelper(14)
        val FLAG_MIN_TIME_AFTER_BOOT = CredentialHelper(15)
        val FLAG_MAX_BUNDLE_SIZE = CredentialHelper(16)
        val FLAG_BOOLEAN_FEATURE = CredentialHelper(17)
        val FLAG_TRIGGER_REDACTION = CredentialHelper(18)
        val FLAG_BOOLEAN_DEFAULT = CredentialHelper(19)

        /**
         * Extras come from owner.e() only when owner also implements n_2; otherwise the shared
         * wa.a_2.b is used. The l1_2 is then built from owner.g(), the factory and those extras.
         */
        fun createViewModel(owner: n1_2, factory: j1_2): l1_2 {
            val defaultExtras: wa.c_2 = if (owner is n_2) {
                owner.e()
            } else {
                wa.a_2.b
            }
            return l1_2(owner.g(), factory, defaultExtras)
        }

        /**
         * Suspends in a cancellable coroutine whose continuation is handed to l9.c_2. On
         * cancellation, b7.y_2 runs with the same CancellationSignal that the chosen handler
         * receives.
         */
        suspend fun getCredential(context: oa.y_2, request: l9.i_2): Any? {
            return suspendCancellableCoroutine<Any?> { continuation ->
                val cancellationSignal = CancellationSignal()
                continuation.invokeOnCancellation(b7.y_2(9, cancellationSignal))
                val callback = l9.c_2(continuation)
                val ec = q2.a_2(0)

                val context2 = i30.c_2(context)
                var handler: l9.e_2?

                if (request.equals("androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL")) {
                    handler = context2.w()
                } else {
                    for (option in request.a as List<iz.a_2>) {
                    }
                    val appCtx = context2.e as oa.y_2
                    // Leanback and automotive devices, and SDK 33 or lower, use context2.w(). On
                    // SDK 34 and up, l9.g_2 is tried first, falling back to context2.w() when
                    // isAvailableOnDevice is false.
                    if (!appCtx.packageManager.hasSystemFeature("android.software.leanback")) {
                        if (!appCtx.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            if (Build.VERSION.SDK_INT >= 34) {
                                val provider = l9.g_2(appCtx)
                                handler = if (provider.isAvailableOnDevice()) provider else null
                                if (handler == null) {
                                    handler = context2.w()
                                }
                            } else if (Build.VERSION.SDK_INT <= 33) {
                                handler = context2.w()
                            } else {
                                handler = null
                            }
                        } else {
                            handler = context2.w()
                        }
                    } else {
                        handler = context2.w()
                    }
                }

                // With no handler, the callback receives a
                // GetCredentialProviderConfigurationException instead of the exception being
                // thrown here.
                if (handler == null) {
                    callback.a(
                        GetCredentialProviderConfigurationException(
                            "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"
                        )
                    )
                } else {
                    handler.onGetCredential(context, request, cancellationSignal, ec, callback)
                }
            }
        }

        /**
         * Returns null unless all of these hold: the outfit's productBundleType is exactly
         * influencer_stylization, it has at least one item, the product has enhancementImages, and
         * at least one image has a fileUrl. Otherwise it pairs the product's media and description
         * with one UI model per outfit item.
         */
        fun buildStylizedProduct(product: Product, outfit: ProductResult?): InfluencerOutfitUiModel? {
            val safeOutfit = outfit?.takeIf { it.productBundleType == "influencer_stylization" && it.items.isNotEmpty() } ?: return null
            val outfitItems = safeOutfit.items ?: return null
            val enhancementImages = product.enhancementImages ?: return null
            // The query string is removed before a case-insensitive extension test, so
            // a/clip.MP4?w=1 becomes a Video and a/photo.jpg becomes an Image.
            val mediaItems = enhancementImages.mapNotNull { it.fileUrl }.map { url ->
                if (url.substringBefore("?").endsWith(".mp4", true)) {
                    Video(url)
                } else {
                    Image(url)
                }
            }
            if (mediaItems.isEmpty()) return null

            val outfitName = safeOutfit.productBundleName.orEmpty()
            val description = product.enhancementDescription

            val products = outfitItems.map { item ->
                val regular = item.price?.regularPrice?.amount?.value ?: 0f
                // A missing minimal price falls back to regular, which gives a discount of 0.
                val minimal = item.price?.minimalPrice?.amount?.value ?: regular
                // Example: regular 100 and minimal 80 give (100 - 80) / 100 * 100 = 20. With
                // regular 0, the float division yields NaN or negative infinity; toInt turns these
                // into 0 or Int.MIN_VALUE, and the clamp below leaves 0.
                var discount = ((regular - minimal) / regular * 100).toInt()
                if (discount < 0) {
                    discount = 0
                }
                // Old and omnibus prices are shown only when this holds, so an item whose promo is
                // not allowed shows only its final price, even when discounted.
                val isSalable = discount > 0 && item.isPromoAllowed
                OutfitProductUiModel(
                    sku = item.sku,
                    name = item.name.orEmpty(),
                    imageUrl = item.image?.url,
                    priceDisplay = PriceFormatter.format(PriceFormatter.finalPrice(item)),
                    oldPriceDisplay = if (isSalable) PriceFormatter.regularPrice(item)?.let { PriceFormatter.format(it) } else null,
                    omnibusDisplay = if (isSalable) item.priceRange?.omnibusPrice?.finalPrice?.let { PriceFormatter.format(it) } else null,
                    isSalable = isSalable,
                    cachedDetails = item.cachedDetails
                )
            }
            return InfluencerOutfitUiModel(
                outfitName = outfitName,
                outfitDescription = description,
                mediaItems = mediaItems,
                products = products,
                bundleMetadata = safeOutfit.clientState
            )
        }
    }

    /**
     * The third argument to loader.b is true only when loader.c returned 0. c becomes 0 when both
     * numbers are 0, -1 when the first is at least the second, and 1 otherwise. Example: 3 and 5
     * give 1, 5 and 5 give -1, 0 and 2 give 1.
     */
    override fun d(context: Context, lookupType: String, loader: cy.b_2): ac.c_2 {
        val result = ac.c_2()
        val localVersion = loader.c(context, lookupType)
        result.a = localVersion
        val remoteVersion: Int
        if (localVersion != 0) {
            remoteVersion = loader.b(context, lookupType, false)
            result.b = remoteVersion
        } else {
            remoteVersion = loader.b(context, lookupType, true)
            result.b = remoteVersion
        }
        if (result.a == 0 && remoteVersion == 0) {
            result.c = 0
            return result
        }
        val localV = result.a
        result.c = if (localV >= remoteVersion) -1 else 1
        return result
    }

    /**
     * Ignores both arguments and always returns null.
     */
    override fun j0(key: String, value: String): String? {
        return null
    }
}
