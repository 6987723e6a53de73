/*
 * Loads a configurator of ordered steps from the product repository, then rebuilds the visible
 * steps each time the user picks a product or a tag. Choices are held in three maps keyed by step
 * index. reloadSections walks the steps from index 0, narrowing each step by the previous step's
 * choice and by the chosen tags, and stops after the first step with nothing chosen. Each rebuild
 * then derives the 3D viewer address, whether the viewer shows, and a cart summary; navigation is
 * posted as commands.
 */
package com.renneno.ecommerce.ui.modules.configurator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import core.AppInfo
import app.core.RxSchedulers as SchedulerProvider
import cart.CartSummary
import com.renneno.ecommerce.data.api.enums.ConfiguratorKind
import com.renneno.ecommerce.data.api.models.Configurator
import com.renneno.ecommerce.data.api.models.ConfiguratorProduct
import com.renneno.ecommerce.data.api.models.ConfiguratorSection
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Collections
import timber.log.Timber
import rxutils.applySchedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadSchedulers
import app.navigation7.ActionGlobalToProductCard
import com.renneno.ecommerce.data.api.models.ConfiguratorTag
import configurator.ActionConfiguratorToDetails
import configurator.ActionConfiguratorToUpsell
import androidx.lifecycle.map

class ConfiguratorViewModel(
    private val productRepository: ProductRepository,
    private val schedulerProvider: SchedulerProvider,
    private val appInfo: AppInfo,
    savedStateHandle: SavedStateHandle
) : BaseRxViewModel() {
    /**
     * The double-bang throws if the saved state lacks this entry, as it does for reverseSections.
     */
    private val configuratorKind: ConfiguratorKind =
        savedStateHandle.get<ConfiguratorKind>("configuratorType")!!
    private val initialSku = savedStateHandle.get<String?>("initialSku")
    private val reverseSections: Boolean = savedStateHandle.get<Boolean>("reverseSections")!!

    private val mutableLoading =
        MutableLiveData(true)
    override val loading: MutableLiveData<Boolean> = mutableLoading

    val viewerVisible =
        MutableLiveData(false)


    private val mutableConfigurator = MutableLiveData<Configurator>()
    val configurator: LiveData<Configurator> = mutableConfigurator
    private val mutableSections = MutableLiveData<List<ConfiguratorSection>>()
    val sections: LiveData<List<ConfiguratorSection>> = mutableSections

    val viewerUrl = MutableLiveData<String?>()

    /**
     * Each list holds at most one item, because addSelection empties the step's list before
     * adding. Insertion order of the linked maps decides the order of flatten results, such as the
     * summary's currency.
     */
    private val selectedTags = linkedMapOf<Int, MutableList<String>>()
    private val selectedTagValues = linkedMapOf<Int, MutableList<String>>()
    private val selectedProducts = linkedMapOf<Int, MutableList<ConfiguratorProduct>>()

    val summary = MutableLiveData<CartSummary>()

    // The fragment's names (written from its calls): the viewer's address, the steps, the summary and the row actions.
    val urlLiveData: LiveData<String> = viewerUrl.map { it.orEmpty() }
    val apiConfiguratorLiveData: LiveData<List<ConfiguratorSection>> = sections
    val summaryLiveData: LiveData<CartSummary> = summary

    /** Chooses the step's product, or takes it off when chosen; the later steps follow the choice. */
    fun selectProduct(product: ConfiguratorProduct, step: Int) {
        selectedProducts.toggleSelection(product, step)
        reloadSections()
    }

    /** Filters the step's products by the tag, or takes the filter off. */
    fun selectTag(tag: ConfiguratorTag, step: Int) {
        selectedTags.toggleSelection(tag.code, step)
        reloadSections()
    }

    fun navigateToProduct(product: ConfiguratorProduct) = postCommand(ActionGlobalToProductCard(product.parentSku, 0, null))

    fun openInfoDialog(section: ConfiguratorSection) = postCommand(ActionConfiguratorToDetails(section))

    /** On to the upsell with the configurator's products and the chosen ones. */
    fun navigateToNext() = postCommand(ActionConfiguratorToUpsell(
        configurator.value?.sections.orEmpty().flatMap { it.products }.toTypedArray(),
        selectedProducts.values.flatten().toTypedArray(),
        configuratorKind,
    ))

    private fun List<ConfiguratorProduct>.filterByTags(tags: List<String>): List<ConfiguratorProduct> {
        // An empty tag list returns the products unchanged; otherwise a product must carry every
        // selected tag.
        return if (tags.isEmpty()) this else this.filter { it.tags.containsAll(tags) }
    }

    init {
        loadData()
    }

    private fun <T> MutableMap<Int, MutableList<T>>.addSelection(
        item: T,
        step: Int
    ) {
        // Keeps the same list instance for the step but replaces its content, so a step ends with
        // exactly the new item.
        val currentStepSelection = getOrPut(step) { mutableListOf() }
        clearSelection(step)
        currentStepSelection.add(item)
    }

    private fun <T> MutableMap<Int, MutableList<T>>.toggleSelection(
        item: T,
        step: Int
    ) {
        val currentStepSelection = getOrPut(step) { mutableListOf() }
        // Removing leaves an empty list for the step, which ends the walk in reloadSections at
        // that step.
        if (currentStepSelection.contains(item)) {
            currentStepSelection.remove(item)
        } else {
            addSelection(item, step)
        }
    }

    private fun <T> MutableMap<Int, MutableList<T>>.clearSelection(
        step: Int,
    ) {
        val currentStepSelection = getOrPut(step) { mutableListOf() }
        // Iterates over a copy so removing from the live list does not disturb the loop; it also
        // creates an empty entry when the step had none.
        currentStepSelection.toList().forEach {
            currentStepSelection.remove(it)
        }
    }

    private fun loadData() {
        // Results are observed on the main thread so the LiveData value setters below run there;
        // doFinally clears loading after both success and error.
        val observer = schedulerProvider.applySchedulers(
            productRepository.getConfigurator(configuratorKind, initialSku)
        ).observeOn(MainThreadSchedulers.mainThread())
            .doFinally { mutableLoading.value = false }
            .subscribeBy(
                onSuccess = {
                    mutableConfigurator.value = it.copy(
                        sections = if (reverseSections) it.sections.reversed() else it.sections
                    )
                    // preselect the product matching the initial sku in the first step
                    if (selectedProducts[0].isNullOrEmpty()) {
                        // Runs after any reversal, so step 0 is the first section as shown; it
                        // needs at least one section. The preselection is skipped when step 0
                        // already has a choice, as after retry.
                        mutableConfigurator.value!!.sections[0].products.firstOrNull { product -> product.sku == initialSku }
                            ?.let { product -> selectedProducts.getOrPut(0) { mutableListOf() }.add(product) }
                    }
                    reloadSections()
                },
                onError = ::processError
            )
        // Kept in the base class's disposables alongside its other subscriptions.
        disposables.add(observer)
    }

    /**
     * Set true after the first step of the first rebuild, so the preselect-from-product branch can
     * only ever run for step 0 on the first call.
     */
    private var initialized: Boolean = false

    private fun reloadSections() {
        // Starts from the current list but clears it at once, so every rebuild begins empty.
        val newSections = (sections.value ?: listOf()).toMutableList()

        val configuratorSections = configurator.value?.sections ?: listOf()
        newSections.clear()
        var index = 0
        // budowanie calej sekcji
        do {
            val section = configuratorSections[index]
            // For step 0 the key is -1, which yields an empty list and leaves step 0 unfiltered.
            val selectedFromPreviousStep = selectedProducts[index - 1] ?: listOf()

            val tagsFromPreviousSteps = mutableListOf<String>()
            selectedFromPreviousStep.forEach {
                tagsFromPreviousSteps.addAll(it.tags)
            }


            // A product stays when it shares any tag with the previous step's chosen products;
            // with chosen tags [A, B], a product tagged [B, C] stays and one tagged [C] is
            // dropped.
            val stepProducts =
                section.products.let {
                    if (tagsFromPreviousSteps.isEmpty()) it
                    else it.filter { !Collections.disjoint(it.tags, tagsFromPreviousSteps) }
                }

            // get available tags for step products
            val stepTags =
                section.tags.filter { tag -> stepProducts.any { it.tags.contains(tag.value) } }

            // Tags are "available" only if some remaining product carries them. None: clear.
            // Exactly one: select it unless it is already the last value. Several on the first
            // run: take the first tag of the step's chosen product. Otherwise only the value map
            // is cleared and the user's tag filter stays.
            if (stepTags.isEmpty()) {
                selectedTags.clearSelection(index)
                selectedTagValues.clearSelection(index)
            } else if (stepTags.size == 1) {
                if (selectedTagValues[index]?.lastOrNull() != stepTags.first().value) {
                    selectedTags.addSelection(stepTags.first().value, index)
                    selectedTagValues.addSelection(stepTags.first().value, index)
                }
            } else if (!initialized) {
                // preselect first tag for initial sku
                selectedProducts[index]?.firstOrNull()?.tags?.firstOrNull()?.let {
                    selectedTags.addSelection(it, index)
                    selectedTagValues.addSelection(it, index)
                }
            } else {
                selectedTagValues.clearSelection(index)
            }
            initialized = true


            val filteredStepTags = selectedTags[index] ?: listOf()

            val tagFiltered =
                stepProducts.filterByTags(filteredStepTags)
                    .sortedWith(Comparator { first, second ->
                        val stepSelection = selectedProducts[index] ?: listOf()
                        // Booleans compare false before true, so chosen products sort first;
                        // sortedWith is stable, so the rest keep their order.
                        stepSelection.contains(second).compareTo(stepSelection.contains(first))
                    })

            val tags = section.tags.map {
                it.copy(
                    selected = filteredStepTags.contains(it.value),
                    enabled = stepTags.contains(it)
                )
            }
            val newSection = section.copy(
                filteredProducts = tagFiltered,
                tagsState = tags
            )
            // Steps are built in order from 0, so inserting at index appends.
            newSections.add(index, newSection)
            // removing selection that no longer fits this step
            val stepSelection = selectedProducts[index] ?: listOf()
            // If the chosen product was filtered out, the whole step choice is dropped, which also
            // ends the walk after this step.
            if (!newSection.filteredProducts.containsAll(stepSelection)) selectedProducts.remove(index)
            index++
        } while (!selectedProducts[index - 1].isNullOrEmpty() && configuratorSections.size > index)
        // pokazuje do momentu gdy nie znajdzie pierwszego stepa bez wybranych produktów
        selectedTags.entries.removeIf { it.key >= newSections.size }
        // Drops tag and product choices for steps no longer shown, so later steps reset when an
        // earlier choice changes.
        selectedTagValues.entries.removeIf { it.key >= newSections.size }
        // usuwa produkty z list, które nie pasują do aktualnie wybranych sekcji
        selectedProducts.entries.removeIf { it.key >= newSections.size }
        mutableSections.value = newSections.toList()

        Timber.d("Showing ${sections.value?.map { it.name }}, selected: ${selectedProducts.values.flatten().size}")

        // render url for 3d view
        val renderUrl = selectedProducts.values.flatten()
            .sortedWith(Comparator { first, second ->
                val allSections = configurator.value?.sections ?: listOf()
                // Orders chosen products by the section holding them; sku Y in section 0 and X in
                // section 1 give "Y_X".
                allSections.indexOfFirst { it.products.contains(first) }
                    .compareTo(allSections.indexOfFirst { it.products.contains(second) })
            })
            .joinToString(separator = "_") { it.sku }
        // With nothing chosen the path ends in DEFAULT.
        val newViewerUrl = appInfo.baseUrl + "renders/" + if (renderUrl.isBlank()) "DEFAULT" else renderUrl
        Timber.d("Viewer url: $newViewerUrl")
        // show the viewer only when the url changes
        viewerVisible.value = selectedProducts.values.flatten().isNotEmpty() && viewerUrl.value != newViewerUrl
        viewerUrl.value = newViewerUrl

        // The total is true when the count of chosen products equals the number of shown steps,
        // that is, every shown step has a choice; the currency comes from the first chosen
        // product.
        summary.value = CartSummary(
            buttonVisible = selectedProducts[0]?.isNotEmpty() == true,
            totalPrice = selectedProducts.values.flatten().sumOf { it.price.toDouble() }.toFloat(),
            currencyCode = selectedProducts.values.flatten().firstOrNull()?.unit,
            isDataCollectionTotalPrice = (selectedProducts.values.fold(0) { acc, e -> acc + e.size }) == sections.value?.size,
            false
        )
    }

    /**
     * Selections survive a retry, so the step 0 preselection in loadData only fills an empty step.
     */
    override fun retry() {
        loadData()
    }
}
