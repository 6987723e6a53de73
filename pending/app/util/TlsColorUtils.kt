/*
 * An abstract visitor over CallableMember values whose default setOverriddenMembers forwards to
 * the member, plus static helpers: sRGB transfer functions, blending of ARGB colors, and building
 * a Handshake from an SSLSession. blendColors uses srgbToLinear and linearToSrgb to move each
 * color channel into linear light and back.
 */
package app.util

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.math.pow
import kotlin.math.roundToInt
import lb0.CipherSuite
import lb0.Handshake
import mb0.Util
import okhttp3.TlsVersion
import app.ui.pagecontainer.MathUtils
import z70.CallableMember

abstract class TlsColorUtils {
    abstract fun visitMember(member: CallableMember)
    abstract fun visitMemberPair(member: CallableMember, other: CallableMember)

    open fun setOverriddenMembers(
        member: CallableMember, overridden: Collection<CallableMember>
    ) {
        member.setOverriddenDescriptors(overridden)
    }

    companion object {
        @JvmStatic
        fun linearToSrgb(l: Float): Float {
            // sRGB encoding: a linear segment up to 0.0031308 and a power of about 1/2.4 above it,
            // so 0.5 encodes to about 0.735.
            return if (l <= 0.0031308f) {
                l * 12.92f
            } else {
                (l.toDouble().pow(0.4166666567325592) * 1.055f - 0.055f).toFloat()
            }
        }

        @JvmStatic
        fun srgbToLinear(s: Float): Float {
            // Inverse of linearToSrgb; 0.5 decodes to about 0.214.
            return if (s <= 0.04045f) {
                s / 12.92f
            } else {
                ((s + 0.055f) / 1.055f).pow(2.4f)
            }
        }

        @JvmStatic
        fun blendColors(color1: Int, ratio: Float, color2: Int): Int {
            // These early returns clamp ratios outside (0, 1) and skip the work when both colors
            // are identical.
            if (color1 == color2 || ratio <= 0f) return color1
            if (ratio >= 1f) return color2

            val a1 = ((color1 shr 24) and 0xFF) / 255f
            val r1 = srgbToLinear(((color1 shr 16) and 0xFF) / 255f)
            val g1 = srgbToLinear(((color1 shr 8) and 0xFF) / 255f)
            val b1 = srgbToLinear((color1 and 0xFF) / 255f)

            val r2 = srgbToLinear(((color2 shr 16) and 0xFF) / 255f)
            val g2 = srgbToLinear(((color2 shr 8) and 0xFF) / 255f)
            val b2 = srgbToLinear((color2 and 0xFF) / 255f)

            val a2 = ((color2 shr 24) and 0xFF) / 255f

            // Alpha is combined directly, while red, green and blue are combined in linear light
            // and re-encoded to sRGB before packing.
            val alpha = MathUtils.mapRange(a2, a1, ratio, a1)
            val red = MathUtils.mapRange(r2, r1, ratio, r1)
            val green = MathUtils.mapRange(g2, g1, ratio, g1)
            val blue = MathUtils.mapRange(b2, b1, ratio, b1)

            val newAlpha = (alpha * 255f).roundToInt() shl 24
            val newRed = (linearToSrgb(red) * 255f).roundToInt() shl 16
            val newGreen = (linearToSrgb(green) * 255f).roundToInt() shl 8
            val newBlue = (linearToSrgb(blue) * 255f).roundToInt()

            return newAlpha or newRed or newGreen or newBlue
        }

        @JvmStatic
        @Throws(IOException::class)
        fun SSLSession.handshakeInfoOf(): Handshake {
            val cipherSuiteString = cipherSuite
            // A null suite fails with IllegalStateException from check, while the null-cipher
            // suite names and a "NONE" protocol fail with IOException.
            check(cipherSuiteString != null) { "cipherSuite == null" }
            if ("TLS_NULL_WITH_NULL_NULL" == cipherSuiteString || "SSL_NULL_WITH_NULL_NULL" == cipherSuiteString) {
                throw IOException("cipherSuite == $cipherSuiteString")
            }

            val cipherSuite = CipherSuite.forJavaName(cipherSuiteString)
            val protocolName = protocol
            check(protocolName != null) { "tlsVersion == null" }
            if ("NONE" == protocolName) throw IOException("tlsVersion == NONE")

            val tlsVersion = TlsVersion.forJavaName(protocolName)
            // An unverified peer yields an empty list instead of an exception. The list is read
            // once, and the Handshake's supplier lambda returns that same copy.
            val peerCertificatesCopy = try {
                Util.toImmutableList(peerCertificates)
            } catch (e: SSLPeerUnverifiedException) {
                emptyList()
            }

            return Handshake(
                tlsVersion,
                cipherSuite,
                Util.toImmutableList(localCertificates)
            ) { peerCertificatesCopy }
        }
    }
}
