/*
 * View model exposing a single mutable LiveData of events of any type, with null allowed.
 */
package app.donation2

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class DonationRule : BaseViewModel() {
	
	val events = MutableLiveData<Any?>()
	
}
