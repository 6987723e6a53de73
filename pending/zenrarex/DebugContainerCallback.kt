/*
 * Turns one callback argument into a message for owner.showMessage, with the construction-time
 * index deciding how the argument is read. Indexes 0, 4 to 8 and 10 read a PageContainer title,
 * and 9 reads its buttonText. Indexes 2, 12 and any other read a Product name, while 1, 3 and 11
 * send fixed text.
 */
package zenrarex

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.account.settings.debug.containers.ZenraRexViewModel

internal class DebugContainerCallback(private val index: Int, private val owner: ZenraRexViewModel) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    when (index) {
      // A null or non-PageContainer argument makes the cast throw, and a null title becomes an
      // empty message.
      0 -> owner.showMessage((it as PageContainer).title ?: "")
      1 -> owner.showMessage("ALL")
      // The nullable cast lets a null argument or null name both end as an empty message.
      2 -> owner.showMessage((it as Product?)?.name ?: "")
      3 -> owner.showMessage("Add product to cart")
      4 -> owner.showMessage((it as PageContainer).title ?: "")
      5 -> owner.showMessage((it as PageContainer).title ?: "")
      6 -> owner.showMessage((it as PageContainer).title ?: "")
      7 -> owner.showMessage((it as PageContainer).title ?: "")
      8 -> owner.showMessage((it as PageContainer).title ?: "")
      9 -> owner.showMessage((it as PageContainer).buttonText ?: "")
      10 -> owner.showMessage((it as PageContainer).title ?: "")
      11 -> owner.showMessage("ALL")
      12 -> owner.showMessage((it as Product?)?.name ?: "")
      else -> owner.showMessage((it as Product?)?.name ?: "")
    }
  }
}
