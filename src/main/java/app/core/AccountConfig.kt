package app.core

/** The account tab's question whether the shop's language is Polish or Romanian (as RegionConfig.isPlOrRoCurrentLanguage). */
val RegionConfig.isPlOrRoCurrentLanguage: Boolean get() = RegionConfig.isPlOrRoCurrentLanguage(this)
