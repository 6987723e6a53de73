package summarylisteners

import android.text.Editable
import android.text.TextWatcher
import com.renneno.ecommerce.ui.modules.cartsummary.CartSummaryAdapter
import databinding.ItemCartSummaryCommentBinding

/** The summary's comment input (declared nowhere; written from its call): the text typed goes to the adapter's listener. */
internal class CommentTextWatcher(
    private val adapter: CartSummaryAdapter,
    private val binding: ItemCartSummaryCommentBinding,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        adapter.onCommentListener(s?.toString().orEmpty())
    }
}
