/*
 * Acts as a small object whose integer kind picks its behavior. getFlagValue switches on kind to
 * read one configuration value. The companion holds prebuilt instances for kinds 6 through 20 and
 * a lazily created shared instance of kind 0. The class also supplies an elapsed-realtime clock
 * and creates binding references. The companion carries standalone helpers that find a payment
 * link in a cart and build okio ByteStrings from UTF-8 text, hex text or raw bytes. kind is the
 * only field, so any instance can be shared.
 */
package app.analytics2

import android.os.SystemClock
import binding.BindingBase
import binding.FlagProvider
import binding.ReferenceHolder
import binding.ReferenceValue
import bounds.ByteBounds
import clock.ValueHolder
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.PaymentLink
import com.renneno.ecommerce.data.api.models.PaymentMethod
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.o2_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.q2_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.u2_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x2_2
import com.google.android.gms.internal.measurement.z3_2
import hex.HexDigits
import app.measurement2.FlagConsumer
import java.lang.ref.ReferenceQueue
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import okio.ByteString
import storage.Storage

class FlagSource : FlagProvider, ValueHolder, FlagConsumer {
    /**
     * Each numbered branch first reads a holder and casts it, so a type mismatch throws
     * ClassCastException before any value is read. It then reads the value from a static on the
     * cast type. The string-keyed branches pass a key and a default: kind 14 asks for
     * measurement.upload.max_bundles with default 100 and narrows the Long to Int. Branches that
     * cast to a non-null type (6, 9, 12, 13, 14, 16 and else) throw if the value is null. Any kind
     * not listed, such as 0, 2, 20 or 23, takes the else branch.
     */
    override fun getFlagValue(): Any? = when (kind) {
        6 -> {
            u2_2.e.d.get() as x2_2
            x2_2.b.get() as Boolean
        }
        7 -> {
            b3_2.e.d.get() as d3_2
            d3_2.b.get() as String?
        }
        8 -> {
            o2_2.e.get() as q2_2
            q2_2.a.h(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get() as String?
        }
        9 -> {
            o2_2.e.get() as q2_2
            (q2_2.a.f(42, 10L, "measurement.sgtm.batch.retry_max_count").get() as Long).toInt()
        }
        10 -> {
            o2_2.e.get() as q2_2
            q2_2.a.f(63, 43200000L, "measurement.upload.backoff_period").get() as Long?
        }
        11 -> {
            o2_2.e.get() as q2_2
            q2_2.a.f(34, 604800000L, "measurement.upload.refresh_blacklisted_config_interval").get() as Long?
        }
        12 -> {
            o2_2.e.get() as q2_2
            (q2_2.a.f(22, 200L, "measurement.audience.filter_result_max_count").get() as Long).toInt()
        }
        13 -> {
            a4_2.e.get() as c4_2
            (c4_2.a.f(3, -2L, "measurement.test.int_flag").get() as Long).toInt()
        }
        14 -> {
            o2_2.e.get() as q2_2
            (q2_2.a.f(67, 100L, "measurement.upload.max_bundles").get() as Long).toInt()
        }
        15 -> {
            o2_2.e.get() as q2_2
            q2_2.a.h(80, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot").get() as String?
        }
        16 -> {
            o2_2.e.get() as q2_2
            (q2_2.a.f(24, 1000L, "measurement.rb.max_trigger_registrations_per_day").get() as Long).toInt()
        }
        17 -> {
            k3_2.e.d.get() as m3_2
            m3_2.a.get() as Boolean?
        }
        18 -> {
            p4_2.e.d.get() as r4_2
            r4_2.a.get() as Boolean?
        }
        19 -> {
            g4_2.e.d.get() as i4_2
            i4_2.a.get() as Boolean?
        }
        else -> {
            w3_2.e.d.get() as z3_2
            z3_2.a.get() as Boolean
        }
    }

    /**
     * Selects the getFlagValue branch and is fixed at construction.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(storageManager: Storage, samWithReceiverResolvers: List<*>) {
        // This form always uses kind 23, which getFlagValue routes to its else branch.
        kind = 23
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    constructor(weak: Boolean) {
        // Kind 2 also reaches the else branch of getFlagValue.
        this.kind = 2
    }


    /**
     * Milliseconds since boot from SystemClock, counting deep sleep, so changes to the wall clock
     * do not move it.
     */
    override fun getElapsedRealtime() = SystemClock.elapsedRealtime()

    companion object {
        @JvmStatic
        var cachedInstance: FlagSource? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FlagSource {
            // @Synchronized on the companion makes the check and the creation run under one lock,
            // so concurrent first callers get the same kind-0 instance. cachedInstance is a public
            // var, so any assignment to it changes what later calls return.
            if (cachedInstance == null) {
                cachedInstance = FlagSource(0)
            }
            return cachedInstance as FlagSource
        }

        @JvmStatic
        fun findPaymentLink(method: PaymentMethod?, cart: Cart?): PaymentLink? {
            // Returns null when the cart, its payment methods, a method coded payu_gateway or that
            // method's additional data is missing. Otherwise it returns the first pay-by-link
            // whose value equals the payu_method entry of method's additional info. If method has
            // no such entry, code is null and the first link whose value is null matches.
            return cart?.availablePaymentMethods?.firstOrNull {
                it.code == "payu_gateway"
            }?.let { paymentMethod ->
                paymentMethod.additionalData?.let { additionalData ->
                    val code = method?.additionalInfo?.firstOrNull { it.key == "payu_method" }?.value
                    additionalData.payByLinks?.firstOrNull { it.value == code }
                }
            }
        }

        @JvmStatic
        fun utf8ToByteString(s: String): ByteString {
            // Encodes s as UTF-8 and assigns s itself to i on the result before returning it.
            return ByteString(s.toByteArray(Charsets.UTF_8)).apply { i = s }
        }

        @JvmStatic
        fun hexToByteString(s: String): ByteString {
            // Each byte needs two characters, so an odd length throws IllegalArgumentException,
            // and an empty string yields an empty ByteString.
            require(s.length % 2 == 0) { "Unexpected hex string: $s" }

            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                // The first character of each pair gives the high four bits: if the pair decodes
                // to 4 and 15, the byte is (4 shl 4) + 15 = 79.
                val d1 = HexDigits.decodeHexDigit(s[i * 2]) shl 4
                val d2 = HexDigits.decodeHexDigit(s[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun toCharSequence(value: Any?): CharSequence {
            // A null value throws NullPointerException here. A CharSequence is returned as is, and
            // anything else is returned as its toString.
            Objects.requireNonNull(value)
            return if (value is CharSequence) value
            else value.toString()
        }

        @JvmStatic
        fun bytesToByteString(bytes: ByteArray): ByteString {
            val length = bytes.size
            ByteBounds.checkOffsetAndCount(bytes.size, 0, length)
            // copyOfRange copies the whole array, so later writes to bytes do not reach the
            // returned ByteString.
            return ByteString(bytes.copyOfRange(0, length))
        }

        // Shared instances, one per numbered getFlagValue branch, named after the key their branch
        // reads where one exists.
        @JvmField
        val flagSource6 = FlagSource(6)
        @JvmField
        val flagSource7 = FlagSource(7)
        @JvmField
        val sgtmGoogleSignalUrl = FlagSource(8)
        @JvmField
        val sgtmBatchRetryMaxCount = FlagSource(9)
        @JvmField
        val uploadBackoffPeriod = FlagSource(10)
        @JvmField
        val refreshBlacklistedConfigInterval = FlagSource(11)
        @JvmField
        val audienceFilterResultMaxCount = FlagSource(12)
        @JvmField
        val testIntFlag = FlagSource(13)
        @JvmField
        val uploadMaxBundles = FlagSource(14)
        @JvmField
        val attributionUserProperties = FlagSource(15)
        @JvmField
        val maxTriggerRegistrationsPerDay = FlagSource(16)
        @JvmField
        val flagSource17 = FlagSource(17)
        @JvmField
        val flagSource18 = FlagSource(18)
        @JvmField
        val flagSource19 = FlagSource(19)
        @JvmField
        val flagSource20 = FlagSource(20)
    }

    /**
     * Builds a ReferenceHolder from the binding, field id and queue and hands back its reference,
     * using no state of this object.
     */
    override fun createReference(
        binding: BindingBase?,
        localFieldId: Int,
        queue: ReferenceQueue<*>
    ): ReferenceValue = ReferenceHolder(binding, localFieldId, queue).reference
}
