/*
 * Builds the chat controller view model from the SDK's shared dependencies, and the creation
 * extras it receives are ignored. Each call reads the current dependencies again and passes them
 * by position, so the argument order has to match the controller's constructor. The controller
 * takes both a holder and a ref for the file helper and for the user status interval.
 */
package ai.priledex.chat.controller

import ai.priledex.PriledexSdk
import androidx.lifecycle.viewmodel.CreationExtras
import app.chat2.PriledexChatController

internal object ViewModelInitializer : (CreationExtras) -> PriledexChatController {
    override operator fun invoke(creationExtras: CreationExtras) = PriledexSdk.getDependencies().let { deps ->
        PriledexChatController(
            deps.chatSession,
            deps.chatItemMapper,
            deps.systemDownloadManagerHolder,
            deps.permissionsCheckerHolder,
            deps.fileHelperRef,
            deps.fileHelperHolder,
            deps.conversationSetter,
            deps.chatPreferences,
            deps.widgetConfigHolder,
            deps.chatSerializer,
            deps.internetConnectionStatusHolder,
            deps.userStatusIntervalHolder,
            deps.userStatusIntervalRef,
            deps.dispatchersProvider,
            deps.dataStore,
            deps.fileUploadConfigHolder,
            deps.sessionStorage
        )
    }
}
