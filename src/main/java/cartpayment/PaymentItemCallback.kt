package cartpayment

import androidx.recyclerview.widget.DiffUtil
import com.renneno.ecommerce.data.api.models.PaymentMethod

/** A row of the older checkout's payment step (declared nowhere; written from its callers): a method, whether it is the cart's, and its tap. */
class PaymentItem(val method: PaymentMethod, val isSelected: Boolean, val onClick: (PaymentMethod) -> Unit)

/** The payment rows' diff: the same method is the same row; its title and check make its content. */
object PaymentItemCallback : DiffUtil.ItemCallback<PaymentItem>() {
    override fun areItemsTheSame(oldItem: PaymentItem, newItem: PaymentItem) = oldItem.method.code == newItem.method.code

    override fun areContentsTheSame(oldItem: PaymentItem, newItem: PaymentItem) =
        oldItem.method == newItem.method && oldItem.isSelected == newItem.isSelected
}
