/*
 * Turns each DebugEvent from the debug screen into an action on DebugViewModel, reaching straight
 * into its repositories and helpers. The showroom, waiver and invite events follow one pattern:
 * set isLoadingState to true, launch a tagged coroutine in the view model scope, wrap the work in
 * runCatching so failures go to handleCoroutineException, then clear the flag. Retry and the
 * containers command go straight to the view model. Adding an address changes the cart
 * repository's list at once, with no coroutine.
 */
package com.renneno.ecommerce.ui.modules.account.settings.debug

import com.renneno.ecommerce.data.api.models.CartAddress
import app.ui.debug.ActionDebugToZenraRex
import debug.AddAddressEvent
import debug.DebugEvent
import debug.DebugViewModel
import debug.DownloadWaiverEvent
import debug.GenerateInviteEvent
import debug.LoadShowroomEvent
import debug.RetryEvent
import debug.ShowDebugContainersEvent
import logging.Logger
import pl.com.renneno.ecommerce.R

internal class DebugScreenEventHandler(private val viewModel: DebugViewModel) {
    fun onEvent(event: DebugEvent) {
        when (event) {
            RetryEvent -> {
                viewModel.retry()
            }
            ShowDebugContainersEvent -> {
                viewModel.postCommand(ActionDebugToZenraRex())
            }
            LoadShowroomEvent -> {
                viewModel.run {
                    isLoadingState.value = true
                    // The tag names the coroutine, as do the tags of the other two launches.
                    launchInViewModelScope("get_showroom_list", useRootExceptionHandler = true) {
                        runCatching {
                            favoriteStoresRepository.getStores()
                        }.onSuccess { showrooms ->
                            if (showrooms.isNotEmpty()) {
                                // The isNotEmpty check is needed because random() throws on an
                                // empty list. With three stores, each has a one-in-three chance of
                                // being picked.
                                val site = showrooms.random()
                                showMessage("Ustawiono na: ${site.storeName}")
                                // The picked store is saved as the last visited showroom after the
                                // message naming it is shown.
                                preferencesRepository.setLastVisitedShowroom(site)
                            } else {
                                showMessage("Lista sklepów jest pusta!")
                            }
                        }.onFailure { exception ->
                            handleCoroutineException(exception)
                        }
                        // This line is reached after both onSuccess and onFailure, because
                        // runCatching catches the exception, so the loading flag clears either
                        // way.
                        isLoadingState.value = false
                    }
                }
            }
            AddAddressEvent -> {
                // Adds a fixed sample address with countryIso PL, countryId 0 and
                // defaultForShipping false. It goes straight into the repository's addresses list
                // without setting loading state.
                viewModel.cartRepository.addresses.add(
                    CartAddress(
                        firstName = "Jan",
                        lastName = "Kowalski",
                        company = "",
                        countryId = 0,
                        countryIso = "PL",
                        street = listOf("Brzozowa 12"),
                        postcode = "97-30",
                        city = "4FHills",
                        phone = "48123123123",
                        unformattedPhone = "",
                        formattedAddress = "",
                        defaultForShipping = false,
                    ),
                )
            }
            DownloadWaiverEvent -> {
                viewModel.run {
                    isLoadingState.value = true
                    launchInViewModelScope(
                        tag = "waiver_download",
                        useRootExceptionHandler = true,
                    ) {
                        // The start message is shown before the download begins, inside the
                        // coroutine.
                        showMessageRes(R.string.order_details_download_start)
                        val fileUrl =
                            "https://shop.example/media/wysiwyg/regulaminy/zagranica/FORMULARZ_ODSTAPIENIA_OD_UMOWY_UA_2024.pdf"

                        // The file name is the text after the last slash of the URL, so
                        // "a/b/form.pdf" gives "form.pdf". A URL with no slash would give the
                        // whole string.
                        runCatching {
                            fileRepository.downloadFile(
                                fileName = fileUrl.substringAfterLast("/"),
                                fileUrl = fileUrl,
                            )
                        }.onSuccess {
                            // Only on success does the completion message appear and the helper
                            // mark the download notification as completed.
                            showMessageRes(R.string.order_details_download_end)
                            viewModel.downloadNotificationHelper.showCompleted()
                        }.onFailure { exception ->
                            handleCoroutineException(exception)
                        }

                        isLoadingState.value = false
                    }
                }
            }
            GenerateInviteEvent -> {
                viewModel.run {
                    isLoadingState.value = true
                    launchInViewModelScope("generate_invite", useRootExceptionHandler = true) {
                        // The link is logged even when it is null, but only a non-null link is
                        // passed to events.trySend, which does not suspend.
                        runCatching { appsFlyerHelper.createInviteLink() }.onSuccess { link ->
                            Logger.log("Generate referral link: $link")

                            if (link != null) {
                                events.trySend(link)
                            }
                        }.onFailure { exception ->
                            handleCoroutineException(exception)
                        }

                        isLoadingState.value = false
                    }
                }
            }
        }
    }
}
