/*
 * Draws a full-screen message for lost connectivity, with up to two optional action buttons, and
 * provides small helpers for arrays, labeled values and hash bits. The composable holds no state:
 * the caller decides which buttons appear and what each click does. The array helpers return new
 * arrays sized two larger or two smaller and never change their input.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose4.ElevatedButton
import pl.com.renneno.ecommerce.R
import state.LabeledValue
import theme.AppColors
import theme.AppTextStyles

@Composable
fun NoInternetContent(
    showGenericError: Boolean,
    showNoConnectionCard: Boolean,
    onRetryClick: () -> Unit,
    onNoConnectionClick: () -> Unit
) {
    // The box fills the screen in black and is centered. systemBarsPadding keeps the content clear
    // of the status bar and the navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppColors.black)
            .systemBarsPadding(),
        contentAlignment = Alignment.Center,
    ) {
        // The column wraps its content height, so the centered box places the whole stack as one
        // block; Top only orders the children from the top of that block.
        Column(
            modifier = Modifier.fillMaxWidth().align(alignment = Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null description marks the icon as decorative, because the title below it carries
            // the message.
            Icon(
                painter = painterResource(id = R.drawable.ic_no_internet),
                contentDescription = null,
                modifier = Modifier.size(24.dp).align(Alignment.CenterHorizontally),
                tint = AppColors.white
            )
            Spacer(Modifier.height(16.dp))
            // The localized string is uppercased at runtime, so the resource itself keeps normal
            // casing.
            Text(
                text = stringResource(id = R.string.error_no_internet).uppercase(),
                color = AppColors.white,
                textAlign = TextAlign.Center,
                style = AppTextStyles.title24.copy(fontWeight = FontWeight.Bold),
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 32.dp),
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.no_connection_description),
                color = AppColors.white,
                textAlign = TextAlign.Center,
                style = AppTextStyles.body14,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 32.dp),
            )


            // Each button comes with its own spacer and appears only when its flag is true. When
            // both flags are true, retry is drawn above the no-connection button.
            if (showGenericError)
            {
                Spacer(Modifier.height(height = 16.dp))
                ElevatedButton(
                    text = stringResource(id = R.string.generic_error_button).uppercase(),
                    onClick = onRetryClick,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                    enabled = true,
                )
            }

            if (showNoConnectionCard)
            {
                Spacer(Modifier.height(16.dp))
                ElevatedButton(
                    text = stringResource(id = R.string.no_connection_card).uppercase(),
                    onClick = onNoConnectionClick,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                    enabled = true,
                )
            }
        }
    }
}

// Returns a copy of the array with the two given values inserted at index.
fun Array<Any?>.insertPairAt(index: Int, first: Any?, second: Any?): Array<Any?> {
    // The prefix [0, index) is copied unchanged and the tail is shifted two places to the right,
    // leaving a gap at index. For example, [a,b,c] with index 1 becomes [a,first,second,b,c]. An
    // index outside 0..size makes copyInto throw.
    val newBuffer = arrayOfNulls<Any?>(size + 2)
    copyInto(newBuffer, endIndex = index)
    copyInto(newBuffer, index + 2, index, size)
    newBuffer[index] = first
    newBuffer[index + 1] = second
    return newBuffer
}

// Returns a copy of the array without the two values starting at index.
fun removePairAt(index: Int, buffer: Array<Any?>): Array<Any?> {
    // The slots index and index+1 are skipped by copying the tail two places to the left. For
    // example, [a,x,y,b] with index 1 becomes [a,b]. This needs index+2 to be no more than
    // buffer.size.
    val newBuffer = arrayOfNulls<Any?>(buffer.size - 2)
    buffer.copyInto(newBuffer, endIndex = index)
    buffer.copyInto(newBuffer, index, index + 2, buffer.size)
    return newBuffer
}

// Bits of defaultsMask mark which arguments fall back to their defaults.
fun createLabeledValue(value: Int, defaultsMask: Int, label: String?): LabeledValue {
    // Bit value 1 forces the label to null and bit value 4 forces the value to 0. For example,
    // mask 5 gives LabeledValue(null, 0), and mask 0 keeps both arguments.
    val resolvedLabel = if ((defaultsMask and 1) != 0) null else label
    val resolvedValue = if ((defaultsMask and 4) != 0) 0 else value
    return LabeledValue(resolvedLabel, resolvedValue)
}

// Extracts the 5-bit segment of hash that starts at shift.
fun indexSegment(hash: Int, shift: Int): Int {
    // The result is always in the range 0..31. For example, hash 928 with shift 5 gives 928 shr 5
    // = 29, and 29 and 31 = 29. The mask also drops the sign bits that shr copies in when the hash
    // is negative.
    return (hash shr shift) and 0x1f
}
