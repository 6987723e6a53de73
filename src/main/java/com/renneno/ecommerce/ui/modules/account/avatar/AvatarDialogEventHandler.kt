/*
 * Maps avatar dialog UI events to view-model actions: retry, a signal on the event channel,
 * clearing the avatar in state, or saving it. Saving goes through the repository inside the
 * view-model scope, with loading and error flags updated in state.
 */
package com.renneno.ecommerce.ui.modules.account.avatar

import avatar.AvatarUiEvent
import kotlinx.coroutines.flow.update

class AvatarDialogEventHandler(
    private val viewModel: AvatarViewModel,
) : (AvatarUiEvent) -> Unit {

    override fun invoke(event: AvatarUiEvent) {
        val stateFlow = viewModel.state
        when (event) {
            AvatarUiEvent.Retry -> viewModel.retry()

            AvatarUiEvent.Dismiss -> viewModel.eventChannel.trySend(Unit)

            AvatarUiEvent.ClearAvatar -> stateFlow.update { currentState ->
                currentState.copy(
                    avatar = null,
                )
            }

            AvatarUiEvent.SaveAvatar -> {
                val newAvatar = stateFlow.value.avatar

                val isDeleted = newAvatar == null
                // The avatar counts as unchanged when it equals name, which loadDataAction sets to
                // the stored URL. For example, a null URL that is loaded and then cleared makes
                // isDeleted and isUnchanged both true, so no repository call is made.
                val isUnchanged = newAvatar == viewModel.name
                // The early return skips the loading flag and the launch but still sends the
                // effect and calls retry.
                if (isUnchanged) {
                    viewModel.effectChannel.trySend(isDeleted)
                    viewModel.retry()
                    return
                }

                stateFlow.update { currentState ->
                    currentState.copy(
                        isLoading = true,
                    )
                }
                viewModel.launchInViewModelScope(
                    "saveAvatar",
                    false,
                ) {
                    // A failure skips the effect and the retry, marks the state as errored and
                    // hands the throwable on. isLoading is lowered afterwards in either case.
                    runCatching {
                        if (newAvatar == null)
                            viewModel.accountRepository.deleteUserAvatar()
                        else
                            viewModel.accountRepository.setUserAvatar(newAvatar)
                        viewModel.effectChannel.trySend(isDeleted)
                        viewModel.retry()
                    }.onFailure { throwable ->
                        stateFlow.update { currentState ->
                            currentState.copy(
                                isError = true,
                            )
                        }
                        viewModel.handleCoroutineException(throwable)
                    }

                    stateFlow.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                        )
                    }
                }
            }
        }
    }
}
