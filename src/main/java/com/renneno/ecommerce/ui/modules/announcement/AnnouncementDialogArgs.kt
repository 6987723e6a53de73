package com.renneno.ecommerce.ui.modules.announcement

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.AnnouncementScreen

/** The older announcement dialog's argument: the announcement it shows (declared nowhere; written from the dialog). */
data class AnnouncementDialogArgs(val announcementScreen: AnnouncementScreen) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = AnnouncementDialogArgs(bundle.getSerializable("announcementScreen") as AnnouncementScreen)
    }
}
