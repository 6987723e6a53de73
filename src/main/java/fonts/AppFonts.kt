package fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import pl.com.renneno.ecommerce.R

/** One face per weight of the app's three text families; the build carries Inter only, so all three use it. */
object AppFonts {
    @JvmStatic fun primaryFont(weight: FontWeight) = Font(R.font.inter_regular, weight)
    @JvmStatic fun secondaryFont(weight: FontWeight) = Font(R.font.inter_regular, weight)
    @JvmStatic fun tertiaryFont(weight: FontWeight) = Font(R.font.inter_regular, weight)
}
