// Stand-in for Google Play's in-app update library (see appupdate/AppUpdate.kt): the update types.
package com.google.android.play.core.install.model

object AppUpdateType {
    const val FLEXIBLE = 0
    const val IMMEDIATE = 1
}
