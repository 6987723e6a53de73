package app.core

import app.cart5.AppPreferences
import core.AppInfo as AppConfig

class RegionConfig(
    val appInfo: AppConfig,
    val preferences: AppPreferences
) {
        /** The country of the app's language (AppInfo.countries), null for a language no country has. */
        val currentRegion get() = appInfo.countries.firstOrNull { it.code == preferences.getAppLanguage() }

        /** The app's language code, as the wardrobe's suggestion is asked in. */
        val appLocalizationCode: String get() = preferences.getAppLanguage()

        /** The shortest time a progress bar stays shown, so that it doesn't flicker on a fast answer. */
        val minProgressBarVisibilityTimeMillis: Long get() = 500L

        companion object {
            /**
             * Comparison is exact and case sensitive, so "PL" does not match.
             */
            fun isPlOrRoLanguage(lang: String): Boolean {
                return listOf("pl", "ro").contains(lang)
            }

            fun isPlOrRoCurrentLanguage(configManager: RegionConfig): Boolean {
                return isPlOrRoLanguage(configManager.preferences.getAppLanguage())
            }
        }
        /**
         * isPlOrRoLocale and isPlOrRoCountry both test the app language and give the same result.
         */
        fun isPlOrRoLocale(): Boolean {
            return listOf("pl", "ro").contains(this.preferences.getAppLanguage())
        }

        fun isPolishLanguage(): Boolean {
            return listOf("pl").contains(this.preferences.getAppLanguage())
        }

        /**
         * True for the six languages pl, sk, lt, ro, lv and hr.
         */
        fun isMultiCountryLanguage(): Boolean {
            return listOf("pl", "sk", "lt", "ro", "lv", "hr").contains(this.preferences.getAppLanguage())
        }

        fun isPlOrRoCountry(): Boolean {
            return listOf("pl", "ro").contains(this.preferences.getAppLanguage())
        }

        fun isFStoreAllowed(): Boolean {
            // When featureEnabled is false every store is allowed; otherwise the saved store code
            // must appear in this list.
            return !this.appInfo.featureEnabled || listOf(
                "default",
                "four_fstore_ro",
                "four_fstore_ua",
                "four_fstore_sk",
                "four_fstore_lt",
                "four_fstore_lv",
                "four_fstore_com",
                "four_fstore_cz",
                "uk_four_fstore_com",
                "us_four_fstore_com",
                "four_fstore_de",
                "four_fstore_hr"
            ).contains(
                this.preferences.getAppStoreCode()
            )
        }

        /**
         * isPolish, isPolishEnabled and isPolishLanguage all test for the language "pl" alone.
         */
        fun isPolish(): Boolean {
            return listOf("pl").contains(this.preferences.getAppLanguage())
        }

        fun isPolishEnabled(): Boolean {
            return listOf("pl").contains(this.preferences.getAppLanguage())
        }

        /** Returns made in a store (the returns history's second tab) are known for the Polish shop only. */
        fun isInStoreRmaEnabled(): Boolean = isPolish()
}
