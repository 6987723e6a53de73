/*
 * Fetches addresses from the repository and turns the result into a list of how-to rows. The list
 * runs: header, two instructions, spacer, one row per address, two more instructions, footer.
 * Loading starts from init at construction and again on every retry. The loading flag wraps each
 * request, and errors go to processError.
 */
package com.renneno.ecommerce.ui.modules.welbenix.howto

import app.core.RxSchedulers as SchedulerProvider
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import helpers.SchedulerHelper
import pl.com.renneno.ecommerce.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class WelbeNixHowToViewModel(
    private val welbeNixRepository: WelbeNixRepository,
    private val schedulers: SchedulerProvider
) : BaseRxViewModel() {

    /**
     * This is true from subscription until success or error, because doFinally resets it either
     * way.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * The rows are of mixed types, held as Any, so whatever renders them has to tell them apart by
     * type.
     */
    val instructions = MutableLiveData<List<Any>>()

    init {
        loadData()
    }

    fun loadData() {

        // The observeOn to the main thread comes before the callbacks, because they set LiveData
        // values directly.
        val disposable = SchedulerHelper.subscribeOnIo(schedulers, welbeNixRepository.getAddresses())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = true }
            .doFinally { loadingState.value = false }
            .subscribeBy(
                onError = ::processError,
                onSuccess = {
                    instructions.value = buildList<Any> {
                        add(HowToHeader())
                        add(
                            InstructionItem(
                                titleRes = R.string.clothes_machine_how_to_instruction_1_header,
                                msgRes = R.string.clothes_machine_how_to_instruction_1_content
                            )
                        )
                        add(
                            InstructionItem(
                                titleRes = R.string.clothes_machine_how_to_instruction_2_header,
                                msgRes = R.string.clothes_machine_how_to_instruction_2_content
                            )
                        )
                        add(SpacerItem())
                        // The address rows sit between the second and third instructions. With two
                        // addresses the list has nine rows. With no addresses it has seven rows
                        // and no address section.
                        addAll(it.map { address -> AddressInstruction(address) })
                        add(
                            InstructionItem(
                                titleRes = R.string.clothes_machine_how_to_instruction_3_header,
                                msgRes = R.string.clothes_machine_how_to_instruction_3_content
                            )
                        )
                        add(
                            InstructionItem(
                                titleRes = R.string.clothes_machine_how_to_instruction_4_header,
                                msgRes = R.string.clothes_machine_how_to_instruction_4_content
                            )
                        )
                        add(FooterItem())
                    }
                }
            )

        addDisposable(disposable)
    }

    /**
     * Retry re-runs the same request, so the flag and the list update just as they do on the first
     * load.
     */
    override fun retry() = loadData()
}
