/*
 * Holds a stateless Compose banner for the filters feature, plus small pure math helpers that have
 * nothing to do with the banner. The banner stacks its content in a black full-width column and
 * reports taps only through the two callbacks it receives. The helpers compute a fast approximate
 * cube root and linear interpolation for floats and ints.
 */
package app.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose4.ElevatedButton
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

const val ZERO = 0

@Composable
fun FiltersAdBanner(
    onSkipClick: () -> Unit,
    onStartClick: () -> Unit
) {
    // Bottom padding is 24dp while the other sides are 16dp, which leaves more room under the last
    // button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.black)
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(64.dp)
                .background(AppColors.white, shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
        }
        Spacer(Modifier.height(16.dp))
        // The width fills the column and the height follows from the fixed aspect ratio, so the
        // image height scales with screen width.
        Image(
            painter = painterResource(id = R.drawable.img_filters_ad),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.4017094f),
            contentScale = ContentScale.FillWidth
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.account_filters_ad_title),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.white,
            style = AppTextStyles.body14.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.account_filters_ad_description),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.white,
            style = AppTextStyles.body14
        )
        Spacer(Modifier.height(16.dp))
        // The label is uppercased at run time, so the string resource keeps its normal case. The
        // extra positional true is passed only to this button, so the two buttons differ in that
        // parameter.
        ElevatedButton(
            text = stringResource(id = R.string.profile_and_pref_suggest_dialog_start_button)
                .uppercase(),
            onClick = onStartClick,
            modifier = Modifier.fillMaxWidth(),
            true
        )
        Spacer(Modifier.height(8.dp))
        ElevatedButton(
            text = stringResource(id = R.string.general_skip)
                .uppercase(),
            onClick = onSkipClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/** Fast approximate cube root: a bit-level first estimate refined by two Newton steps. */
fun cubeRoot(value: Float): Float {
    // Dividing the float's raw bits by 3 roughly divides its exponent by 3, which gives the
    // starting estimate for the Newton steps.
    val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    // A Newton step for x³ = value is x − (x − value/x²)/3. For value 8 and estimate 2.1, 8/4.41 ≈
    // 1.814, so the step gives 2.1 − 0.286/3 ≈ 2.005.
    val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
    // A second step tightens the estimate further, but the result is still approximate, not exact.
    return refined - (refined - value / (refined * refined)) * 0.33333334f
}

/**
 * This returns start at fraction 0 and stop at fraction 1, and fractions outside 0..1 extrapolate,
 * e.g. lerp(10, 20, 1.5) = 30 − 5 = 25.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return fraction * stop + (1 - fraction) * start
}

/**
 * The arguments are in the order start, fraction, stop. Only the scaled difference is rounded,
 * e.g. lerpInt(0, 0.5f, 3) = 0 + round(1.5) = 2.
 */
fun lerpInt(start: Int, fraction: Float, stop: Int): Int {
    return start + Math.round((stop - start).toDouble() * fraction).toInt()
}
