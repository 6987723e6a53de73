package io

import android.os.Bundle
import androidx.navigation.NavArgs

/** The configurator's success dialog's arguments (declared nowhere; written from the dialog, which reads none). */
class ConfiguratorSuccessDialogArgs : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfiguratorSuccessDialogArgs = ConfiguratorSuccessDialogArgs()
    }
}
