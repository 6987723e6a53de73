/*
 * Holds the sort dialog's state: the current option, read from the navigation arguments, and one
 * row per sort type. A row tap rewrites selectedOption, which the dialog observes, and then calls
 * retry().
 */
package com.renneno.ecommerce.ui.modules.product.listing.sort

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.models.SortOption
import com.renneno.ecommerce.data.repositories.ProductRepository.SortType
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import filter.SortLabelItem
import pl.com.renneno.ecommerce.R

class ProductSortViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val selectedOption: MutableLiveData<SortOption?> =
        MutableLiveData(ProductSortDialogFragmentArgs.fromSavedStateHandle(savedStateHandle).selectedSortOption)

    /**
     * mapOf keeps insertion order, so this order is the row order.
     */
    private val sortLabels: Map<SortType, Int> = mapOf(
        SortType.MIN_PRICE to R.string.filter_sort_min_price,
        SortType.MAX_PRICE to R.string.filter_sort_max_price,
        SortType.BESTSELLER to R.string.filter_sort_bestseller,
        SortType.NEWS to R.string.filter_sort_news,
        SortType.DISCOUNT to R.string.filter_sort_discount,
    )

    val sortItems =
        MutableLiveData(buildList<SortLabelItem> {
            // Rows are built once, so isChecked reflects only the option held at construction.
            addAll(sortLabels.map { (key, value) ->
                SortLabelItem(
                    labelRes = value,
                    key = key.name,
                    isChecked = selectedOption.value?.type == key,
                    onClick = { tag ->
                        // Choosing the already selected option clears the sorting
                        selectedOption.value =
                            if (tag != selectedOption.value?.type?.name) {
                                // The tag is a row key made from key.name, so a match exists. For
                                // example, with MIN_PRICE selected, tapping MAX_PRICE stores a
                                // MAX_PRICE option.
                                SortOption("", SortType.entries.first { it.name == tag })
                            } else {
                                // Tapping MIN_PRICE again would land here. With nothing selected,
                                // any tap sets an option instead.
                                null
                            }
                        retry()
                    },
                )
            })
        })
}
