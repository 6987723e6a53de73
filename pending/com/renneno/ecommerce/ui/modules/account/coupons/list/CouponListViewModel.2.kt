package com.renneno.ecommerce.ui.modules.account.coupons.list

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CouponListViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    private val welbeNixRepository: WelbeNixRepository
) : BaseViewModel() {

    // Validates the destination arguments before reading the nav args
    private val navArgs: CouponListNavArgs? = run {
        // A key that is present but holds null is rejected for boolean arguments; a missing key is
        // allowed.
        if (savedStateHandle.contains("showNavBar") && savedStateHandle.get<Boolean>("showNavBar") == null) {
            throw IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values")
        }
        if (savedStateHandle.contains("showToolbar") && savedStateHandle.get<Boolean>("showToolbar") == null) {
            throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
        }
        // When the key is absent, navArgs is null and the default group is used.
        if (savedStateHandle.contains("navArgs")) {
            // The saved state can only hold the args type if it is Parcelable or Serializable;
            // otherwise this fails early with a clear message.
            if (!Parcelable::class.java.isAssignableFrom(CouponListNavArgs::class.java) &&
                !Serializable::class.java.isAssignableFrom(CouponListNavArgs::class.java)
            ) {
                throw UnsupportedOperationException(
                    CouponListNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<CouponListNavArgs>("navArgs")
        } else {
            null
        }
    }

    /**
     * The starting group comes from the nav args and falls back to NORMAL when there are no args.
     */
    private val mutableUiState = MutableStateFlow(CouponListUiState(selectedGroupType = navArgs?.groupType ?: CouponGroupType.NORMAL))
    val uiState: StateFlow<CouponListUiState> = mutableUiState.asStateFlow()

    lateinit var groups: List<CouponGroupType>

    init {
        loadData()
    }

    fun loadData() {
        mutableUiState.update { it.copy(isLoading = true) }
        // The loading flag is cleared only inside the job, so it stays set until the job's body
        // runs.
        launchJob("loadData", true) {
            mutableUiState.update { it.copy(isLoading = false) }
        }
    }
}
