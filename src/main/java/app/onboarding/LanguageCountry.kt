package app.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import pl.com.renneno.ecommerce.R

/**
 * One of the app's languages (AppInfo.countries' codes) with the country name and flag the onboarding's header shows
 * (ScreenRepository.countries).
 */
data class LanguageCountry(val code: String, @StringRes val name: Int, @DrawableRes val flag: Int) {
    companion object {
        val ALL = listOf(
            LanguageCountry("pl", R.string.country_pl, R.drawable.flag_pl),
            LanguageCountry("sk", R.string.country_sk, R.drawable.flag_sk),
            LanguageCountry("lt", R.string.country_lt, R.drawable.flag_lt),
            LanguageCountry("ro", R.string.country_ro, R.drawable.flag_ro),
            LanguageCountry("lv", R.string.country_lv, R.drawable.flag_lv),
            LanguageCountry("hr", R.string.country_hr, R.drawable.flag_hr),
        )
    }
}
