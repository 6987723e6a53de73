/*
 * Builds a guest coupon panel in Compose and serializes cache response metadata to and from a
 * line-based text format with Okio. GuestCouponDialog stacks a handle bar, LoyaltyProgramInfo, a
 * logo, a title, a description and a sign-up button that forwards to onClick. writeCacheResponse
 * writes the status code, the two timestamps, a line count and one name:value line per header
 * value. readCacheResponse reads the lines in that same order, so a change to one side must be
 * made on the other as well.
 */
package app.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.White
import components.TextButton
import theme.AppTextStyles
import cache.CacheHeaders
import cache.CacheResponse
import okio.BufferedSink
import okio.BufferedSource
import pl.com.renneno.ecommerce.R
import java.util.Locale

object CouponScreens {

    @Composable
    fun GuestCouponDialog(
        onClick: () -> Unit,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Black,
                    shape = RectangleShape,
                )
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
        ) {
            Box(
                modifier = Modifier
                    .size(width = 64.dp, height = 4.dp)
                    .background(
                        color = White,
                        shape = CircleShape,
                    )
                    .align(Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(16.dp))

            LoyaltyProgramInfo()

            Spacer(modifier = Modifier.height(16.dp))

            Image(
                painter = painterResource(id = R.drawable.img_4f_team_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 122.dp, height = 16.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.coupon_guest_dialog_title),
                color = White,
                style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(id = R.string.coupon_guest_dialog_description),
                color = White,
                style = AppTextStyles.bodyLarge,
            )

            Spacer(modifier = Modifier.height(16.dp))

            TextButton(
                text = stringResource(id = R.string.general_sign_up).uppercase(Locale.ROOT),
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
            )
        }
    }

    @Composable
    fun LoyaltyProgramInfo(
    ) {
        // The gradient box is drawn after the image inside the same Box, so it lies on top and
        // fades the image from transparent at the top to black at the bottom.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_loyalty_program_info_background),
                contentScale = ContentScale.Fit,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(234.dp)
                    .clip(RoundedCornerShape(12.dp)),
                alignment = Alignment.TopCenter,
            )
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(Color.Transparent, Black)
                        )
                    )
            )
        }
    }

    // Reads the line-based format written by writeCacheResponse.
    fun readCacheResponse(source: BufferedSource): CacheResponse {
        // Each readUtf8LineStrict throws EOFException if the source ends before a newline. toInt
        // and toLong throw NumberFormatException on non-numeric lines, so a truncated or corrupt
        // entry fails instead of producing defaults.
        val code = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
        val sentRequestMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        val receivedResponseMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()

        val headers = LinkedHashMap<String, MutableList<String>>()
        // This counts value lines, not distinct names, to match the sum written by
        // writeCacheResponse.
        val headerCount = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
        for (i in 0 until headerCount) {
            val line = source.readUtf8LineStrict(Long.MAX_VALUE)
            // Find the 'header:value' separator.
            val colon: Int = line.indexOf(':')
            if (colon == -1) {
                throw IllegalArgumentException("Unexpected header: $line")
            }

            // Names are trimmed and lowercased, so Content-Type and content-type merge into one
            // list. The value keeps any leading space after the colon.
            val name = line.substring(0, colon).trim().lowercase(Locale.ROOT)
            val value = line.substring(colon + 1)
            // LinkedHashMap with getOrPut keeps the order in which names first appear and the
            // order of repeated values. For example, lines a:1, b:2, a:3 give {a=[1,3], b=[2]}.
            headers.getOrPut(name) { ArrayList() }.add(value)
        }

        // The last two constructor arguments are always null here, because the format stores only
        // the code, timestamps and headers.
        return CacheResponse(code, sentRequestMillis, receivedResponseMillis, CacheHeaders(headers.toMap()), null, null)
    }

    fun writeCacheResponse(response: CacheResponse, sink: BufferedSink) {
        with(sink) {
            writeDecimalLong(response.code.toLong())
            writeByte('\n'.code)
            writeDecimalLong(response.sentRequestMillis)
            writeByte('\n'.code)
            writeDecimalLong(response.receivedResponseMillis)
            writeByte('\n'.code)

            val entries = response.headers.valuesByName.entries
            // Every value is counted, so {a=[1,2], b=[3]} writes 3 followed by the lines a:1, a:2
            // and b:3.
            writeDecimalLong(entries.sumOf { it.value.size }.toLong())
            writeByte('\n'.code)
            for ((name, values) in entries) {
                for (value in values) {
                    // Names are written as stored, and the reader lowercases them, so a round trip
                    // can change their case.
                    writeUtf8(name)
                    writeUtf8(":")
                    writeUtf8(value)
                    writeByte('\n'.code)
                }
            }
        }
    }
}
