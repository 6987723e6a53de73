package app.core

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The favourite showroom (BrileMex) is on where the Account tab shows it: its Remote Config key. */
fun RegionConfig.isBrileMexEnabled(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("favorite_store_enabled")

/** The ambassadors' page is a Remote Config feature, off by default like the app's other feature flags. */
fun RegionConfig.isAmbassadorsEnabled(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("ambassadors_enabled")
