/*
 * Backs the screen shown after a return request is submitted: it chooses the step-by-step return
 * instructions, offers PDF downloads and opens a delivery-point search. During construction it
 * reads the navigation arguments and the app language. The init block then turns the shipping
 * method type, the guest flag and the language into one instruction list, published through
 * instructions. Link entries in that list hold references to openDpdPickupSearch or
 * openInPostSearch, which post a navigation command only when invoked. The three download methods
 * share one flow: they raise the status flag around a file write or download, then report the
 * outcome through messages and a notification.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.success

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs
import app.cart5.AppPreferences as PreferencesRepository
import app.util2.DownloadNotificationHelper
import app.returns3.ReturnSuccessFragmentArgs
import returnsuccess.ReturnSuccessFragmentDirections
import app.returns3.ReturnsSuccessInstruction
import app.returns3.Item as ReturnsSuccessItem
import app.returns3.Link as ReturnsSuccessLink
import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.data.repositories.FeedbackFormRepository
import com.renneno.ecommerce.data.repositories.FileRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R

/**
 * Injected by Hilt. savedStateHandle and preferencesRepository are only read while properties
 * initialise, so they are not kept as fields. The OptIn is required because
 * kotlin.io.encoding.Base64 is marked experimental.
 */
@OptIn(ExperimentalEncodingApi::class)
@HiltViewModel
class ReturnSuccessViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val fileRepository: FileRepository,
    private val downloadNotificationHelper: DownloadNotificationHelper,
    private val feedbackFormRepository: FeedbackFormRepository,
    preferencesRepository: PreferencesRepository,
) : BaseViewModel() {

    /**
     * Public writable flag that _status and status refer to as the same object, so a value written
     * here is exactly what observers of status receive. Each download method sets it to true at
     * the start and back to false when its work ends.
     */
    val mutableStatus = MutableLiveData(false)

    /**
     * The downloads' running flag, as the screen's progress bar shows it.
     */
    private val _status = mutableStatus
    /**
     * Read-only view of the same LiveData, for observers.
     */
    val status: LiveData<Boolean> = _status

    /**
     * Filled asynchronously by preloadDorneVo and null until getCurrentFeedbackForm returns, so
     * anything reading it before then sees null.
     */
    var feedbackForm: FeedbackForm? = null

    /**
     * Assigned once in init and not changed again in this class; each entry is either a numbered
     * step or a link.
     */
    val instructions = MutableLiveData<List<ReturnsSuccessInstruction>>()

    /**
     * The arguments the screen was opened with, read from the saved state handle.
     */
    private val args = ReturnSuccessFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val isGuest = args.isGuest
    private val type = args.rmaShippingMethodType

    /**
     * Always the negation of isGuest; the instruction branches below use both names for the same
     * condition.
     */
    val isLoggedIn = !isGuest
    /**
     * The language is compared once, at construction, so a later change of app language does not
     * rebuild the instructions or showProtocolButton.
     */
    val isPolish = preferencesRepository.getAppLanguage() == "pl"
    val isUkrainian = preferencesRepository.getAppLanguage() == "uk"
    // Base64-encoded PDF contents
    val rmaProtocol = args.rmaProtocol
    /**
     * Same encoding as rmaProtocol. downloadLabel dereferences it with !!, so a null label fails
     * inside runCatching and is handed to handleCoroutineException.
     */
    val rmaLabel = args.rmaLabel

    /**
     * Non-null only when the app language is "uk". downloadWaiver derives both the download
     * address and the file name from it.
     */
    val ukrainianWaiverUrl =
        if (isUkrainian) "https://shop.example/media/wysiwyg/regulaminy/zagranica/FORMULARZ_ODSTAPIENIA_OD_UMOWY_UA_2024.pdf"
        else null

    /**
     * Example: DPD with language "uk" gives true, and DPD_COURIER with "pl" gives false. DPD_OTHER
     * and every non-DPD type give false whatever the language.
     */
    val showProtocolButton = when (type) {
        RmaShippingMethodType.DPD, RmaShippingMethodType.DPD_COURIER -> !isPolish
        else -> false
    }

    /**
     * Kotlin runs property initialisers and init blocks top to bottom, so args, type, isGuest,
     * isPolish and isUkrainian must stay declared above this block; otherwise the branches would
     * read them before they are set.
     */
    init {
        // The outer buildList only wraps the single list picked by type, so instructions holds
        // exactly one branch's entries.
        instructions.value = buildList<ReturnsSuccessInstruction> {
            addAll(
                when (type) {
                    // Logged-in users start by packing the product; guests start by checking the
                    // confirmation email. Both get the same drop-off step and the link to the DPD
                    // point search.
                    RmaShippingMethodType.DPD_PICKUP -> {
                        if (isLoggedIn) {
                            // The link takes no number and sits between steps 2 and 3, so the
                            // numbered steps stay 1, 2, 3 around it. A function reference is
                            // stored, so no navigation happens while the list is built.
                            listOf(
                                ReturnsSuccessItem(1, R.string.returns_success_instruction_pack_product, null),
                                ReturnsSuccessItem(
                                    2,
                                    R.string.returns_success_instruction_dpd_pickup_put_package,
                                    null
                                ),
                                ReturnsSuccessLink(
                                    R.string.returns_success_instruction_dpd_pickup_show_points,
                                    ::openDpdPickupSearch,
                                ),
                                ReturnsSuccessItem(3, R.string.returns_success_instruction_return_status, null),
                            )
                        } else {
                            listOf(
                                ReturnsSuccessItem(
                                    1,
                                    R.string.returns_success_instruction_confirmation_email,
                                    null
                                ),
                                ReturnsSuccessItem(
                                    2,
                                    R.string.returns_success_instruction_dpd_pickup_put_package,
                                    null
                                ),
                                ReturnsSuccessLink(
                                    R.string.returns_success_instruction_dpd_pickup_show_points,
                                    ::openDpdPickupSearch,
                                ),
                                ReturnsSuccessItem(
                                    3,
                                    R.string.returns_success_instruction_register_and_check_status,
                                    null
                                )
                            )
                        }
                    }
                    // The three DPD types share one set of lists chosen by guest flag and Polish
                    // language. The four conditions cover every combination of those two booleans,
                    // so the else branch is not reached.
                    RmaShippingMethodType.DPD, RmaShippingMethodType.DPD_COURIER, RmaShippingMethodType.DPD_OTHER -> {
                        when {
                            // With Polish, the user waits for a courier and downloads the
                            // protocol, matching showProtocolButton being false for Polish.
                            !isGuest && isPolish -> listOf(
                                ReturnsSuccessItem(
                                    1,
                                    R.string.returns_success_instruction_pack_product,
                                    null
                                ),
                                ReturnsSuccessItem(
                                    2,
                                    R.string.returns_success_instruction_wait_for_courier,
                                    null
                                ),
                                ReturnsSuccessItem(
                                    3,
                                    R.string.returns_success_instruction_dpd_download_protocol,
                                    null
                                )
                            )
                            // Without Polish, the user writes down a number and orders the
                            // courier, so the list has more steps than the Polish one.
                            !isGuest && !isPolish -> listOf(
                                ReturnsSuccessItem(
                                    1,
                                    R.string.returns_success_instruction_pack_product,
                                    null
                                ),
                                ReturnsSuccessItem(
                                    2,
                                    R.string.returns_success_instruction_number_write,
                                    null
                                ),
                                ReturnsSuccessItem(
                                    3,
                                    R.string.returns_success_instruction_dpd_order_courier,
                                    null
                                ),
                                ReturnsSuccessItem(4, R.string.returns_success_instruction_dpd_link, null),
                                ReturnsSuccessItem(
                                    6,
                                    R.string.returns_success_instruction_return_status,
                                    null
                                )
                            )
                            // For a Polish guest the protocol download comes before waiting for
                            // the courier, the reverse of the logged-in order.
                            isGuest && isPolish -> listOf(
                                ReturnsSuccessItem(
                                    1,
                                    R.string.returns_success_instruction_confirmation_email,
                                    null
                                ),
                                ReturnsSuccessItem(
                                    2,
                                    R.string.returns_success_instruction_dpd_download_protocol,
                                    null
                                ),
                                ReturnsSuccessItem(
                                    3,
                                    R.string.returns_success_instruction_wait_for_courier,
                                    null
                                ),
                            )
                            // Same steps as the logged-in non-Polish list, except that the last
                            // one asks the guest to register and check the status.
                            isGuest && !isPolish -> listOf(
                                ReturnsSuccessItem(
                                    1,
                                    R.string.returns_success_instruction_pack_product,
                                    null
                                ),
                                ReturnsSuccessItem(
                                    2,
                                    R.string.returns_success_instruction_number_write,
                                    null
                                ),
                                ReturnsSuccessItem(
                                    3,
                                    R.string.returns_success_instruction_dpd_order_courier,
                                    null
                                ),
                                ReturnsSuccessItem(
                                    4,
                                    R.string.returns_success_instruction_dpd_link,
                                    null,
                                ),
                                ReturnsSuccessItem(
                                    6,
                                    R.string.returns_success_instruction_register_and_check_status,
                                    null
                                )
                            )
                            else -> throw IllegalStateException("Invalid state")
                        }
                    }
                    // Mirrors DPD_PICKUP, with the InPost strings and an openInPostSearch link.
                    RmaShippingMethodType.INPOST -> {
                        if (isLoggedIn) {
                            listOf(
                                ReturnsSuccessItem(1, R.string.returns_success_instruction_pack_product, null),
                                ReturnsSuccessItem(
                                    2,
                                    R.string.returns_success_instruction_inpost_put_package,
                                    null
                                ),
                                ReturnsSuccessLink(
                                    R.string.returns_success_instruction_inpost_show_points,
                                    ::openInPostSearch,
                                ),
                                ReturnsSuccessItem(3, R.string.returns_success_instruction_return_status, null),
                            )
                        } else {
                            listOf(
                                ReturnsSuccessItem(
                                    1,
                                    R.string.returns_success_instruction_confirmation_email,
                                    null
                                ),
                                ReturnsSuccessItem(
                                    2,
                                    R.string.returns_success_instruction_inpost_put_package,
                                    null
                                ),
                                ReturnsSuccessLink(
                                    R.string.returns_success_instruction_inpost_show_points,
                                    ::openInPostSearch,
                                ),
                                ReturnsSuccessItem(
                                    3,
                                    R.string.returns_success_instruction_register_and_check_status,
                                    null
                                )
                            )
                        }
                    }
                    // Conditions are checked in order and the first match wins: Polish, then
                    // Ukrainian, then any other language, for logged-in users and then for guests.
                    // The step that needs the return address gets the getReturnAddress text as its
                    // third argument; the other steps pass null.
                    RmaShippingMethodType.INDIVIDUAL, RmaShippingMethodType.MANUAL -> {
                        when {
                            // This is the only branch built with buildList and add calls. The
                            // resulting three items are the same as a listOf would give.
                            isLoggedIn && isPolish -> {
                                buildList {
                                    add(
                                        ReturnsSuccessItem(
                                            1,
                                            R.string.returns_success_instruction_pack_product,
                                            null
                                        )
                                    )
                                    add(
                                        ReturnsSuccessItem(
                                            2,
                                            R.string.returns_success_instruction_individual_send_to_address,
                                            getReturnAddress()
                                        )
                                    )
                                    add(ReturnsSuccessItem(3, R.string.returns_success_instruction_return_status, null))
                                }
                            }
                            // The Ukrainian lists have five steps, including the waiver form step.
                            // The form itself is fetched by downloadWaiver, whose URL is non-null
                            // exactly for this language.
                            isLoggedIn && isUkrainian -> {
                                listOf(
                                    ReturnsSuccessItem(
                                        1,
                                        R.string.returns_success_instruction_pack_product,
                                        null
                                    ),
                                    ReturnsSuccessItem(
                                        2,
                                        R.string.returns_success_instruction_write_rma_number,
                                        null
                                    ),
                                    ReturnsSuccessItem(
                                        3,
                                        R.string.returns_success_instructions_waiver_form,
                                        getReturnAddress()
                                    ),
                                    ReturnsSuccessItem(
                                        4,
                                        R.string.returns_success_instruction_individual_send_to_address,
                                        null,
                                    ),
                                    ReturnsSuccessItem(
                                        5,
                                        R.string.returns_success_instruction_return_status,
                                        null
                                    )
                                )
                            }
                            // For other languages, the address step uses the shipment-address
                            // title string instead of the send-to-address instruction.
                            isLoggedIn && !isPolish && !isUkrainian -> {
                                listOf(
                                    ReturnsSuccessItem(
                                        1,
                                        R.string.returns_success_instruction_pack_product,
                                        null
                                    ),
                                    ReturnsSuccessItem(
                                        2,
                                        R.string.returns_shipment_address_title,
                                        getReturnAddress()
                                    ),
                                    ReturnsSuccessItem(
                                        3,
                                        R.string.returns_success_instruction_write_rma_number,
                                        null
                                    ),
                                    ReturnsSuccessItem(
                                        4,
                                        R.string.returns_success_instruction_return_status,
                                        null
                                    ),
                                )
                            }
                            // The guest variants match the logged-in ones except that the final
                            // step asks to register and check the status.
                            isGuest && isPolish -> {
                                listOf(
                                    ReturnsSuccessItem(
                                        1,
                                        R.string.returns_success_instruction_pack_product,
                                        null
                                    ),
                                    ReturnsSuccessItem(
                                        2,
                                        R.string.returns_success_instruction_individual_send_to_address,
                                        getReturnAddress()
                                    ),
                                    ReturnsSuccessItem(
                                        3,
                                        R.string.returns_success_instruction_register_and_check_status,
                                        null
                                    ),
                                )
                            }
                            isGuest && isUkrainian -> {
                                listOf(
                                    ReturnsSuccessItem(
                                        1,
                                        R.string.returns_success_instruction_pack_product,
                                        null
                                    ),
                                    ReturnsSuccessItem(
                                        2,
                                        R.string.returns_success_instruction_write_rma_number,
                                        null,
                                    ),
                                    ReturnsSuccessItem(
                                        3,
                                        R.string.returns_success_instructions_waiver_form,
                                        getReturnAddress()
                                    ),
                                    ReturnsSuccessItem(
                                        4,
                                        R.string.returns_success_instruction_individual_send_to_address,
                                        null,
                                    ),
                                    ReturnsSuccessItem(
                                        5,
                                        R.string.returns_success_instruction_register_and_check_status,
                                        null
                                    ),
                                )
                            }
                            isGuest && !isPolish && !isUkrainian -> {
                                listOf(
                                    ReturnsSuccessItem(
                                        1,
                                        R.string.returns_success_instruction_pack_product,
                                        null
                                    ),
                                    ReturnsSuccessItem(
                                        2,
                                        R.string.returns_shipment_address_title,
                                        getReturnAddress()
                                    ),
                                    ReturnsSuccessItem(
                                        3,
                                        R.string.returns_success_instruction_write_rma_number,
                                        null
                                    ),
                                    ReturnsSuccessItem(
                                        4,
                                        R.string.returns_success_instruction_register_and_check_status,
                                        null
                                    ),
                                )
                            }
                            else -> throw IllegalStateException("Invalid state")
                        }
                    }
                }
            )
        }

        // Started after instructions is set. The fetch runs in viewModelScope, so it is cancelled
        // if the model is cleared before it completes.
        preloadDorneVo()
    }

    /**
     * Shows a start message, raises status, Base64-decodes the label and writes the bytes under a
     * fixed file name, then reports the result. A null label, malformed Base64 (decode throws
     * IllegalArgumentException) or a failing write all end in onFailure.
     */
    fun downloadLabel() = viewModelScope.launch {
        showMessage(R.string.order_details_download_start)
        mutableStatus.value = true
        runCatching {
            // The decoded bytes, not the Base64 text, are what the file receives.
            fileRepository.writeIntoFile(
                "4F_label.pdf",
                Base64.decode(rmaLabel!!.toByteArray(Charsets.UTF_8))
            )
        }.onFailure {
            // On failure the shared base handler takes the exception; no end message or
            // notification is shown in that case.
            handleCoroutineException(it)
        }.onSuccess {
            showMessage(R.string.order_details_download_end)
            downloadNotificationHelper.showDownloadFinished()
        }
        // Reached after runCatching returns, whichever callback ran, so the progress flag is
        // cleared on both success and failure.
        mutableStatus.value = false
    }

    /**
     * Same flow as downloadLabel, but it decodes rmaProtocol and writes it under a different fixed
     * file name.
     */
    fun downloadProtocol() = viewModelScope.launch {
        showMessage(R.string.order_details_download_start)
        mutableStatus.value = true
        runCatching {
            fileRepository.writeIntoFile(
                "4F_dpd_protocol.pdf",
                Base64.decode(rmaProtocol!!.toByteArray(Charsets.UTF_8))
            )
        }.onFailure {
            handleCoroutineException(it)
        }.onSuccess {
            showMessage(R.string.order_details_download_end)
            downloadNotificationHelper.showDownloadFinished()
        }
        mutableStatus.value = false
    }

    /**
     * Unlike the other two, this fetches a remote file instead of decoding bundled data. The file
     * name is the URL's last path segment: ".../docs/form.pdf" gives "form.pdf". When the language
     * is not "uk", the safe-call chain passes null for both arguments.
     */
    fun downloadWaiver() = viewModelScope.launch {
        showMessage(R.string.order_details_download_start)
        mutableStatus.value = true
        runCatching {
            fileRepository.downloadFile(
                filename = ukrainianWaiverUrl?.split("/")?.last(),
                url = ukrainianWaiverUrl
            )
        }.onFailure {
            handleCoroutineException(it)
        }.onSuccess {
            showMessage(R.string.order_details_download_end)
            downloadNotificationHelper.showDownloadFinished()
        }
        mutableStatus.value = false
    }

    /**
     * Launched once from init. It stores the result of getCurrentFeedbackForm in feedbackForm when
     * the call returns.
     */
    private fun preloadDorneVo() = viewModelScope.launch {
        feedbackForm = feedbackFormRepository.getCurrentFeedbackForm()
    }

    /**
     * Called only through the Link entries built in init. It posts a navigation command to the
     * delivery-point search, preset to DeliveryPointKind.DPD.
     */
    private fun openDpdPickupSearch() = postCommand(
        ReturnSuccessFragmentDirections.actionReturnSuccessToDeliveryPoints(
            DeliveryPointsNavArgs(DeliveryPointKind.DPD)
        )
    )
    /**
     * Same destination as openDpdPickupSearch, preset to DeliveryPointKind.INPOST.
     */
    private fun openInPostSearch() = postCommand(
        ReturnSuccessFragmentDirections.actionReturnSuccessToDeliveryPoints(
            DeliveryPointsNavArgs(DeliveryPointKind.INPOST)
        )
    )


    /** Address the returned parcel has to be sent to, depending on the app language. */
    fun getReturnAddress() = if(isUkrainian)
        "Meest ПОШТА\n" +
                "отримувач – Іваненко Іван Іванович\n" +
                "ТОВ Приклад (Повернення) 01001\n" +
                "м. Київ, вул. Прикладна 1\n" +
                "тел. +380000000000 (обов’язково вкажіть це\u0438\u0306 номер телефону)\n" +
                "Для відправки через Meest ПОШТА виберіть послугу до Складу"
    else if (isPolish)
        "Example S.A.\nPark Logistyczny Przykład\nul. Przykładowa 1\n00 - 000 Przykładowo"
    else "Example S.A - Returns department\nul. Przykładowa 1\n00 - 000 Przykładowo\nPoland"

}
