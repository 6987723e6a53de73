package availability

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.Showroom
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * The availability sheet's view model (written from AvailabilityBottomSheetDialog's calls): the showroom rows it
 * lists. Nothing fills them here: no caller opens the sheet and no argument names what it would load.
 */
class AvailabilityViewModel : BaseViewModel() {
    val items: LiveData<List<Showroom>> = MutableLiveData()
}
